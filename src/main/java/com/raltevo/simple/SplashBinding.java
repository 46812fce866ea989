package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for activity_splash: the splash picture on a plain root.
 */
public abstract class SplashBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView splashLogo;

    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView splashLogo) {
        // The superclass must be set up before the field. _localFieldCount passes through, and
        // splashLogo must not be null.
        super(_bindingComponent, _root, _localFieldCount);
        this.splashLogo = splashLogo;
    }
}
