package bean

/**
 * 刷脸认证结果：bizCode 为 "200" 时认证通过
 */
class FaceCertifyResult {
    var bizCode: String? = null
    var bizMsg: String? = null
}
