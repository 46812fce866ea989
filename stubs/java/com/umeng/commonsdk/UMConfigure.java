// Stand-in for the Umeng SDK (com.umeng.umsdk:common): keeps the settings it is given; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static boolean logEnabled;
    private static boolean initialized;

    private UMConfigure() {}

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * Ignores deviceType and pushSecret; Umeng's init also starts reporting.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }
}
