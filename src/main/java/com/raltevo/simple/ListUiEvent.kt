package com.raltevo.simple

import com.tools.pay.entity.PushMessage

/**
 * Events for a push message list; time defaults to the creation moment, so two events with the
 * same list still compare unequal.
 */
sealed class ListUiEvent {


    data class ShowMsgList(
        val mList: List<PushMessage>,
        val isNoMoreData: Boolean,
        val time: Long = System.currentTimeMillis()
    ) : ListUiEvent()


    data class ShowErrorEvent(
        val mList: List<PushMessage>,
        val isNoMoreData: Boolean,
        val time: Long = System.currentTimeMillis()
    ) : ListUiEvent()


    /**
     * Carries no time field, so equal lists make equal events.
     */
    data class ShowEmptyEvent(
        val mList: List<PushMessage>
    ) : ListUiEvent()

}
