/*
 * Single-method listener that a host implements to respond to an ad button click.
 */
package com.base.subscribe;

import androidx.annotation.Keep;

@Keep
public interface AdCallback {
    public void onAdButtonClick();
}
