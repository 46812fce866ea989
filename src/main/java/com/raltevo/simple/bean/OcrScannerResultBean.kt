/*
 * Holds a text-recognition result: its language, orientation, regions and text angle.
 */
package com.raltevo.simple.bean

data class OcrScannerResultBean(
    /**
     * 语言
     */
    val language: String,
    val orientation: String,
    val regions: List<Region>,
    val textAngle: Double
) {
    /**
     * Combines all four fields, multiplying by 31 at each step, so equal results give equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = language.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + regions.hashCode()
        result = 31 * result + textAngle.hashCode()
        return result
    }
}
