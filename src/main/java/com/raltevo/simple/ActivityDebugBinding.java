package com.raltevo.simple;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for activity_debug: three debug action buttons, a two-way choice and a list area.
 */
public abstract class ActivityDebugBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final AppCompatButton thirdButton;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * rb01 and rb02 are the two options of the choice.
     */
    @NonNull
    public final RadioButton rb01;

    @NonNull
    public final RadioButton rb02;

    @NonNull
    public final View rootView;

    /**
     * The subclass passes the views found in activity_debug in this order. All are marked
     * non-null, so the layout must contain each of them.
     */
    protected ActivityDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton, RadioGroup radioGroup,
            RadioButton rb01, RadioButton rb02, View rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.radioGroup = radioGroup;
        this.rb01 = rb01;
        this.rb02 = rb02;
        this.rootView = rootView;
    }
}
