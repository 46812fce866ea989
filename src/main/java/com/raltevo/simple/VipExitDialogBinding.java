/*
 * Holds direct references to the 25 views of a layout so callers reach them through fields. The
 * constructor takes each view by position and stores it in the matching public final field, and
 * getRoot hands back rootLayout as the layout's root. Nothing is inflated, bound or listened to
 * here; the class only carries references.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.base.subscribe.widget.HomeRedLottieView;
import com.google.android.material.imageview.ShapeableImageView;

public final class VipExitDialogBinding implements ViewBinding {
    /**
     * Fields are declared in a different order from the constructor parameters; only the names
     * link a field to its argument.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * listContainer and footerLayout are both LinearLayoutCompat; they take the second and last
     * constructor slots.
     */
    @NonNull
    public final LinearLayoutCompat listContainer;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatImageView moreImage;

    /**
     * Returned by getRoot as the binding's root view; contentLayout is a second, separate
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayoutCompat footerLayout;

    /**
     * HomeRedLottieView comes from the com.base.subscribe.widget package, not from AndroidX or
     * Material.
     */
    @NonNull
    public final HomeRedLottieView redDotAnimation;

    /**
     * The ordinal text fields are named by position; in the constructor they run from firstText to
     * tenthText, with contentLayout after fourthText and badgeImage after seventhText.
     */
    @NonNull
    public final AppCompatTextView eighthText;

    @NonNull
    public final AppCompatTextView fifthText;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final AppCompatTextView ninthText;

    @NonNull
    public final AppCompatCheckBox selectBox;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView seventhText;

    @NonNull
    public final AppCompatTextView sixthText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView tenthText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Twelve parameters are AppCompatTextView and four are AppCompatImageView, so passing two of
     * them in swapped order compiles and silently mislabels the views; callers must follow this
     * exact order.
     */
    public VipExitDialogBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayoutCompat listContainer,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatCheckBox selectBox,
            @NonNull CardView card,
            @NonNull ShapeableImageView avatarImage,
            @NonNull AppCompatTextView subtitleText,
            @NonNull HomeRedLottieView redDotAnimation,
            @NonNull AppCompatImageView iconImage,
            @NonNull RecyclerView itemList,
            @NonNull AppCompatImageView arrowImage,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView fifthText,
            @NonNull AppCompatTextView sixthText,
            @NonNull AppCompatTextView seventhText,
            @NonNull AppCompatImageView badgeImage,
            @NonNull AppCompatTextView eighthText,
            @NonNull AppCompatTextView ninthText,
            @NonNull AppCompatTextView tenthText,
            @NonNull AppCompatImageView moreImage,
            @NonNull LinearLayoutCompat footerLayout) {
        // Plain reference copies; @NonNull is an annotation only and adds no runtime null check
        // here.
        this.rootLayout = rootLayout;
        this.listContainer = listContainer;
        this.titleText = titleText;
        this.selectBox = selectBox;
        this.card = card;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.redDotAnimation = redDotAnimation;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.arrowImage = arrowImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.contentLayout = contentLayout;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.badgeImage = badgeImage;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.moreImage = moreImage;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the rootLayout passed in, never contentLayout or card.
        return rootLayout;
    }
}
