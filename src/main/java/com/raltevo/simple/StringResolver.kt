/*
 * Resolves a string resource through PhoneLoginHelper's application, so callers need no Context.
 */
package com.raltevo.simple

import com.callaren.phonelogin.PhoneLoginHelper

abstract class StringResolver {
    companion object {
         fun getString2(res:Int):String{
            return PhoneLoginHelper.application.getString(res)
        }
    }
}
