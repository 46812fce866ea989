/*
 * Groups static helpers: sRGB and linear conversion plus blending of packed ARGB colors, coroutine
 * start and continuation helpers, and a factory that picks a device-specific helper by brand.
 * blendColors chains the two conversions around its interpolation, and each coroutine helper
 * starts a suspend block without dispatching it.
 */
package com.raltevo.simple

import android.os.Build
import android.text.TextUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.pow

object ViewUtils {

    /**
     * Convert an individual sRGB color component value in [0, 1] to the linear color space.
     */
    @JvmStatic
    fun srgbToLinear(colorComponent: Float): Float {
        // Straight segment below the threshold, 2.4 power above it, e.g. 0.5 becomes about 0.214.
        return if (colorComponent <= 0.04045f) {
            colorComponent / 12.92f
        } else {
            (((colorComponent + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble())).toFloat()
        }
    }

    /**
     * Convert an individual color component value in [0, 1] in the linear color space to the sRGB
     * color space.
     */
    @JvmStatic
    fun linearToSrgb(colorComponent:Float): Float {
        // Inverse of srgbToLinear, so 0.214 maps back to about 0.5.
        return if (colorComponent <= 0.0031308f) {
            colorComponent * 12.92f
        } else {
            (colorComponent.toDouble().pow((1f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
        }
    }

    // 在线性色彩空间中插值颜色分量，然后转换回sRGB。
    @JvmStatic
    fun blendColors(ratio: Float, color1: Int, color2: Int): Int {
        if (color1 == color2) {
            return color1
        }
        val fraction = ratio
        // Channels come from a packed ARGB int: red at bits 16-23, green 8-15, blue 0-7, alpha
        // 24-31, each scaled to 0..1.
        val r1 = srgbToLinear((color1 shr 16 and 0xff) / 255f)
        val g1 = srgbToLinear((color1 shr 8 and 0xff) / 255f)
        val b1 = srgbToLinear((color1 and 0xff) / 255f)
        val a1 = (color1 shr 24 and 0xff) / 255f
        val r2 = srgbToLinear((color2 shr 16 and 0xff) / 255f)
        val g2 = srgbToLinear((color2 shr 8 and 0xff) / 255f)
        val b2 = srgbToLinear((color2 and 0xff) / 255f)
        val a2 = (color2 shr 24 and 0xff) / 255f
        // Alpha is interpolated as is, without the linear conversion applied to the color
        // channels.
        val a3 = MathUtils.lerp(a2, a1, fraction, a1)
        val r3 = MathUtils.lerp(r2, r1, fraction, r1)
        val g3 = MathUtils.lerp(g2, g1, fraction, g1)
        val b3 = MathUtils.lerp(b2, b1, fraction, b1)
        // Each channel is converted back, rounded to 0..255 and shifted into place to rebuild the
        // ARGB int.
        return (Math.round(a3 * 255) shl 24
                or (Math.round(linearToSrgb(r3) * 255) shl 16
                ) or (Math.round(linearToSrgb(g3) * 255) shl 8
                ) or Math.round(linearToSrgb(b3) * 255)
                )
    }

    @JvmStatic
    inline fun <T> Continuation<T>.getOrCreateCancellableContinuation(): CancellableContinuation<T> {
        // Receivers that are not a CoroutineFrame always get a fresh continuation, built with a
        // different constructor argument than the reusable path.
        if (this !is CoroutineFrame) return CancellableContinuation(this, 1)
        // A claimed continuation is reused only if its state can be reset; otherwise a fresh one is created.
        return (claimReusableContinuation() as? CancellableContinuation<T>)?.takeIf { it.D() }
            ?: CancellableContinuation(this, 2)
    }

    @JvmStatic
    fun <T, R> ScopedCoroutine<T>.startUndispatched(receiver: R, block: suspend R.() -> T): Any? {
        // The block runs at once in the calling thread; anything it throws is wrapped in
        // FailureResult so it follows the same completion path as a value.
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, this)
        } catch (e: Throwable) {
            FailureResult(e)
        }
        // Suspension passes up unchanged; otherwise the result goes to completion, which may still
        // wait for children.
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = makeCompletingOnce(result)
        if (state === JobStates.COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        // A failed completion rethrows the original cause; any other state is unboxed into the
        // return value.
        if (state is FailureResult) throw state.cause
        return JobStates.unboxState(state)
    }

    @JvmStatic
    suspend fun <T, V> withThreadContext(
        context: CoroutineContext,
        value: V,
        countOrElement: Any?,
        block: suspend (V) -> T,
    ): T = suspendCoroutineUninterceptedOrReturn { continuation ->
        val oldState = updateThreadContext(context, countOrElement)
        // The finally runs as soon as the block returns or first suspends, so the calling thread
        // gets its old state back either way.
        try {
            block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(continuation, context))
        } finally {
            restoreThreadContext(context, oldState)
        }
    }

    @JvmStatic
    fun createRomHelper(): RomHelper? {
        val brand = Build.BRAND
        // A null or empty brand yields no helper.
        if (TextUtils.isEmpty(brand)) {
            return null
        }
        if (brand.equals("huawei", ignoreCase = true) || brand.equals("honor", ignoreCase = true) || brand.equals("华为", ignoreCase = true)) {
            return HuaweiHelper()
        }
        if (brand.equals("xiaomi", ignoreCase = true) || brand.equals("redmi", ignoreCase = true)
            || brand.equals("meitu", ignoreCase = true) || brand.equals("小米", ignoreCase = true)
        ) {
            return XiaomiHelper()
        }
        if (brand.equals("vivo", ignoreCase = true)) {
            return VivoHelper()
        }
        if (brand.equals("oppo", ignoreCase = true) || brand.equals("oneplus", ignoreCase = true)) {
            return OppoHelper()
        }
        if (brand.equals("lenovo", ignoreCase = true) || brand.equals("zuk", ignoreCase = true)) {
            return LenovoHelper()
        }
        // Manufacturer is checked only when no brand list matched, so brand matches take
        // precedence.
        if (Build.MANUFACTURER.equals("SAMSUNG", ignoreCase = true)) {
            return SamsungHelper()
        }
        return null
    }
}
