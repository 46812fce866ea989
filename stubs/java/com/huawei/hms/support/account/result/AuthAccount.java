// Stand-in for the Huawei HMS SDK (hwid account kit).
package com.huawei.hms.support.account.result;

public class AuthAccount {
    private String authorizationCode;

    public String getAuthorizationCode() { return authorizationCode; }
}
