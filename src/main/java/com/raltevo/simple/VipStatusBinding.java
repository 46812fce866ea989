package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.base.subscribe.widget.StatusBar;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding base for activity_vip_status: the title bar, the VIP card with avatar, nickname and
 * expiry date, the automatic-translation entry, and the list of VIP privileges.
 */
public abstract class VipStatusBinding extends ViewDataBinding {

    @Nullable
    public final AppCompatImageView backButton;

    @Nullable
    public final AppCompatImageView headerImage;

    @Nullable
    public final AppCompatImageView headerIcon;

    /**
     * The privilege entries pair up by suffix: icon, tag, name and desc ending in 1 belong
     * together, and likewise for 2.
     */
    @Nullable
    public final AppCompatImageView privilegeIcon1;

    @Nullable
    public final AppCompatImageView privilegeIcon2;

    @Nullable
    public final LinearLayout multipleAutomaticArea;

    @Nullable
    public final AppCompatTextView automaticText;

    @Nullable
    public final ShapeableImageView avatarImage;

    @Nullable
    public final AppCompatImageView userCardBackground;

    @Nullable
    public final AppCompatTextView nickNameText;

    @Nullable
    public final AppCompatImageView vipBadge;

    @Nullable
    public final AppCompatTextView expiryText;

    @Nullable
    public final ConstraintLayout toolbar;

    @Nullable
    public final AppCompatTextView bottomTip;

    /**
     * tvMultipleOne to tvMultipleSix are declared out of numeric order. The constructor fills them
     * by name, so their order here does not matter.
     */
    @Nullable
    public final AppCompatTextView tvMultipleFive;

    @Nullable
    public final AppCompatTextView tvMultipleFour;

    @Nullable
    public final AppCompatTextView tvMultipleOne;

    @Nullable
    public final AppCompatTextView tvMultipleSix;

    @Nullable
    public final AppCompatTextView tvMultipleThree;

    @Nullable
    public final AppCompatTextView tvMultipleTwo;

    @Nullable
    public final AppCompatTextView privilegeTag1;

    @Nullable
    public final AppCompatTextView privilegeName1;

    @Nullable
    public final AppCompatTextView privilegeDesc1;

    @Nullable
    public final AppCompatTextView privilegeTag2;

    @Nullable
    public final AppCompatTextView privilegeName2;

    @Nullable
    public final AppCompatTextView privilegeDesc2;

    @Nullable
    public final AppCompatTextView tvVipIntroduceTitle;

    /**
     * The VIP card that holds the avatar, nickname, badge and expiry date.
     */
    @Nullable
    public final CardView vipInfoArea;

    /**
     * StatusBar comes from the subscription kit's widget package, not from this app.
     */
    @Nullable
    public final StatusBar viewStatus;

    /**
     * The arguments are positional. Several share a type, so passing two in the wrong order
     * compiles without error and assigns the wrong views. The subclass must keep exactly this
     * order.
     */
    protected VipStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, AppCompatImageView headerImage,
            AppCompatImageView headerIcon, AppCompatImageView privilegeIcon1,
            AppCompatImageView privilegeIcon2, LinearLayout multipleAutomaticArea,
            AppCompatTextView automaticText, ShapeableImageView avatarImage,
            AppCompatImageView userCardBackground, AppCompatTextView nickNameText,
            AppCompatImageView vipBadge, AppCompatTextView expiryText, ConstraintLayout toolbar,
            AppCompatTextView bottomTip, AppCompatTextView tvMultipleFive,
            AppCompatTextView tvMultipleFour, AppCompatTextView tvMultipleOne,
            AppCompatTextView tvMultipleSix, AppCompatTextView tvMultipleThree,
            AppCompatTextView tvMultipleTwo, AppCompatTextView privilegeTag1,
            AppCompatTextView privilegeName1, AppCompatTextView privilegeDesc1,
            AppCompatTextView privilegeTag2, AppCompatTextView privilegeName2,
            AppCompatTextView privilegeDesc2, AppCompatTextView tvVipIntroduceTitle,
            CardView vipInfoArea, StatusBar viewStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.headerImage = headerImage;
        this.headerIcon = headerIcon;
        this.privilegeIcon1 = privilegeIcon1;
        this.privilegeIcon2 = privilegeIcon2;
        this.multipleAutomaticArea = multipleAutomaticArea;
        this.automaticText = automaticText;
        this.avatarImage = avatarImage;
        this.userCardBackground = userCardBackground;
        this.nickNameText = nickNameText;
        this.vipBadge = vipBadge;
        this.expiryText = expiryText;
        this.toolbar = toolbar;
        this.bottomTip = bottomTip;
        this.tvMultipleFive = tvMultipleFive;
        this.tvMultipleFour = tvMultipleFour;
        this.tvMultipleOne = tvMultipleOne;
        this.tvMultipleSix = tvMultipleSix;
        this.tvMultipleThree = tvMultipleThree;
        this.tvMultipleTwo = tvMultipleTwo;
        this.privilegeTag1 = privilegeTag1;
        this.privilegeName1 = privilegeName1;
        this.privilegeDesc1 = privilegeDesc1;
        this.privilegeTag2 = privilegeTag2;
        this.privilegeName2 = privilegeName2;
        this.privilegeDesc2 = privilegeDesc2;
        this.tvVipIntroduceTitle = tvVipIntroduceTitle;
        this.vipInfoArea = vipInfoArea;
        this.viewStatus = viewStatus;
    }
}
