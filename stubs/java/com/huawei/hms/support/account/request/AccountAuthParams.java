// Stand-in for the Huawei HMS SDK (hwid account kit).
package com.huawei.hms.support.account.request;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams(false, false);

    private final boolean authorizationCode;
    private final boolean mobileNumber;

    AccountAuthParams(boolean authorizationCode, boolean mobileNumber) {
        this.authorizationCode = authorizationCode;
        this.mobileNumber = mobileNumber;
    }

    public boolean isAuthorizationCode() { return authorizationCode; }
    public boolean isMobileNumber() { return mobileNumber; }
}
