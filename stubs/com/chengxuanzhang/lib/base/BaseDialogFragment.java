/*
 * Stand-in for the in-house CXZ base library (com.chengxuanzhang.lib): the old screens' dialogs,
 * platform DialogFragments shown through getFragmentManager().
 */
package com.chengxuanzhang.lib.base;

import android.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
