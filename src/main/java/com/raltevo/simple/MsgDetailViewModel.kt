package com.raltevo.simple

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Holds no state of its own; only the Application from AndroidViewModel.
 */
class MsgDetailViewModel(app: Application) : AndroidViewModel(app)
