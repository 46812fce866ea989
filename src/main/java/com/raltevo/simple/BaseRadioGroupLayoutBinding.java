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
public abstract class BaseRadioGroupLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton rb1;

    @NonNull
    public final AppCompatButton rb2;

    @NonNull
    public final AppCompatButton rb3;

    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final RadioButton rb01;

    @NonNull
    public final RadioButton rb02;

    @NonNull
    public final View rv;

    protected BaseRadioGroupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton rb1, AppCompatButton rb2, AppCompatButton rb3, RadioGroup rg,
            RadioButton rb01, RadioButton rb02, View rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rg = rg;
        this.rb01 = rb01;
        this.rb02 = rb02;
        this.rv = rv;
    }
}
