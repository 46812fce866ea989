/*
 * Keeps countdown timers for each tag in a key-value store. A tag's start time is written once,
 * reset to -1 on reset, and compared with the current time to find what remains of an interval
 * measured in hours. The home-page methods read the shared single and multiple product fields.
 * They prefer the single product's timer while it is running and otherwise use the multiple
 * product's timer.
 */
package com.base.subscribe.manager

import androidx.annotation.Keep
import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import com.raltevo.simple.KeyValueStoreHolder
import kotlin.math.max

@Keep
@Suppress("ObjectPropertyName")
object ProductDownTimeManager {
    const val ONE_HOUR: Long = 1000L * 60 * 60 // 毫秒数
    const val INTERVAL_TIME: Long = 10

    /**
     * Stored start value meaning no timer has started for a tag.
     */
    const val TIME_INIT: Long = -1

    var mMultipleProduct: ProductEntity? = null
    var mSingleProduct: ProductEntity? = null

    fun getStartTime(skuTag: String): Long {
        return KeyValueStoreHolder.lazyPrefs.value.readLong("start_time_$skuTag", TIME_INIT)
    }

    fun resetStartTime(skuTag: String) {
        KeyValueStoreHolder.lazyPrefs.value.writeLong("start_time_$skuTag", TIME_INIT)
    }

    private fun isTimeNeedInit(skuTag: String): Boolean {
        return getStartTime(skuTag) == TIME_INIT
    }

    /**
     * Writes only when the start time is unset, so the first start time is kept until
     * resetStartTime clears it.
     */
    fun saveStartTime(skuTag: String, startTime: Long) {
        if (isTimeNeedInit(skuTag)) {
            KeyValueStoreHolder.lazyPrefs.value.writeLong("start_time_$skuTag", startTime)
        }
    }

    val END_TIME = arrayListOf("00", "00", "00", "00")

    /**
     * Returns true once start plus interval hours has passed; an unset start of -1 also counts as
     * ended.
     */
    fun isTimeEnd(skuTag: String, interval: Int): Boolean {
        val compareTime = 1000L * 60 * 60 * interval // 毫秒数
        val nowTime = System.currentTimeMillis()
        return getStartTime(skuTag) + compareTime <= nowTime
    }

    fun getAllRemainderTime(skuTag: String, interval: Int): Long {
        return getAllRemainderTime(skuTag, interval, ONE_HOUR)
    }

    /**
     * Remaining milliseconds, clamped at 0: a timer started two hours ago with an interval of 10
     * gives 8 hours, which is 28,800,000.
     */
    fun getAllRemainderTime(skuTag: String, interval: Int, timeUnit: Long): Long {
        // 剩余的所有时间

        val l =
            interval.toLong() * timeUnit + getStartTime(skuTag) - System.currentTimeMillis()
        return max(l, 0)


    }

    fun getHomeAllRemainderTime(): Long {

        //如果两个都没显示则显示不显示，时间0
        val isShowHomeSingle = isShowSingle()
        if (isShowHomeSingle) {
            var tag = ""
            PaySdkManager.getTimerTag(
                mSingleProduct?.sku,
                PaySdkManager.PAGE_SINGLE
            ) { t ->
                tag = t
            }
            return getAllRemainderTime(tag, mSingleProduct?.external?.interval ?: 0)
        } else {
            //显示 multiple
            var tag1 = ""
            PaySdkManager.getTimerTag(
                mMultipleProduct?.sku,
                PaySdkManager.PAGE_MULTIPLE
            ) { t -> tag1 = t }
            // With no multiple product, the home timer is 0.
            return mMultipleProduct?.let {
                getAllRemainderTime(
                    tag1, it.external?.interval
                        ?: 0
                )
            } ?: 0L
        }
    }

    fun isHomeShowTimer(): Boolean {
        return getHomeAllRemainderTime() > 0
    }

    /**
     * Returns false when there is no single product; otherwise returns true while its timer has
     * not ended.
     */
    fun isShowSingle(): Boolean {
        return mSingleProduct?.let {
            var tag = ""
            PaySdkManager.getTimerTag(it.sku, PaySdkManager.PAGE_SINGLE) { t ->
                tag = t
            }
            !isTimeEnd(tag, it.external?.interval ?: 0)
        } ?: false
    }
}
