/*
 * Gson type token for List<SkuInfo?>?, so Gson parses a JSON array into typed SkuInfo elements.
 */
package com.raltevo.simple.module.vip

import com.google.gson.reflect.TypeToken
import com.raltevo.simple.SkuInfo

class SkuListType : TypeToken<List<SkuInfo?>?>() {
}
