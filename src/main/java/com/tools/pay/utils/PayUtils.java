/*
 * Decides per device, once per process, whether three vendor payment channels can be offered. Each
 * check reads Build.MANUFACTURER, and two of them also probe for a vendor SDK class by reflection;
 * the last one further requires a market package to be installed. Results are cached in static
 * Boolean fields, where null means not yet computed.
 */
package com.tools.pay.utils;

import android.os.Build;

import com.tools.pay.AppInfo;
import com.tools.pay.PaySdk;

public class PayUtils {
    /**
     * Boxed so null can mark an unchecked result; after the first call the cached value is
     * returned without re-testing.
     */
    private static Boolean sIsSupportHuaweiPay;

    private static Boolean sIsSupportXiaomiPay;

    private static Boolean sIsSupportHonorPay;

    /**
     * 是否支持华为支付
     */
    public static boolean isSupportHuaweiPay() {
        if (sIsSupportHuaweiPay == null) {
            // True for either of two manufacturer names, compared ignoring case; no SDK class is
            // probed for this channel.
            sIsSupportHuaweiPay =
                    "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "wiko".equalsIgnoreCase(Build.MANUFACTURER)
                            ? true : false;
        }
        return sIsSupportHuaweiPay;

    }

    /**
     * 是否支持小米支付
     */
    public static boolean isSupportXiaomiPay() {
        if (sIsSupportXiaomiPay == null) {
            boolean isSupportXiaomiStageSDK = false;
            if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                // 检测当前是否存在小米联运游戏中心的SDK
                try {
                    // Catching Throwable means a missing class or a failure while loading it
                    // leaves the result false instead of crashing.
                    Class.forName("com.xiaomi.gamecenter.appjoint.MiCommplatform");
                    isSupportXiaomiStageSDK = true;
                } catch (Throwable e) {
                }
            }
            sIsSupportXiaomiPay = isSupportXiaomiStageSDK;
        }
        return sIsSupportXiaomiPay;
    }

    public static boolean isSupportHonorPay() {
        if (sIsSupportHonorPay == null) {
            boolean isHonorStageSdkExist = false;

            if ("honor".equalsIgnoreCase(Build.MANUFACTURER)) {

                // 检测当前是否存在荣耀联运游戏中心的SDK
                try {
                    Class.forName("com.hihonor.iap.sdk.Iap");
                    isHonorStageSdkExist = true;
                } catch (Throwable ignored) {
                }

                // The installed-package check runs only when the SDK class loaded, and uses
                // PaySdk's context.
                if (isHonorStageSdkExist) {
                    isHonorStageSdkExist = AppInfo.isInstalled(PaySdk.INSTANCE.getContext(),
                            "com.hihonor.appmarket");
                }
            }
            sIsSupportHonorPay = isHonorStageSdkExist;
        }
        return sIsSupportHonorPay;
    }
}
