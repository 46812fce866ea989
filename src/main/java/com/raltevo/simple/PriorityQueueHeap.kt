/*
 * Keeps a binary min-heap in a growable array, and each item records its slot and owning heap so
 * it can be removed from any position. add places a new item last and sifts it up, removeAt fills
 * the hole with the last item and restores order, and poll takes the smallest item under a lock on
 * the heap.
 */
package com.raltevo.simple

open class PriorityQueueHeap<T> where T : IndexedHeapItem, T : Comparable<T> {
    @Volatile
    private var _size: Int = 0
    var items: Array<T?>? = null
    fun swap(i: Int, j: Int) {
        val items = items!!
        val tmp = items[i]!!
        items[i] = items[j]
        items[j] = tmp
        items[i]!!.index = i
        items[j]!!.index = j
    }

    fun siftUp(q: Int) {
        var index = q
        while (index > 0) {
            // Slot p's children are 2p+1 and 2p+2, so slot 5's parent is (5-1)/2 = 2.
            val parent = (index - 1) / 2
            if (items!![parent]!! <= items!![index]!!) {
                break
            }
            swap(index, parent)
            index = parent
        }
    }

    @PublishedApi
    internal fun add(ex: T) {
        (ex as QueueEntry).heap = this
        if (items == null) {
            @Suppress("UNCHECKED_CAST")
            items = arrayOfNulls<IndexedHeapItem>(4) as Array<T?>
        } else if (_size >= items!!.size) {
            // Capacity doubles when full: 4, 8, 16, and so on.
            items = items!!.copyOf(_size * 2)
        }
        items!![_size++] = ex
        ex.index = _size - 1
        siftUp(_size - 1)
    }

    @PublishedApi
    internal fun peek(): T? {
        return items?.get(0)
    }

    val isEmpty: Boolean
        get() = _size == 0

    @PublishedApi
    internal fun removeAt(index: Int): T {
        val a = items!!
        val left = --_size
        // If the removed slot wasn't last, the last item moves in and goes up when smaller than
        // its parent, else down.
        if (index < left) {
            swap(index, left)
            val parent = (index - 1) / 2
            if (index > 0 && a[index]!! < a[parent]!!) {
                swap(index, parent)
                siftUp(parent)
            } else {
                var value = index
                while (true) {
                    var child = 2 * value + 1
                    if (child >= _size) break
                    val right: Int = child + 1
                    if (right < _size && a[right]!! < a[child]!!) child = right
                    if (a[value]!! <= a[child]!!) break
                    swap(value, child)
                    value = child
                }
            }
        }
        val ex = a[_size]!!
        ex.heap = null
        ex.index = -1
        a[_size] = null
        return ex
    }

    fun poll(): T? = synchronized(this) {
        if (_size > 0) removeAt(0) else null
    }
}
