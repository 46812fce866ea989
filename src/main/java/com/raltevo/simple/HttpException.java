/*
 * Unchecked exception for an HTTP reply: code 404 with message Not Found gives the message HTTP
 * 404 Not Found.
 */
package com.raltevo.simple;

public class HttpException extends RuntimeException {

    public HttpException(Response<?> response) {
        super("HTTP " + response.code() + " " + response.rawResponse.message());
        int code = response.code();
        String message = response.rawResponse.message();
    }
}
