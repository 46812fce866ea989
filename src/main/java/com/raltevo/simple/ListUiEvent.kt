/*
 * Models push-message list outcomes: messages or an error, each with a no-more-data flag and a
 * creation timestamp, or an empty result.
 */
package com.raltevo.simple

import com.tools.pay.entity.PushMessage

sealed class ListUiEvent {


    data class MsgListEvent(
        val mList: List<PushMessage>,
        val isNoMoreData: Boolean,
        val time: Long = System.currentTimeMillis()
    ) : ListUiEvent()


    data class ErrorEvent(
        val mList: List<PushMessage>,
        val isNoMoreData: Boolean,
        val time: Long = System.currentTimeMillis()
    ) : ListUiEvent()


    data class EmptyEvent(
        val mList: List<PushMessage>
    ) : ListUiEvent()

}
