/*
 * Helpers for intro pages. One builds a page path that carries an encoded url, and an extension
 * fills a VideoViewModel from a home-feed bean and returns it for chaining.
 */
package com.obtenia.confide.intro

import com.obtenia.confide.home.bean.ConfideHomeBodyBean
import java.net.URLEncoder

/**
 * The url is form-encoded into the load_url query, so "a b&c" becomes "a+b%26c".
 */
internal fun genMinProgramPath(url: String): String {
    return "/pages/web/web?load_url=${URLEncoder.encode(url, "UTF-8")}"
}

fun VideoViewModel.mapOf(bean: ConfideHomeBodyBean): VideoViewModel {
    name.set(bean.confidedName)
    avatar.set(bean.confidedIcon)
    linkedUrl.set(bean.linkUrl)

    // The "人" character is stripped from confideNum, and a null count shows as 0.
    count.set("服务人次 ${bean.confideNum?.replace("人", "") ?: "0"}")
    lineStatus.set(bean.confideLine ?: 1)
    intro.set(bean.confideContent)
    title.set(bean.title)

    // Tags ["A", "B"] are joined to "A | B | ", and the trim below leaves "A | B".
    val tags = StringBuilder()
    bean.confidedTag?.forEach {
        tags.append(it).append(" | ")
    }

    // Drop the trailing separator
    if (tags.length > 3) {
        tags.setLength(tags.length - 3)
    }

    tag.set(tags.toString())
    // A non-empty video url takes priority. Otherwise the voice url and the plain cover are used,
    // and isVideo is false.
    if (!bean.videoUrl.isNullOrEmpty()) {
        playUrl = bean.videoUrl
        isVideo = true
        coverUrl.set(bean.coverVideoPicture)
    } else {
        playUrl = bean.confideVoice
        isVideo = false
        coverUrl.set(bean.coverPicture)
    }

    uid = bean.uid?.toString()
    doctorId = bean.doctorId
    confideId = bean.confidedId
    bean.listenFree?.let {
        listenFree.set(it)
    } ?: run {
        listenFree.set(false)
    }

    confideFee = bean.confideFee
    couponMoney = bean.couponMoney
    finalMoney = bean.finalMoney


    return this
}
