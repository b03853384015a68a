/*
 * Holds the inputs passed to the chat API's login and message-sending calls, built through a
 * fluent Builder and read-only from outside. Callers chain Builder setters, each returning the
 * same Builder, then call build(), which copies every Builder field into the new object once in
 * its init block. Fields left unset keep the defaults, which are the same in Builder and object.
 */
package com.obtenia.ydl_av.chat.config

/**
 * im 参数封装类
 */
class YDLChatParam private constructor(builder: Builder) {
    var appId = ""
        private set

    /**
     * 基本的param
     */
    var account:String = ""
        private set

    /**
     * The token stays "_no_need_token" unless Builder.token() is called.
     */
    var token = "_no_need_token"
        private set

    var uid = 0
        private set

    var deviceID = ""
        private set

    /**
     * Defaults of 30 and 3 apply unless the matching Builder setters override them.
     */
    var retry_time_in_s = 30
        private set
    var retry_count = 3
        private set

    var msg = ""
        private set

    var msgID = ""
        private set

    var channelID = ""
        private set

    /**
     * Values are copied only here, and the setters are private, so they cannot change after
     * construction from outside the class.
     */
    init {
        appId = builder.appId
        account = builder.account
        token = builder.token
        uid = builder.uid
        deviceID = builder.deviceID
        retry_time_in_s = builder.retry_time_in_s
        retry_count = builder.retry_count

        msg = builder.msg
        msgID = builder.msgID
        channelID = builder.channelID
    }

    /**
     * 构建Builder对象
     */
    class Builder {
        /** get和 set方法   */
        internal var uid: Int = 0
        /**
         * Internal visibility lets the outer class's init read these fields, which it could not do
         * if they were private.
         */
        internal var appId: String = ""
        internal var account: String = ""
        internal var token: String = "_no_need_token"

        internal var deviceID = ""

        internal var retry_time_in_s = 30

        internal var retry_count = 3

        internal var msg: String = ""
        internal var msgID: String = ""
        internal var channelID: String = ""

        fun appId(appId: String): Builder {
            this.appId = appId
            return this
        }


        fun account(account: String): Builder {
            this.account = account
            return this
        }

        fun token(token:String):Builder{
            this.token = token
            return this
        }

        fun uid(uid:Int):Builder{
            this.uid = uid
            return this
        }

        fun deviceID(deviceID: String): Builder {
            this.deviceID = deviceID
            return this
        }

        fun retry_time_in_s(retry_time_in_s: Int): Builder {
            this.retry_time_in_s = retry_time_in_s
            return this
        }

        fun retry_count(retry_count: Int): Builder {
            this.retry_count = retry_count
            return this
        }


        fun msg(msg: String): Builder {
            this.msg = msg
            return this
        }

        fun msgID(msgID: String): Builder {
            this.msgID = msgID
            return this
        }

        fun channelID(channelID: String): Builder {
            this.channelID = channelID
            return this
        }

        /**
         * Each call makes a new object holding the Builder's current values, so later setter calls
         * do not change objects that were already built.
         */
        fun build(): YDLChatParam {
            return YDLChatParam(this)
        }

    }
}
