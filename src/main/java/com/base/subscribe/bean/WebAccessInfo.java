/*
 * Carries a URL, a page title and an optional Bundle of extras for opening a web page.
 */
package com.base.subscribe.bean;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class WebAccessInfo {
    public String url = "";
    public String title = "";
    @Nullable
    public Bundle data = null;
}
