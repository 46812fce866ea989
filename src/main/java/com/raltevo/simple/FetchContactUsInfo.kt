package com.raltevo.simple

import android.text.TextUtils

import com.raltevo.simple.bean.ContactUsInfoBean

class FetchContactUsInfo(private val owner: AboutFragment) {
    suspend fun fetch(): ContactUsInfoBean? {
        val cachedDisclaimer = owner.savedTag
        // Returns null without fetching when the saved tag and the source text are both non-empty.
        return if (!TextUtils.isEmpty(cachedDisclaimer) && !TextUtils.isEmpty(owner.sourceText)) {
            null
        } else {
            owner.stateHolder.fetchContactUsInfo()
        }
    }
}
