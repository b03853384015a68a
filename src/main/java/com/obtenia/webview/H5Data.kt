package com.obtenia.webview

import com.obtenia.ydlcommon.bean.ShareData

/**
 * A command an H5 page sends, as parsed from its JSON.
 */
class H5Data {
    var body: Body? = null

    class Body {
        var params: CommentParams? = null

        /** The comment page's data: its path (url), what sharing it shares, the course it is of. */
        class CommentParams {
            var url: String? = null
            var share: ShareData? = null
            var course_id: String? = null
        }
    }
}
