package com.jalvitra.welreno.mine

import com.jalvitra.welreno.R
import com.welreno.ydlcommon.base.BaseActivity
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.obtenia.ydl_router.manager.YDLRouterParams
import kotlinx.android.synthetic.main.activity_test_router.*

class TestActivity : BaseActivity() {
    // Supplies the layout whose views tv1 to tv21 come from. The kotlinx synthetic properties
    // resolve against activity_test_router, so a view renamed or removed there breaks these
    // references.
    override fun layoutResId(): Int {
        return R.layout.activity_test_router
    }

    // Binds one click listener per view. Nothing runs until a view is tapped.
    override fun initDataAndEvent() {
        tv1.setOnClickListener {
            YDLRouterManager.router("ydl-user://confide/home")
        }
        tv2.setOnClickListener {
            YDLRouterManager.router("ydl-user://course/home")
        }
        tv3.setOnClickListener {
            YDLRouterManager.router("ydl-user://course/list")
        }
        tv4.setOnClickListener {
            YDLRouterManager.router("ydl-user://ceshi/home")
        }
        tv5.setOnClickListener {
            YDLRouterManager.router("ydl-user://ceshi/list")
        }
        tv6.setOnClickListener {
            YDLRouterManager.router("ydl-user://consult/list")
        }
        tv7.setOnClickListener {
            // putExtra returns the params object, so extras chain in one expression. Every value
            // here is a string, including numeric ids such as "9".
            YDLRouterManager.router("ydl-user://course/special", YDLRouterParams().putExtra("id", "9"))
        }
        tv8.setOnClickListener {
            YDLRouterManager.router("ydl-user://ceshi/detail", YDLRouterParams().putExtra("id", "738"))
        }
        tv9.setOnClickListener {
            // The h5/h5 route is reused by tv10 and tv17. Only the "url" extra differs between
            // them, and each of these calls passes an empty string as a third argument.
            YDLRouterManager.router("ydl-user://h5/h5", YDLRouterParams().putExtra("url", "https://web.example/course/532"), "")
        }
        tv10.setOnClickListener {
            YDLRouterManager.router("ydl-user://h5/h5", YDLRouterParams().putExtra("url", "https://web.example/experts/787"), "")
        }
        tv11.setOnClickListener {
            YDLRouterManager.router("ydl-user://answers/home")
        }
        tv12.setOnClickListener {
            YDLRouterManager.router("ydl-user://topic/detail", YDLRouterParams().putExtra("id", "33"))
        }
        tv13.setOnClickListener {
            YDLRouterManager.router("ydl-user://fm/list")
        }
        tv14.setOnClickListener {
            YDLRouterManager.router("ydl-user://fm/detail", YDLRouterParams().putExtra("id", "506"))
        }
        tv15.setOnClickListener {
            // Two extras chain on one params object: toUid "13089239" and userType "1".
            YDLRouterManager.router("ydl-user://chat/private", YDLRouterParams().putExtra("toUid", "13089239").putExtra("userType", "1"))
        }
        tv16.setOnClickListener {
            YDLRouterManager.router("ydl-user://article/list")
        }
        tv17.setOnClickListener {
            YDLRouterManager.router("ydl-user://h5/h5", YDLRouterParams().putExtra("url", "https://web.example/listen/detail/305"), "")
        }
        tv18.setOnClickListener {
            YDLRouterManager.router("ydl-user://mine/redpacket")
        }
        // No action bound to this entry
        tv19.setOnClickListener {
        }
        tv20.setOnClickListener {
            YDLRouterManager.router("ydl-user://course/search")
        }
        tv21.setOnClickListener {
            // This route takes className and clickName extras rather than an id.
            YDLRouterManager.router("ydl-user://burry/point", YDLRouterParams().putExtra("className","faxian").putExtra("clickName","click"))
        }
    }
}
