package com.raltevo.simple

import android.text.TextUtils

import com.raltevo.simple.bean.ContactUsInfoBean

class FetchContactUsInfo(private val owner: AboutFragment) {
    suspend fun fetch(): ContactUsInfoBean? {
        val cachedDisclaimer = owner.phoneNumber
        // Returns null without fetching when the phone number and the service time are both known.
        return if (!TextUtils.isEmpty(cachedDisclaimer) && !TextUtils.isEmpty(owner.onlineServiceTime)) {
            null
        } else {
            owner.contactUsInfoLimit.fetchContactUsInfo()
        }
    }
}
