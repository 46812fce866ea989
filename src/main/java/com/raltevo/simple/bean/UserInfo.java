/*
 * Plain holder for one user's account data, such as a token, VIP flags and an isOld integer, with
 * every field public and mutable and no checks on its values.
 */
package com.raltevo.simple.bean;

import androidx.annotation.NonNull;

public class UserInfo {
    public String id;
    public String pkg;
    public String token;
    public String headerImgUrl;
    public String bizId;
    public String name;
    public String nickname;
    public String skuGroupId;
    public String vipFinishAt;
    public Boolean isVip;
    public Boolean isForeverVip;
    public String openId;
    public int isOld;
    public String anid;

    @NonNull
    @Override
    public String toString() {
        // Builds a one-line dump of every field: id, pkg, token, headerImgUrl, name, nickname and
        // anid are wrapped in single quotes while the rest are not, and unset fields print as
        // null.
        return "UserInfo{" +
                "id='" + id + '\'' +
                ", pkg='" + pkg + '\'' +
                ", token='" + token + '\'' +
                ", headerImgUrl='" + headerImgUrl + '\'' +
                ", bizId=" + bizId +
                ", name='" + name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", skuGroupId=" + skuGroupId +
                ", vipFinishAt=" + vipFinishAt +
                ", isVip=" + isVip +
                ", isForeverVip=" + isForeverVip +
                ", openId=" + openId +
                ", isOld=" + isOld +
                ", anid='" + anid + '\'' +
                '}';
    }
}
