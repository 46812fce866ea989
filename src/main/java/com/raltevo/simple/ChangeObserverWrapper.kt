/*
 * Adapts a callback to a LiveData Observer; every type value forwards the received value to the
 * callback unchanged.
 */
package com.raltevo.simple

import androidx.lifecycle.Observer

/**
 * 将回调函数包装为 LiveData 观察者
 */
class ChangeObserverWrapper(
    // 数据变化时调用的回调函数
    val callback: (Any?) -> Unit,
    // 观察者类型标识符，用于区分不同类型的观察者
    val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // 各类型均将数据转发给回调
        when (type) {
            0 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
