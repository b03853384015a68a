/*
 * Supplier returning the activity's defaultViewModelProviderFactory, looked up on the activity at
 * every call instead of cached here.
 */
package com.welreno.dynamic.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider3(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
