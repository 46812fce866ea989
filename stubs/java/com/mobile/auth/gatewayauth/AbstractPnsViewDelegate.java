// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth;

import android.view.View;

/** Gets the custom XML layout of the login page once it is inflated. */
public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
