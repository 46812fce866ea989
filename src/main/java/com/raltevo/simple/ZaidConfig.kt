/*
 * Holds a CarrierConfig and an enableFeatureV2 flag, defaulting to a new CarrierConfig and false.
 */
package com.raltevo.simple

data class ZaidConfig(
    val uaidConfig: CarrierConfig = CarrierConfig(),
    val enableFeatureV2: Boolean = false,
)
