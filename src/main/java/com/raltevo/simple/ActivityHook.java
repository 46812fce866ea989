/*
 * Implements ActivityListener with an empty onActivityReady, so a ready activity triggers nothing.
 */
package com.raltevo.simple;

import android.app.Activity;

import androidx.annotation.RequiresApi;

@RequiresApi(26)
public final class ActivityHook
        implements ActivityListener {
    @Override
    public void onActivityReady(Activity activity) {
    }
}
