/*
 * A node of a circular doubly linked list of fixed 8192-byte buffers, where pos..limit marks the
 * unread bytes. share returns a second view of the same array, and remove and push relink
 * neighbours. writeTo moves bytes into an owning sink, first compacting the sink if needed.
 */
package com.raltevo.simple

import kotlin.jvm.JvmField

class Segment(@JvmField val data: ByteArray, /** 此段中第一个未读字节 */
              @JvmField var pos :Int/** 段中最后保存字节的下一个字节的索引 */
    ,@JvmField var limit :Int/** 此段的数据与其他段共享 */
    ,@JvmField var shared:Boolean /** 此段拥有数据，可以写入 */
    ,@JvmField var owner:Boolean) {
    //每段8192字节
    constructor():this(ByteArray(8192), pos = 0, limit = 0, shared = false, owner = true)
    //下一个节点
    @JvmField var next: Segment? = null
    //上一个节点
    @JvmField var prev: Segment? = null

    //把自己从链表中删除并返回下一个节点
    fun remove(): Segment? {
        // In a one-node ring, next points back to this node, so null is returned.
        val result: Segment? = if (next !== this) next else null
        prev!!.next = next
        next!!.prev = prev
        //自己清理出去
        next = null
        prev = null
        return result
    }

    //把segment插入到自己后面并返回它
    fun push(segment: Segment): Segment {
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
        return segment
    }

    fun share(): Segment {
        shared = true
        // Both segments now use the same array. The copy is not an owner, so writeTo rejects it as
        // a sink.
        return Segment(data, pos, limit, true, false)
    }

    //把数据写入sink的节点 每次写入byteCount个字节数据
    fun writeTo(sink: Segment, byteCount: Int) {
        check(sink.owner) { "only owner can write".toString() }

        if (sink.limit + byteCount > 8192) {
            if (sink.shared) throw IllegalArgumentException()
            if (sink.limit + byteCount - sink.pos > 8192) throw IllegalArgumentException()
            //把sink中未读的数据移到开头
            sink.data.copyInto(sink.data, 0, sink.pos, sink.limit)
            sink.limit -= sink.pos
            sink.pos = 0
        }
        data.copyInto(sink.data,sink.limit,pos,pos+byteCount)
        sink.limit += byteCount
        pos += byteCount
    }

}
