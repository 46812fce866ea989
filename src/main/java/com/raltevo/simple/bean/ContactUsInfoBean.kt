/*
 * Pairs a contact phone number with a remark, both non-null strings.
 */
package com.raltevo.simple.bean

data class ContactUsInfoBean(val phone: String, val remark: String)
