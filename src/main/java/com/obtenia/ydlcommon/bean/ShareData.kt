package com.obtenia.ydlcommon.bean

import java.io.Serializable

/**
 * What a page shares: the link (share_url, else url), its title, text and cover; type tells
 * what is shared ("image", "commentList", "evaluation", "wiki" ...), with the mini program page
 * and an image (base64) where the page gives them.
 */
class ShareData() : Serializable {
    var url: String? = null
    var title: String? = null
    var share_url: String? = null
    var desc: String? = null
    var cover: String? = null
    var type: String? = null
    var id: String? = null
    var imageBase64: String? = null
    var minProgramPath: String? = null
    var minProgramId: String? = null

    constructor(share_url: String?, title: String?, cover: String?, desc: String?) : this() {
        this.share_url = share_url
        this.title = title
        this.cover = cover
        this.desc = desc
    }
}
