package com.welreno.im.api.bean

import com.netease.nimlib.sdk.RequestCallback

/**
 * IM 请求回调，供模块外的调用方传入 IImService
 */
interface ImRequestCallback<T> : RequestCallback<T>
