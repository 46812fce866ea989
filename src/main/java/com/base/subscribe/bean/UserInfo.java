/*
 * Plain holder for a user's identity, profile fields and membership state, with a toString that
 * lists every field for logging.
 */
package com.base.subscribe.bean;

/**
 * 用户信息
 */
public class UserInfo {
    public String id = ""; // 内部统一id
    public String bizId = ""; // 业务id
    public String avatar = ""; // 头像
    public String name = ""; // 姓名
    public String nickName = ""; // 昵称
    /**
     * Unlike the other strings, openId and phoneNum start as null, which toString prints as the
     * text null.
     */
    public String openId;
    public String phoneNum;
    public boolean isVip = false; // 是否是VIP
    public boolean isForeverVip = false; // 是否是终身VIP
    public String paymentThirdPlatformUserId = "";
    /**
     * Starts at 0 until a real expiry time is assigned.
     */
    public long vipExpireTimeTimestamp = 0L; // 会员截止时间
    public boolean isRenewal = false; // 是否是续费用户

    @Override
    public String toString() {
        return "UserInfo{" +
                "id='" + id + '\'' +
                ", bizId='" + bizId + '\'' +
                ", avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", openId='" + openId + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", isVip=" + isVip +
                ", isForeverVip=" + isForeverVip +
                ", paymentThirdPlatformUserId='" + paymentThirdPlatformUserId + '\'' +
                ", vipExpireTimeTimestamp=" + vipExpireTimeTimestamp +
                ", isRenewal=" + isRenewal +
                '}';
    }
}
