package com.callaren.phonelogin.data

import androidx.annotation.Keep

/**
 * Reply envelope of the phone-login backend: `{"message":{"code":200,"messageInfo":"..."}}`;
 * code 200 is the only success, other codes carry the reason in messageInfo (e.g. 401 / "H4002").
 */
@Keep
class OneKeyLoginResultBean : Bean {
    var message: Message? = null

    @Keep
    class Message {
        /**
         * A reply without code keeps 0, which is not 200, so it reads as a failure.
         */
        var code: Int = 0
        var messageInfo: String? = null

        override fun toString(): String = "Message(code=$code, messageInfo=$messageInfo)"
    }

    override fun toString(): String = "OneKeyLoginResultBean(message=$message)"
}
