/*
 * Holds one banner slide's image resource, title and description, and moves them through an
 * Android Parcel. The constructor, readFromParcel and writeToParcel must all use the same field
 * order: the int first, then title, then describe.
 */
package com.base.subscribe.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerInfo implements Parcelable {
    private int imgRes;
    private String title = "";
    private String describe = "";

    public BannerInfo() {
    }

    /**
     * Reads fields in the order writeToParcel writes them. Swapping the two readString calls would
     * silently exchange title and describe.
     */
    public BannerInfo(Parcel in) {
        imgRes = in.readInt();
        title = in.readString();
        describe = in.readString();
    }

    /**
     * Android uses this field to rebuild single objects and arrays from a Parcel, and finds it
     * only under the name CREATOR.
     */
    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel in) {
            return new BannerInfo(in);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };

    public String getDescribe() {
        return describe;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Refills an existing instance in place, with the same read order as the Parcel constructor.
     */
    public void readFromParcel(Parcel src) {
        imgRes = src.readInt();
        title = src.readString();
        describe = src.readString();
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.imgRes);
        dest.writeString(this.title);
        dest.writeString(this.describe);
    }
}
