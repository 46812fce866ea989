/*
 * Passes the stored payOrderId to checkSignResult; a null payOrderId throws NullPointerException.
 */
package com.tools.pay

internal suspend fun WxPlatform.pendingLogin() { checkSignResult(payOrderId!!) }
