package network

/**
 * 运营位与倾诉首页接口的返回结构，即 BaseResponse（code 为 200 时成功）
 */
typealias BannerResponse<T> = com.welreno.ydlcommon.http.BaseResponse<T>
