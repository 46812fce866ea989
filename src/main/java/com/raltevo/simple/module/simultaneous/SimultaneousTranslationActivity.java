/*
 * Screen for simultaneous translation that inflates R.layout.activity_simultaneous through
 * BaseBindingActivity with a SimultaneousBinding; its initView adds nothing to the inflated
 * layout.
 */
package com.raltevo.simple.module.simultaneous;

import android.os.Bundle;

import com.raltevo.simple.BaseBindingActivity;
import com.raltevo.simple.R;
import com.raltevo.simple.SimultaneousBinding;

/**
 * 同声传译
 */
public final class SimultaneousTranslationActivity extends BaseBindingActivity<SimultaneousBinding> {

    public SimultaneousTranslationActivity() {
        super(R.layout.activity_simultaneous);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
