package response

/**
 * 同 network.BannerResponse：code 为 200 时成功的返回结构
 */
typealias ApiResponse<T> = com.welreno.ydlcommon.http.BaseResponse<T>
