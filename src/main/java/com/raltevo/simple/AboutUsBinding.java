package com.raltevo.simple;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for activity_about_us: the title bar with its back button, the logo, app name and
 * version, and the rows that open the agreements, the team page, the experience plan and logout.
 */
public abstract class AboutUsBinding extends ViewDataBinding {

    @Nullable
    public final AppCompatImageView finishButton;

    @Nullable
    public final TextView versionText;

    @Nullable
    public final TextView easterEggView;

    @Nullable
    public final AppCompatImageView contactIcon;

    @Nullable
    public final AppCompatImageView logo;

    @Nullable
    public final ConstraintLayout rootLayout;

    @Nullable
    public final AppCompatTextView aboutUsLink;

    @Nullable
    public final AppCompatTextView openWebPage;

    @Nullable
    public final AppCompatTextView experiencePlan;

    @Nullable
    public final AppCompatTextView webLink;

    @Nullable
    public final AppCompatTextView cameraResult;

    @Nullable
    public final AppCompatTextView cameraState;

    @Nullable
    public final View serviceDivider;

    @Nullable
    public final AppCompatTextView appName;

    /**
     * Subclasses pass the views in this parameter order, and each is stored under the field of the
     * same position.
     */
    protected AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView finishButton, TextView versionText, TextView easterEggView,
            AppCompatImageView contactIcon, AppCompatImageView logo, ConstraintLayout rootLayout,
            AppCompatTextView aboutUsLink, AppCompatTextView openWebPage,
            AppCompatTextView experiencePlan, AppCompatTextView webLink,
            AppCompatTextView cameraResult, AppCompatTextView cameraState, View serviceDivider,
            AppCompatTextView appName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.finishButton = finishButton;
        this.versionText = versionText;
        this.easterEggView = easterEggView;
        this.contactIcon = contactIcon;
        this.logo = logo;
        this.rootLayout = rootLayout;
        this.aboutUsLink = aboutUsLink;
        this.openWebPage = openWebPage;
        this.experiencePlan = experiencePlan;
        this.webLink = webLink;
        this.cameraResult = cameraResult;
        this.cameraState = cameraState;
        this.serviceDivider = serviceDivider;
        this.appName = appName;
    }
}
