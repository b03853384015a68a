/*
 * Supplier returning the activity's viewModelStore, looked up on the activity at each invocation.
 */
package com.welreno.dynamic.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider3(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
