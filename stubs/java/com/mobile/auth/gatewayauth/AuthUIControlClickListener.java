// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Clicks on the one-key login page's own controls; jsonString carries the details. */
public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
