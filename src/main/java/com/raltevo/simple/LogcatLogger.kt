/*
 * Passes each HTTP logging message to NetworkServiceLocator.log with the TranslatorRetrofit tag.
 */
package com.raltevo.simple

import okhttp3.logging.HttpLoggingInterceptor

object LogcatLogger : HttpLoggingInterceptor.Logger {
  override fun log(message: String) {
    NetworkServiceLocator.log(message, "TranslatorRetrofit")
  }
}
