/*
 * Contract for a payment channel: optional init, login reported to a LoginListener, pay reported
 * to a PayCallback, and a suspending SKU setup step.
 */
package com.tools.pay.platform

import android.content.Context
import com.tools.pay.LoginListener
import com.tools.pay.entity.Sku
import org.json.JSONObject

interface IPlatform {
    val payChannel: Int

    fun init(context: Context) {}
    fun login(request: LoginRequest, listener: LoginListener?)
    fun pay(request: PayRequest, callback: PayCallback)
    suspend fun configureSkus(enabled: Boolean, skus: List<Sku>) {
        // The default ignores enabled; for skuType 3 it reads coin and bonusCoin from the external
        // JSON, a missing key giving 0, while an unparseable or null external is swallowed and
        // leaves both fields untouched.
        skus.forEach { sku ->
            if (sku.skuType == 3) {
                runCatching {
                    JSONObject(sku.external.orEmpty()).let { ext ->
                        sku.coin = ext.optLong("coin", 0L)
                        sku.bonusCoin = ext.optLong("bonusCoin", 0L)
                    }
                }
            }
        }
    }
}
