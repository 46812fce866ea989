package com.raltevo.simple

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.tools.pay.entity.PushMessage
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; only the Application from AndroidViewModel. Marks the shown message
 * read on the push server.
 */
class MsgDetailViewModel(app: Application) : AndroidViewModel(app) {

    fun pushRead(message: PushMessage) {
        viewModelScope.launch { PushReadSuspendLambda(message).invokeSuspend() }
    }
}
