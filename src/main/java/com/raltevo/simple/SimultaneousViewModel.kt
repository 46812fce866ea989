package com.raltevo.simple

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.simple.bean.Language

/** The simultaneous interpretation page's two languages: spoken ([mSrcLang]) and shown ([mTarget]). */
class SimultaneousViewModel : ViewModel() {
    /**
     * Holds no value until one is set, so observers are not called before that.
     */
    val mSrcLang = MutableLiveData<Language>()

    val mTarget = MutableLiveData<Language>()
}
