package com.report.sdk;

/**
 * Set once the server has switched the app to its status page (AppStatusActivity); from then on
 * every other activity is closed as soon as it is created (see AppLifecycleTracker).
 */
public class SdkState {
    public static volatile boolean enabled = false;
}
