package zanmodel

/*
 * Replies of the old thanks (赞赏) endpoints that NetApiStore still declares. No screen of this
 * version reads them, so they hold no fields.
 */

/** ask/zan-act: the sent thanks. */
class SubmitZanResult

/** ask/zan: the head of a thanks page. */
class ThxHeadData

/** doctor/get-service: the expert's service. */
class DoctorService

/** ask/zan-list: who thanked. */
class ZanList
