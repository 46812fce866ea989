// Stand-in for the ByteDance AppConvert (ads conversion) SDK, which no registry serves.
// The settings the app fills in before BDConvert.init.
package com.bytedance.ads.convert;

public class ConvertConfig {
    private ConvertChannel channel = ConvertChannel.DEFAULT;
    private boolean appLogAvailable;
    private String userId;
    private boolean installed;
    private boolean reinstalled;

    public ConvertChannel getChannel() { return channel; }
    public void setChannel(ConvertChannel channel) { this.channel = channel; }
    public boolean getAppLogAvailable() { return appLogAvailable; }
    public void setAppLogAvailable(boolean appLogAvailable) { this.appLogAvailable = appLogAvailable; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public boolean getInstalled() { return installed; }
    public void setInstalled(boolean installed) { this.installed = installed; }
    public boolean getReinstalled() { return reinstalled; }
    public void setReinstalled(boolean reinstalled) { this.reinstalled = reinstalled; }
}
