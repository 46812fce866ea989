// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of one-key (carrier) login. This stand-in has no carrier gateway: the environment
 * check always reports that one-key login is not available, and every token or prefetch request
 * fails, so callers fall back to SMS-code login. Replies reach the listeners on the main thread.
 */
public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;

    /** Code of every failure reply of this stand-in; never the env-check success code. */
    public static final String CODE_UNAVAILABLE = "-1";
    static final String MSG_UNAVAILABLE = "one-key login is not available on this device";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener tokenListener;
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private AuthUIConfig authUIConfig;
    private AuthUIControlClickListener uiClickListener;
    private String authSdkInfo;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.tokenListener = listener;
    }

    /** One helper per process; a later call replaces the listener. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(listener);
        } else {
            instance.tokenListener = listener;
        }
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        this.authSdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.tokenListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /**
     * Does nothing here, unlike the SDK, which removes the custom views registered on the login
     * page.
     */
    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    /** Reports "not available" to the token listener. */
    public void checkEnvAvailable(int serviceType) {
        failToken();
    }

    /** Fails at once: there is no carrier gateway, so no login page is shown and no token made. */
    public void getLoginToken(Context context, int timeoutMillis) {
        failToken();
    }

    /**
     * Ignores the timeout and always fails with an empty vendor; the SDK prefetches the number.
     */
    public void accelerateLoginPage(int timeoutMillis, final PreLoginResultListener listener) {
        if (listener == null) {
            return;
        }
        final String ret = new TokenRet(CODE_UNAVAILABLE, MSG_UNAVAILABLE).toJsonString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed("", ret);
            }
        });
    }

    /** No login page is ever open, so there is nothing to close. */
    public void quitLoginPage() {
    }

    private void failToken() {
        final TokenResultListener listener = tokenListener;
        if (listener == null) {
            return;
        }
        final String ret = new TokenRet(CODE_UNAVAILABLE, MSG_UNAVAILABLE).toJsonString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(ret);
            }
        });
    }
}
