/*
 * Callback that receives an Activity through its single method.
 */
package com.raltevo.simple;

import android.app.Activity;

public interface ActivityCallback {

  void onActivity(Activity activity);
}
