package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding base for activity_camera_translation: one fragment container that hosts the camera
 * translation pages.
 */
public abstract class NavHostLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView navHostFragment;

    /**
     * The container arrives already found; this base class does no lookup, so subclasses must pass
     * a non-null view.
     */
    protected NavHostLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostFragment = navHostFragment;
    }
}
