// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth;

/** Result of accelerateLoginPage (number prefetch). */
public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
