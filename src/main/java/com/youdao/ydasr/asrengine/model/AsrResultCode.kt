/*
 * Maps the string error codes of a speech-recognition response to enum constants, each carrying a
 * Chinese description. Negative codes stand for failures inside the client: permission, recording,
 * connection, context and other. "0" is success, and every positive code is reported by the
 * server. No two constants share a code, so a lookup matches at most one constant. getEnumByCode
 * is the only way the shown code converts a raw code string back into a constant.
 */
package com.youdao.ydasr.asrengine.model

/**
 * 错误码
 */
enum class AsrResultCode(val code: String, val des: String) {

    /**
     * 内部权限错误
     */
    INTERNAL_PERMISSION_ERROR("-5", "权限检查失败"),

    /**
     * 录音失败
     */
    INTERNAL_RECORD_ERROR("-4", "录音失败"),

    /**
     * 内部其他错误
     */
    INTERNAL_OTHER_FAILED("-3", "其他错误"),

    /**
     * 内部连接错误
     */
    INTERNAL_CONNECT_FAILED("-2", "网络连接错误"),

    /**
     * 内部上下文失败
     */
    INTERNAL_CONTEXT_LOST("-1", "context引用错误"),

    /**
     * 成功
     */
    SUCCESS("0", "成功"),

    /**
     * 缺少必填的参数
     */
    PARAM_MISSING("101", "缺少必填的参数"),

    /**
     * 不支持的语言类型
     */
    UNSUPPORTED_LANG("102", "不支持的语言类型"),

    /**
     * 不支持的接口版本
     */
    UNSUPPORTED_VERSION("104", "不支持的接口版本"),

    /**
     * 不支持的签名类型
     */
    UNSUPPORTED_SIGNATURE_TYPE("105", "不支持的签名类型"),

    /**
     * 不支持的返回格式
     */
    UNSUPPORTED_RESPOND_TYPE("106", "不支持的返回格式"),

    /**
     * 不支持的传输加密类型
     */
    UNSUPPORTED_ENCRYPT_TYPE("107", "不支持的传输加密类型"),

    /**
     * appKey无效
     */
    INVALID_APP_KEY("108", "appKey无效"),

    /**
     * 无相关服务的有效实例
     */
    SERVICE_NOT_FOUND("110", "无相关服务的有效实例"),

    /**
     * devId无效
     */
    INVALID_DEV_ID("111", "devId无效"),

    /**
     * productId无效
     */
    INVALID_PRODUCT_ID("112", "productId无效"),

    /**
     * 解密失败，可能为DES,BASE64,URLDecode的错误
     */
    ENCRYPT_ERROR("201", "解密失败，可能为DES,BASE64,URLDecode的错误"),

    /**
     * 解密失败，可能为DES,BASE64,URLDecode的错误
     */
    ENCRYPT_ERROR_2("202", "解密失败，可能为DES,BASE64,URLDecode的错误"),

    /**
     * 访问IP地址不在可访问IP列表
     */
    IP_ERROR("203", "访问IP地址不在可访问IP列表"),

    /**
     * 请求的接口与应用的平台类型不一致
     */
    PLATFORM_MISMATCHES("205", "请求的接口与应用的平台类型不一致"),

    /**
     * 时间戳无效导致签名校验失败
     */
    TIMESTAMP_ERROR("206", "时间戳无效导致签名校验失败"),

    /**
     * 重复请求
     */
    REPEAT_REQUEST("207", "重复请求"),

    /**
     * 服务端的其它异常
     */
    SERVER_ERROR("303", "服务端的其它异常"),

    /**
     * 服务器要断开socket连接的信号
     */
    END_MSG_MISSING("304", "服务器要断开socket连接的信号"),

    /**
     * 账户已经欠费停止
     */
    ACCOUNT_ARREARAGE("401", "账户已经欠费停止"),

    /**
     * 不支持的语音格式
     */
    UNSUPPORTED_AUDIO_FORMAT("9001", "不支持的语音格式"),

    /**
     * 不支持的语音采样率
     */
    UNSUPPORTED_AUDIO_SIMPLE_RATE("9002", "不支持的语音采样率"),

    /**
     * 不支持的语音声道
     */
    UNSUPPORTED_AUDIO_CHANNEL("9003", "不支持的语音声道"),

    /**
     * 不支持的语音上传类型
     */
    UNSUPPORTED_AUDIO_TYPE("9004", "不支持的语音上传类型"),

    /**
     * 不支持的语音识别 Language类型
     */
    UNSUPPORTED_LANG_2("9005", "不支持的语音识别 Language类型"),

    /**
     * ASR识别失败
     */
    ASR_ERROR("9301", "ASR识别失败"),

    /**
     * 服务器内部错误
     */
    SERVER_INTERNAL_ERROR("9303", "服务器内部错误"),

    /**
     * 访问频率受限（超过最大调用次数）
     */
    CONNECTION_RATE_LIMIT("9411", "访问频率受限（超过最大调用次数）"),

    /**
     * 超过最大处理语音长度
     */
    AUDIO_LENGTH_OVER("9412", "超过最大处理语音长度"),
    /**
     * The semicolon closes the constant list, and Kotlin requires it before the companion object
     * can follow.
     */
    ;

    companion object {
        /**
         * Example: "108" gives INVALID_APP_KEY, while null or an unlisted code such as "999" gives
         * INTERNAL_OTHER_FAILED, so callers always get a non-null constant back.
         */
        fun getEnumByCode(code: String?): AsrResultCode {
            return if (code==null) INTERNAL_OTHER_FAILED else try {
                // The search scans values() in declaration order and compares strings exactly, so
                // "0108" or " 108" does not match "108". When nothing matches, first throws
                // NoSuchElementException.
                AsrResultCode.values().first { it.code == code }
            } catch (e: Exception) {
                // This branch catches the no-match exception from first.
                INTERNAL_OTHER_FAILED
            }
        }
    }
}
