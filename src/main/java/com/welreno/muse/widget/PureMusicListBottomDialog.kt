/*
 * A bottom-sheet dialog fragment whose overrides only call their superclass versions, so it adds
 * no behavior of its own.
 */
package com.welreno.muse.widget

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PureMusicListBottomDialog : BottomSheetDialogFragment(){


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
