package rtcevent

import io.agora.rtc.IRtcEngineEventHandler

/**
 * 声网引擎事件回调，子类按需覆写
 */
open class EngineEventHandler : IRtcEngineEventHandler()
