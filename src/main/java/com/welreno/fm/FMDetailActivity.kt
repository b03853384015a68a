/*
 * Shows the name of one FM episode. The id is read from the launching Intent, the detail request
 * runs on an IO thread, and the result is written into a single centred TextView on the main
 * thread. A non-200 code, a null data field or a request error shows a toast instead.
 */
package com.welreno.fm

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.ydl_router.manager.RouterManager
import com.welreno.fm.param.DetailParam
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import toast.ToastUtil3

/**
 * FM 详情页：打开的 Intent 在 "bundle" 里带 FM 的 id（链接 ydl-user://fm/detail?id= 带在路由参数里），页面显示这一期的名称
 */
@Route(path = "/fm/detail")
class FMDetailActivity : AppCompatActivity() {

    private lateinit var name: TextView

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is assigned before the request starts, so the callback always finds the
        // lateinit set.
        name = TextView(this).apply { gravity = Gravity.CENTER }
        setContentView(name)
        // A present "bundle" extra always wins, and getInt gives 0 when it lacks "id". The router
        // JSON is read only when there is no bundle, and a missing or non-numeric id there also
        // ends as 0.
        val id = intent.getBundleExtra("bundle")?.getInt("id")
            ?: intent.getStringExtra(RouterManager.ROUTER_PARAMS)?.let { JSONObject(it).optString("id").toIntOrNull() } ?: 0
        FmDataManager.getHttp().fmDetail(DetailParam(id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == 200 && it.data != null) name.text = it.data.name else ToastUtil3.show(it.msg)
            }, { ToastUtil3.show(it.message) })
    }
}
