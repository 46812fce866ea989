/*
 * IOException that carries an HTTP status code. Reassigning msg later leaves message unchanged.
 */
package com.raltevo.simple

import java.io.IOException

class HttpStatusException(
    val code: Int,
    var msg: String,
) : IOException(msg)
