/*
 * Shows the experience plan setting: the second image's selected state mirrors the stored
 * key_experience_plan flag, and both images get click actions. The first image goes through the
 * debounced click helper, while the second gets a plain listener. Each view is null-checked, so a
 * missing binding skips that step.
 */
package com.raltevo.simple.module.setting;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.raltevo.simple.BaseBindingActivity;
import com.raltevo.simple.ClickActionListener;
import com.raltevo.simple.ExperienceClickAction;
import com.raltevo.simple.ImageViewBinding;
import com.raltevo.simple.InsetsListenerFactory;
import com.raltevo.simple.R;
import com.raltevo.simple.SettingsStore;
import com.raltevo.simple.ViewClickUtils;

public final class ExperiencePlanActivity extends BaseBindingActivity<ImageViewBinding> {

    /**
     * Fallback used when key_experience_plan has never been stored.
     */
    private static final boolean DEFAULT_FLAG = false;

    public ExperiencePlanActivity() {
        super(R.layout.activity_experience_plan);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ConstraintLayout viewGroup = binding != null ? binding.rootLayout : null;

        if (viewGroup != null) {
            ViewCompat.setOnApplyWindowInsetsListener(viewGroup, new InsetsListenerFactory(viewGroup, 2));
        }
        // Read once during setup; the selected state set below is not refreshed here if the
        // preference changes later.
        boolean isSelected = SettingsStore.getInstance().getPreferences().getBoolean("key_experience_plan", DEFAULT_FLAG);

        ImageView imageSecond = binding != null ? binding.imageSecond : null;
        if (imageSecond != null) {
            imageSecond.setSelected(isSelected);
        }

        AppCompatImageView imageFirst = binding != null ? binding.imageFirst : null;
        if (imageFirst != null) {
            ViewClickUtils.setDebouncedClickListener(imageFirst, 0L, new ExperienceClickAction(this), 1);
        }

        // The same imageSecond view is fetched again, this time to attach its click listener.
        ImageView imageSecondLink = binding != null ? binding.imageSecond : null;
        if (imageSecondLink != null) {
            imageSecondLink.setOnClickListener(new ClickActionListener(this));
        }
    }
}
