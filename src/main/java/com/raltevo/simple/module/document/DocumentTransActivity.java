/*
 * Shows the document translation screen from activity_document_trans; initView does no setup, so
 * nothing is wired in this class.
 */
package com.raltevo.simple.module.document;

import android.os.Bundle;

import com.raltevo.simple.BaseBindingActivity;
import com.raltevo.simple.FragmentContainerBinding3;
import com.raltevo.simple.R;

public final class DocumentTransActivity extends BaseBindingActivity<FragmentContainerBinding3> {
    public DocumentTransActivity() {
        super(R.layout.activity_document_trans);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
