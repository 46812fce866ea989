/*
 * Push message model that Gson fills from JSON. It can be handed between Android components as a
 * Parcelable and is also Serializable. The parcel constructor must read fields in the same order
 * that writeToParcel writes them.
 */
package com.tools.pay.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PushMessage() : Parcelable, Serializable {

    /**
     * id is never null: it starts empty, and the parcel constructor turns a null string back into
     * empty.
     */
    @SerializedName("id")
    var id: String = ""

    @SerializedName("title")
    var title: String? = null

    /**
     * 消息的内容
     */
    @SerializedName("msg")
    var msg: String? = null

    /**
     * 消息的类型
     */
    @SerializedName("msgType")
    var msgType: String? = null

    /**
     * 消息时间 string
     */
    @SerializedName("noticeTime")
    var noticeTime: String? = null

    /**
     * 是否已读 0未读 1已读
     */
    @SerializedName("isRead")
    var read: Int = 0

    /**
     * Only 1 counts as read; the default 0 and any other value mean unread.
     */
    public fun isRead(): Boolean {
        return read == 1
    }

    /**
     * Reads mirror writeToParcel: id, title, msg, msgType, noticeTime, then read as an Int.
     * Reordering either side shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        title = parcel.readString()
        msg = parcel.readString()
        msgType = parcel.readString()
        noticeTime = parcel.readString()
        read = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(msg)
        parcel.writeString(msgType)
        parcel.writeString(noticeTime)
        parcel.writeInt(read)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when rebuilding instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PushMessage> {
        override fun createFromParcel(parcel: Parcel): PushMessage {
            return PushMessage(parcel)
        }

        override fun newArray(size: Int): Array<PushMessage?> {
            return arrayOfNulls(size)
        }
    }
}
