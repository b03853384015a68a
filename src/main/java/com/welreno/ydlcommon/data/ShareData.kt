/*
 * Carries the fields of one share action; because it is Serializable, it can be passed whole in an
 * Intent or Bundle.
 */
package com.welreno.ydlcommon.data

import java.io.Serializable

class ShareData : Serializable {
    var url: String? = null  /*分享出去的URL*/
    var title: String? = null  /*分享的标题*/
    var share_url: String? = null /*分享到的路径*/
    var desc: String? = null  /*分享的文字描述*/
    var cover: String? = null  /*分享的封面*/
    constructor()

    /**
     * Sets every field except url, which stays null unless assigned later.
     */
    constructor(share_url:String?,title:String?,cover:String?,desc:String?){
        this.title = title
        this.share_url = share_url
        this.desc = desc
        this.cover = cover
    }
    override fun toString(): String {
        return "ShareData(share_url=$share_url, title=$title, cover=$cover, desc=$desc, url=$url)"
    }
}
