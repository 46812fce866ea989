package com.raltevo.simple

/**
 * Settings of the event reporting that SubInitManager builds at init.
 */
class LoginInfo private constructor(builder: Builder) {
    /**
     * Each property reads its builder field once, during construction.
     */
    val token: String? = builder.token
    val nickname: String? = builder.nickname
    val callback: InitCallback? = builder.callback
    /**
     * A null list from the builder becomes an empty list, so readers never need a null check.
     */
    val list: List<REPORT_EXTRA> = builder.list ?: emptyList()
    val debug: Boolean = builder.debug
    val autoLogin: Boolean = builder.autoLogin
    val clearCache: Boolean = builder.clearCache
    val userId: String? = builder.userId
    val email: String? = builder.email
    val privacyProvider: PrivacyProvider? = builder.privacyProvider
    val source: String? = builder.source
    val extra1: String? = builder.extra1
    val enableX: Boolean = builder.enableX
    val channel: String? = builder.channel

    /**
     * Activities during which the server's status page (ServerResponseHandler, type 3) may open at
     * once; while another one is in front it waits until one of these resumes
     * (AppLifecycleTracker). The builder sets none, so the page opens at once.
     */
    @JvmField
    val excludedClasses: List<Class<*>> = emptyList()

    /**
     * Every field starts as null or false. Later setter calls on the same builder never change a
     * LoginInfo that is already built.
     */
    class Builder {
        internal var token: String? = null
        internal var nickname: String? = null
        internal var callback: InitCallback? = null
        internal var list: List<REPORT_EXTRA>? = null
        internal var debug: Boolean = false
        internal var autoLogin: Boolean = false
        internal var clearCache: Boolean = false
        internal var userId: String? = null
        internal var email: String? = null
        internal var privacyProvider: PrivacyProvider? = null
        internal var source: String? = null
        internal var extra1: String? = null
        internal var enableX: Boolean = false
        internal var channel: String? = null

        fun token(token: String?) = apply { this.token = token }
        fun nickname(nickname: String?) = apply { this.nickname = nickname }
        fun callback(callback: InitCallback?) = apply { this.callback = callback }
        fun list(list: List<REPORT_EXTRA>?) = apply { this.list = list }
        fun debug(debug: Boolean) = apply { this.debug = debug }
        fun autoLogin(autoLogin: Boolean) = apply { this.autoLogin = autoLogin }
        fun clearCache(clearCache: Boolean) = apply { this.clearCache = clearCache }
        fun userId(userId: String?) = apply { this.userId = userId }
        fun email(email: String?) = apply { this.email = email }
        fun privacyProvider(privacyProvider: PrivacyProvider?) = apply { this.privacyProvider = privacyProvider }
        fun source(source: String?) = apply { this.source = source }
        fun extra1(extra1: String?) = apply { this.extra1 = extra1 }
        fun enableX(enableX: Boolean) = apply { this.enableX = enableX }
        fun channel(channel: String?) = apply { this.channel = channel }
        // A builder can be reused, and each build() reads its values at that moment.
        fun build(): LoginInfo = LoginInfo(this)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
