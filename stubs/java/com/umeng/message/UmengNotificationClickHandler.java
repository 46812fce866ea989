// Stand-in for the Umeng SDK (push): handles a click on a pushed notification.
package com.umeng.message;

import android.content.Context;
import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    public void openActivity(Context context, UMessage msg) {
    }
}
