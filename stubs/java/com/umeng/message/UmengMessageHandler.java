// Stand-in for the Umeng SDK (push): receives pushed messages; no notification is shown.
package com.umeng.message;

import android.content.Context;
import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void handleMessage(Context context, UMessage msg) {
        dealWithNotificationMessage(context, msg);
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}
