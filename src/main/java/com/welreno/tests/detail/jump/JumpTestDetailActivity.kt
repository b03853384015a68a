/*
 * Works as a routing screen with no content of its own. It reads a test id, asks its presenter for
 * the test's jump type, then opens either an H5 introduction page or the native detail screen. The
 * presenter calls back into the view methods here, and every outcome, including a missing id, ends
 * in finish(), so the activity closes once it has dispatched.
 */
package com.welreno.tests.detail.jump

import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.ydl_router.manager.RouterManager
import com.welreno.tests.detail.TestDetailActivity
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.mvp.MVPActivity
import com.welreno.ydlcommon.remind.ToastHelper
import org.json.JSONObject

@Route(path = "/ceshi/detail")
class JumpTestDetailActivity: MVPActivity<IJumpTestDetailContract.Presenter>(), IJumpTestDetailContract.View {

    companion object {
        /**
         * Intent extra key used when the caller passes the id as an int.
         */
        private var TEST_ID = "test_id"
    }


    /**
     * -1 means no usable id has been found yet.
     */
    var testId = -1


    override fun layoutResId(): Int {
        return 0
    }

    override fun createPresenter(): IJumpTestDetailContract.Presenter {
        return JumpTestDetailPresenterImpl(this)
    }

    override fun initDataAndEvent() {
        supportActionBar?.hide()
        testId = intent.getIntExtra(TEST_ID, -1)
        // the link ydl-user://ceshi/detail?id= brings the id in its router params
        if (testId == -1) testId = intent.getStringExtra(RouterManager.ROUTER_PARAMS)?.let { JSONObject(it).optString("id").toIntOrNull() } ?: -1

        // An id still at -1 after both lookups means there is nothing to request, so the screen
        // shows a toast and closes.
        if(testId == -1){
            ToastHelper.show("页面数据错误，请重试")
            finish()
        }else{
            presenter.requestDetailData("$testId")
        }
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    /**
     * Dispatches on the jump type. Null just closes, "1" opens the H5 introduction at H5_URL +
     * "ceshi/" + id (id 42 gives H5_URL + "ceshi/42"), and any other value opens
     * TestDetailActivity with the id as a string.
     */
    override fun showTestDetail(type: String?) {
        if(type == null){
            finish()
        }else if(TextUtils.equals("1", type)){
            // type "1" opens the test introduction as an H5 page
            var h5Params = H5Params(url = YdlRetrofitUtils.H5_URL + "ceshi/" + testId,  title = "测试介绍")
            NewH5Activity.start(this, h5Params)
            finish()
        }else{
            TestDetailActivity.start(this, "$testId")
            finish()
        }
    }

    override fun onError(t: Throwable?) {
        // A null error, or one with an empty message, closes the screen without a toast. Otherwise
        // the message is shown before closing.
        if(t == null || TextUtils.isEmpty(t.message)){
            finish()
            return
        }
        jumpResultForMsg(t!!.message!!)
    }

    override fun onFailed(msg: String?) {
        // A null server message falls back to the same default toast text used for a missing id.
        jumpResultForMsg(msg ?: "页面数据错误，请重试")
    }

    private fun jumpResultForMsg(msg: String){
        ToastHelper.show(msg)
        finish()
    }

}
