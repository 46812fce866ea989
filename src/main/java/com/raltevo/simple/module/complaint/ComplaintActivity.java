/*
 * Shows the complaint screen from activity_complaint; initView does no setup, so no listeners or
 * insets are attached in this class.
 */
package com.raltevo.simple.module.complaint;

import android.os.Bundle;

import com.raltevo.simple.BaseBindingActivity;
import com.raltevo.simple.ComplaintBinding;
import com.raltevo.simple.R;

public final class ComplaintActivity extends BaseBindingActivity<ComplaintBinding> {

    public ComplaintActivity() {
        super(R.layout.activity_complaint);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
