/*
 * Hosts camera translation on the activity_camera_translation layout, bound as
 * NavHostLayoutBinding; the only setup it does is make the window's status bar transparent.
 */
package com.raltevo.simple.module.camera.preview;

import android.os.Bundle;

import com.raltevo.simple.BaseBindingActivity;
import com.raltevo.simple.NavHostLayoutBinding;
import com.raltevo.simple.R;
import com.raltevo.simple.WindowStyleUtils;

public final class CameraTranslationActivity extends BaseBindingActivity<NavHostLayoutBinding> {
    public CameraTranslationActivity() {
        super(R.layout.activity_camera_translation);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        WindowStyleUtils.setStatusBarTransparent( getWindow(), false);
    }
}
