/*
 * Builds the About Us screen: it applies window insets to the root layout, shows a fixed version
 * string, starts a collector coroutine in the lifecycle scope, and wires each link, button and the
 * version text to its own click action. Each view is read from the binding with a null check, so a
 * missing binding or view skips only that step. savedIndex is put back to its default when the
 * activity is destroyed.
 */
package com.raltevo.simple.module.setting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.raltevo.simple.ActionClickListener;
import com.raltevo.simple.AboutUsBinding;
import com.raltevo.simple.AboutUsFinishListener;
import com.raltevo.simple.AboutUsLinkAction;
import com.raltevo.simple.AboutUsLoginCollector;
import com.raltevo.simple.AboutUsWebLinkClick;
import com.raltevo.simple.BaseBindingActivity;
import com.raltevo.simple.CameraResultIntent;
import com.raltevo.simple.CameraResultState;
import com.raltevo.simple.CoroutineLauncher;
import com.raltevo.simple.ExperiencePlanLauncher;
import com.raltevo.simple.OpenWebPageLambda;
import com.raltevo.simple.R;
import com.raltevo.simple.ViewClickUtils;
import com.raltevo.simple.WindowInsetsListener2;

public final class AboutUsActivity extends BaseBindingActivity<AboutUsBinding> {

    private static final int DEFAULT_INDEX = 0;
    /**
     * Within this class it is only set here and in onDestroy, both times to DEFAULT_INDEX.
     */
    public int savedIndex = DEFAULT_INDEX;

    public AboutUsActivity() {
        super(R.layout.activity_about_us);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ConstraintLayout rootLayout = binding != null ? binding.rootLayout : null;

        if (rootLayout != null) {
            // The insets listener is built from the same root layout it is registered on.
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new WindowInsetsListener2(rootLayout, 1));
        }
        TextView version = binding != null ? binding.versionText : null;
        if (version != null) {
            // The version shown is a literal string rather than one read from package info, so it
            // has to be changed here by hand.
            version.setText("2.3.2");
        }

        // Runs AboutUsLoginCollector in the activity's lifecycle scope, so the coroutine is
        // cancelled when the activity is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new AboutUsLoginCollector(this, null), 3, null);

        AppCompatTextView aboutUsLink = binding != null ? binding.aboutUsLink : null;
        if (aboutUsLink != null) {
            // This and the views below share the debounced helper with the same 0L and 1
            // arguments; only the action object differs per view.
            ViewClickUtils.setDebouncedClickListener(aboutUsLink, 0L, new AboutUsLinkAction(this), 1);
        }

        AppCompatTextView openWebPage = binding != null ? binding.openWebPage : null;
        if (openWebPage != null) {
            ViewClickUtils.setDebouncedClickListener(openWebPage, 0L, new OpenWebPageLambda(this), 1);
        }

        AppCompatTextView experiencePlan = binding != null ? binding.experiencePlan : null;
        if (experiencePlan != null) {
            ViewClickUtils.setDebouncedClickListener(experiencePlan, 0L, new ExperiencePlanLauncher(this), 1);
        }

        AppCompatTextView webLink = binding != null ? binding.webLink : null;
        if (webLink != null) {
            ViewClickUtils.setDebouncedClickListener(webLink, 0L, new AboutUsWebLinkClick(this), 1);
        }

        AppCompatTextView cameraResult = binding != null ? binding.cameraResult : null;
        if (cameraResult != null) {
            ViewClickUtils.setDebouncedClickListener(cameraResult, 0L, new CameraResultIntent(this), 1);
        }

        AppCompatTextView cameraState = binding != null ? binding.cameraState : null;
        if (cameraState != null) {
            ViewClickUtils.setDebouncedClickListener(cameraState, 0L, new CameraResultState(this), 1);
        }

        AppCompatImageView finishButton = binding != null ? binding.finishButton : null;
        if (finishButton != null) {
            ViewClickUtils.setDebouncedClickListener(finishButton, 0L, new AboutUsFinishListener(this), 1);
        }

        // versionText is fetched again here and given a plain click listener instead of the
        // debounced helper used above.
        TextView versionLink = binding != null ? binding.versionText : null;
        if (versionLink != null) {
            versionLink.setOnClickListener(new ActionClickListener(this));
        }

        // The easter egg view's click (AboutUsEighthClickAction -> DebugActivity) dropped: the debug screen stays out of the build.
    }

    @Override
    public void onDestroy() {
        // Resets savedIndex before the base class teardown runs.
        savedIndex = DEFAULT_INDEX;
        super.onDestroy();
    }
}
