/*
 * Supplies, through ARouter, a JavascriptHandler for a com.tencent.smtt WebView; the two overloads
 * differ only in whether the host is an Activity or a Fragment, and both accept a null webView
 * along with a TellData.
 */
package com.obtenia.webview

import android.app.Activity

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.template.IProvider
import com.tencent.smtt.sdk.WebView

import jsbridge.JavascriptHandler

interface IWebService : IProvider {
    /**
     * 获取webview交互方法
     */
    fun getJavascripHandler(
        activity: Activity,
            webView: WebView?, tellData: TellData): JavascriptHandler

    fun getJavascripHandler(
        fragment: androidx.fragment.app.Fragment,
            webView: WebView?, tellData: TellData
    ): JavascriptHandler

}
