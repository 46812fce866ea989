/*
 * Calls checkSignResult with this platform's payOrderId, which must not be null.
 */
package com.tools.pay

internal suspend fun WxPlatform.pendingLoginAlt() { this.checkSignResult(this.payOrderId!!) }
