// Stand-in for the Huawei HMS SDK (hwid account kit).
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    private boolean authorizationCode;
    private boolean mobileNumber;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        authorizationCode = params.isAuthorizationCode();
        mobileNumber = params.isMobileNumber();
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        authorizationCode = true;
        return this;
    }

    public AccountAuthParamsHelper setMobileNumber() {
        mobileNumber = true;
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(authorizationCode, mobileNumber);
    }
}
