/*
 * Wires up the debug screen's controls. The constructor names the layout, and initView attaches a
 * window-insets listener to the root view, a debounced click listener to each of three buttons,
 * and a shared checked-change listener to the radio group. Each step re-reads the binding and
 * skips its view when the binding or that view is null, so one missing view leaves the others
 * wired.
 */
package com.raltevo.simple;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

public final class DebugActivity extends BaseBindingActivity<ActivityDebugBinding> {

    public static final int DEFAULT_POSITION = 0;

    public DebugActivity(){
        // The layout resource is fixed here rather than passed in by callers.
        super(R.layout.activity_debug);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ActivityDebugBinding rootBinding = this.binding;
        if (rootBinding != null) {
            View rootView = rootBinding.rootView;
            if (rootView != null) {
                ViewCompat.setOnApplyWindowInsetsListener(rootView, new WindowInsetsHeightListener2(rootView, 2));
            }
        }
        ActivityDebugBinding firstBinding = this.binding;
        if (firstBinding != null) {
            AppCompatButton firstButton = firstBinding.firstButton;
            if (firstButton != null) {
                // Each button gets its own listener built with this activity, while the 0L and 1
                // arguments are identical for all three buttons.
                ViewClickUtils.setDebouncedClickListener(firstButton, 0L, new FirstButtonClickListener(this), 1);
            }
        }
        ActivityDebugBinding secondBinding = this.binding;
        if (secondBinding != null) {
            AppCompatButton secondButton = secondBinding.secondButton;
            if (secondButton != null) {
                ViewClickUtils.setDebouncedClickListener(secondButton, 0L, new SecondButtonClickListener(this), 1);
            }
        }
        ActivityDebugBinding thirdBinding = this.binding;
        if (thirdBinding != null) {
            AppCompatButton thirdButton = thirdBinding.thirdButton;
            if (thirdButton != null) {
                ViewClickUtils.setDebouncedClickListener(thirdButton, 0L, new ThirdButtonClickListener(this), 1);
            }
        }
        ActivityDebugBinding radioBinding = this.binding;
        if (radioBinding != null) {
            RadioGroup radioGroup = radioBinding.radioGroup;
            if (radioGroup != null) {
                // One shared listener instance is set here, not a new one per activity.
                radioGroup.setOnCheckedChangeListener(RadioCheckListener.LanguageSelectListener);
            }
        }
    }
}
