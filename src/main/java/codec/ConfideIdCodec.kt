package codec

import android.util.Base64

/**
 * The confide (listener) pages' paths. An id goes into a path encoded: its UTF-8 bytes in URL-safe
 * Base64 without padding, so that any id text is safe in a URL.
 */
object ConfideIdCodec {

    private const val DETAIL = "confideDetail?id="
    private const val COMMENT = "confideComment?uid="

    @JvmStatic
    val codec: ConfideIdCodec
        get() = this

    @JvmStatic
    fun encode(id: String?): String = DETAIL + encodeId(id)

    @JvmStatic
    fun detailPath(id: String?): String = encode(id)

    fun toDetailPath(id: String?): String = encode(id)

    /** The comments of one confide item, as seen by the user [uid] */
    @JvmStatic
    fun commentPath(uid: String?, confideId: String?): String =
        COMMENT + encodeId(uid) + "&id=" + encodeId(confideId)

    private fun encodeId(id: String?): String =
        Base64.encodeToString((id ?: "").toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
