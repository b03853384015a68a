/*
 * Router-reachable host activity that places a single MineFragment in its fl_container slot.
 */
package com.welreno.user.mine

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.welreno.user.R

@Route(path = "/user/MineActivity")
class MineActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_mine)

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState != null) return
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val mFragment = MineFragment()
        fragmentTransaction.add(R.id.fl_container, mFragment)
        fragmentTransaction.commit()
    }
}
