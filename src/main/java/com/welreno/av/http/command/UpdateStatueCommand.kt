package com.welreno.av.http.command

import com.welreno.ydlcommon.http.BaseCommand

/**
 * 更新专家的接听状态；finishStatus 不为 0 时表示通话结束，页面随之关闭
 */
class UpdateStatueCommand(@JvmField var finishStatus: Int) : BaseCommand()
