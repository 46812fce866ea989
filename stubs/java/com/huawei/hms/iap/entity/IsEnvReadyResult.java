// Stand-in for the Huawei HMS SDK (iap).
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
    private int returnCode;
    private String errMsg;

    public int getReturnCode() { return returnCode; }
    public String getErrMsg() { return errMsg; }
}
