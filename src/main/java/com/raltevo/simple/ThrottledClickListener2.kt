/*
 * Click listener base that drops clicks arriving too soon after an accepted one and forwards
 * accepted clicks to ThrottledClickListener's onClick. In oneShot mode a single flag is shared by
 * every instance and reset by a posted Runnable. In the other mode an expiry time is kept per view
 * hash in the shared DebounceManager map.
 */
package com.raltevo.simple

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import java.util.concurrent.ConcurrentHashMap

abstract class ThrottledClickListener2(
    @JvmField val oneShot: Boolean,
    @JvmField val intervalMillis: Long,
) : View.OnClickListener {

    companion object {
        @JvmField
        var isReady = true

        @JvmField
        val resetTask = Runnable { isReady = true }
    }

    final override fun onClick(view: View) {
        // Because the flag is shared, one accepted click makes every oneShot listener ignore
        // clicks until resetTask runs intervalMillis later.
        val shouldClick = if (oneShot) {
            if (isReady) {
                isReady = false
                view.postDelayed(resetTask, intervalMillis)
                true
            } else false
        } else {
            val key = view.hashCode().toString()
            if (TextUtils.isEmpty(key)) {
                throw IllegalArgumentException("The key is null.")
            }
            if (intervalMillis < 0L) {
                throw IllegalArgumentException("The duration is less than 0.")
            }
            val now = SystemClock.elapsedRealtime()
            val expiryTimes = DebounceManager.expiryTimes as ConcurrentHashMap<String, Long>
            // Drop expired entries once the map has grown large
            if (expiryTimes.size >= 64) {
                val iterator = expiryTimes.entries.iterator()
                while (iterator.hasNext()) {
                    if (now >= iterator.next().value) {
                        iterator.remove()
                    }
                }
            }
            val expiry = expiryTimes[key]
            // Example: with intervalMillis 500, a click at 1000 sets the expiry to 1500. A click
            // at 1400 is dropped, and a click at 1500 passes.
            if (expiry == null || now >= expiry) {
                expiryTimes[key] = now + intervalMillis
                true
            } else false
        }

        if (shouldClick) {
            (this as ThrottledClickListener).onClick.invoke(view)
        }
    }
}
