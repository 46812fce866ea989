/*
 * Logs the given SKU tag under the MultProductFragment tag each time it is invoked.
 */
package com.raltevo.simple

object SkuTagLogger : (String) -> Unit {
    override fun invoke(skuTag: String) {
        AppLogger.log(
            "MultProductFragment",
            "updatePayWay() \u5f53\u524d\u5546\u54c1\u7684\u7279\u5f81\u503c => $skuTag"
        )
    }
}
