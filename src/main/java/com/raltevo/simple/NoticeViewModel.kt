/*
 * Loads push messages in pages of 10 into a list that is only ever appended to here, and publishes
 * each outcome as a ListUiEvent on uiState. A type of 1 is handled as an initial load, where an
 * empty result means an empty or error state; any other type is handled as loading more, which
 * always keeps the list shown. Offline and failed requests show a toast.
 */
package com.raltevo.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tools.pay.PayPush
import com.tools.pay.entity.PushMessage
import com.raltevo.simple.ToastHelper.showResourceToast

class NoticeViewModel : ViewModel() {

    var page = 1
    val messages = mutableListOf<PushMessage>()

    val uiState = createValueFlow<ListUiEvent?>(null)

    fun loadMessages(type: Int) {
        // Offline: an initial load reports an error with the flag set, while loading more keeps
        // the current list with the flag cleared.
        if (!BillingUtils.isNetworkAvailable(ResourceUtils.context)) {
            showResourceToast(com.raltevo.simple.R.string.tip_net_error)
            if(type == 1) {
                uiState.value = ListUiEvent.ErrorEvent(messages, true)
            }else{
                uiState.value = ListUiEvent.MsgListEvent(messages, false)
            }
            return
        }
        viewModelScope.launchRequest {
            request = {
                PayPush.getMessageList(type, 10)
            }
            onSuccess  { result ->
                if (type == 1) {
                    result?.let { messages.addAll(it) }
                    if (messages.isEmpty()) {
                        uiState.value = ListUiEvent.EmptyEvent(messages)
                    } else {
                        // The flag is based on the whole list here, e.g. 7 items gives 7 < 10,
                        // true.
                        uiState.value = ListUiEvent.MsgListEvent(messages, messages.size < 10)
                    }
                } else {
                    // Copying into a fresh list turns a null result into an empty page.
                    val resultList = mutableListOf<PushMessage>().also { list -> result?.let { list.addAll(it) } }
                    messages.addAll(resultList)
                    if (resultList.isEmpty()) {
                        uiState.value = ListUiEvent.MsgListEvent(messages, true)
                    } else {
                        // The flag is based on this page alone, e.g. 4 returned gives 4 < 10,
                        // true.
                        uiState.value = ListUiEvent.MsgListEvent(messages, resultList.size < 10)
                    }
                }
            }
            onError  { msg ->
                msg.message
                showResourceToast(com.raltevo.simple.R.string.tip_net_error)
                if (type == 1) {
                    // On failure, an error state appears only when an initial load has nothing to
                    // show.
                    if (messages.isEmpty()) {
                        uiState.value = ListUiEvent.ErrorEvent(messages, true)
                    } else {
                        uiState.value = ListUiEvent.MsgListEvent(messages, false)
                    }
                } else {
                    uiState.value = ListUiEvent.MsgListEvent(messages, false)
                }
            }
        }
    }
}
