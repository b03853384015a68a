/*
 * Stand-in for the Robust hot-fix SDK (com.meituan.robust): the patch redirect that a loaded patch
 * would install in a class's changeQuickRedirect field. No patches are loaded here, so the fields
 * stay null and every method runs its own body.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {

    /** Runs the patched body of the method named by methodName. */
    Object accessDispatch(String methodName, Object[] paramArrayOfObject);

    /** Whether the patch replaces the method named by methodName. */
    boolean isSupport(String methodName, Object[] paramArrayOfObject);
}
