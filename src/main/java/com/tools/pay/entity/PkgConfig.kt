/*
 * Gson-mapped package configuration: two flags that default to false, an optional ComplainContact
 * object, and two strings, adv and ext, kept as raw text.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

data class PkgConfig(
    @SerializedName("agreeButton")
    var agreeButton: Boolean = false,

    @SerializedName("payTab")
    var payTab: Boolean = false,

    @SerializedName("complainContact")
    var complainContact: ComplainContact? = null,

    @SerializedName("adv")
    var adv: String? = null,

    @SerializedName("ext")
    var ext: String? = null
) {
    /**
     * The nested contact is printed through its own toString.
     */
    override fun toString(): String {
        return "PkgConfig(agreeButton=$agreeButton, payTab=$payTab, complainContact=$complainContact, adv=$adv, ext=$ext)"
    }
}
