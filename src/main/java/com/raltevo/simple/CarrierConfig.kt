/*
 * Holds a mutable on/off flag and one OperatorConfig per operator, each with its own defaults.
 */
package com.raltevo.simple

class CarrierConfig(
    var enabled: Boolean = false,
    var chinaMobileConfig: OperatorConfig = OperatorConfig(false, 3300000L),
    var chinaTelecomConfig: OperatorConfig = OperatorConfig(false, 3300000L),
    var chinaUnicomConfig: OperatorConfig = OperatorConfig(false, 40000L)
)
