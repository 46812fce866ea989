/*
 * Sets up the logout screen: window insets go on the divider view and three views get click
 * actions. The subtitle view gets a plain listener, while the icon and title views use the
 * debounced helper. Every view is read with a null check, so a missing binding skips that step.
 */
package com.raltevo.simple.module.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.raltevo.simple.BaseBindingActivity;
import com.raltevo.simple.ClickHandler2;
import com.raltevo.simple.LogoutBinding;
import com.raltevo.simple.LogoutBtnClickAction;
import com.raltevo.simple.LogoutClickAction;
import com.raltevo.simple.R;
import com.raltevo.simple.ViewClickUtils;
import com.raltevo.simple.WindowInsetsHeightListener2;

public final class LogoutActivity extends BaseBindingActivity<LogoutBinding> {

    public LogoutActivity() {
        super(R.layout.activity_logout_layout);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The insets listener is attached to binding.divider, not to a root layout.
        View rootView = binding != null ? binding.divider : null;

        if (rootView != null) {
            // WindowInsetsHeightListener2 is given the same divider view it is registered on.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new WindowInsetsHeightListener2(rootView, 4));
        }

        TextView logoutButton = binding != null ? binding.subtitleView : null;
        if (logoutButton != null) {
            // Only this view uses a plain listener; the other two go through
            // setDebouncedClickListener with 0L and 1.
            logoutButton.setOnClickListener(new ClickHandler2(this));
        }

        AppCompatImageView backButton = binding != null ? binding.iconView : null;
        if (backButton != null) {
            ViewClickUtils.setDebouncedClickListener(backButton, 0L, new LogoutClickAction(this), 1);
        }

        // The title view gets LogoutBtnClickAction, while the icon view above gets
        // LogoutClickAction.
        AppCompatTextView confirmButton = binding != null ? binding.titleView : null;
        if (confirmButton != null) {
            ViewClickUtils.setDebouncedClickListener(confirmButton, 0L, new LogoutBtnClickAction(this), 1);
        }
    }
}
