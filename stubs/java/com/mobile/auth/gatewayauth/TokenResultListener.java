// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth;

/** Receives environment-check and login-token replies as TokenRet JSON text. */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
