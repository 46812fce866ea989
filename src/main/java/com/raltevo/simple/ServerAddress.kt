package com.raltevo.simple

/**
 * The one setting that points every server address the code names at another host: the system
 * property `simple.server` (e.g. `http://127.0.0.1:8080`). Unset, addresses are used as written.
 */
object ServerAddress {

    private const val SETTING = "simple.server"

    /** [url] with its scheme, host and port replaced by the setting's (ws/wss kept as ws). */
    @JvmStatic
    fun of(url: String): String {
        val base = System.getProperty(SETTING)?.trimEnd('/') ?: return url
        val rest = url.substringAfter("://", url)
        val path = rest.indexOf('/').let { if (it < 0) "" else rest.substring(it) }
        // Only the first "http" is replaced, so an https base becomes wss.
        val target = if (url.startsWith("ws")) base.replaceFirst("http", "ws") else base
        return target + path
    }
}
