package com.base.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.subscribe.R;

/**
 * View binding for dialog_vip_expire, the exit-scene subscription dialog: a card with the title,
 * the feature grid between two icons, the reward line, the subscribe and ad buttons, the ad limit
 * text and the close button.
 */
public final class DialogVipExpireBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView contentBox;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvFeatureTitle;

    @NonNull
    public final ImageView ivFeatureLeft;

    @NonNull
    public final ImageView ivFeatureRight;

    @NonNull
    public final RecyclerView featureList;

    @NonNull
    public final TextView tvRewardVip;

    @NonNull
    public final View lineLeft;

    @NonNull
    public final View lineRight;

    @NonNull
    public final TextView btSub;

    @NonNull
    public final TextView tvAdButton;

    @NonNull
    public final TextView tvAdLimit;

    @NonNull
    public final ImageView vipExitIvClose;

    private DialogVipExpireBinding(@NonNull FrameLayout rootView, @NonNull CardView contentBox, @NonNull TextView tvTitle, @NonNull TextView tvFeatureTitle, @NonNull ImageView ivFeatureLeft, @NonNull ImageView ivFeatureRight, @NonNull RecyclerView featureList, @NonNull TextView tvRewardVip, @NonNull View lineLeft, @NonNull View lineRight, @NonNull TextView btSub, @NonNull TextView tvAdButton, @NonNull TextView tvAdLimit, @NonNull ImageView vipExitIvClose) {
        this.rootView = rootView;
        this.contentBox = contentBox;
        this.tvTitle = tvTitle;
        this.tvFeatureTitle = tvFeatureTitle;
        this.ivFeatureLeft = ivFeatureLeft;
        this.ivFeatureRight = ivFeatureRight;
        this.featureList = featureList;
        this.tvRewardVip = tvRewardVip;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.btSub = btSub;
        this.tvAdButton = tvAdButton;
        this.tvAdLimit = tvAdLimit;
        this.vipExitIvClose = vipExitIvClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipExpireBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipExpireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent without attaching; a true attachToParent adds the view
        // afterwards and then requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_vip_expire, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipExpireBinding bind(@NonNull View rootView) {
        // Every view below is required: if any ID is missing from dialog_vip_expire, bind throws
        // NullPointerException naming it and no partial binding is built.
        CardView contentBox = required(rootView, R.id.content_box);
        TextView tvTitle = required(rootView, R.id.tv_title);
        TextView tvFeatureTitle = required(rootView, R.id.tv_feature_title);
        ImageView ivFeatureLeft = required(rootView, R.id.iv_feature_left);
        ImageView ivFeatureRight = required(rootView, R.id.iv_feature_right);
        RecyclerView featureList = required(rootView, R.id.feature_list);
        TextView tvRewardVip = required(rootView, R.id.tv_reward_vip);
        // The two lines beside the reward text are bound as plain View, so any view type in the
        // layout fits them.
        View lineLeft = required(rootView, R.id.line_left);
        View lineRight = required(rootView, R.id.line_right);
        TextView btSub = required(rootView, R.id.bt_sub);
        TextView tvAdButton = required(rootView, R.id.tv_ad_button);
        TextView tvAdLimit = required(rootView, R.id.tv_ad_limit);
        ImageView vipExitIvClose = required(rootView, R.id.vipExitIvClose);
        // The root of dialog_vip_expire must be a FrameLayout, or this cast throws
        // ClassCastException.
        return new DialogVipExpireBinding((FrameLayout) rootView, contentBox, tvTitle, tvFeatureTitle, ivFeatureLeft, ivFeatureRight, featureList, tvRewardVip, lineLeft, lineRight, btSub, tvAdButton, tvAdLimit, vipExitIvClose);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        // A view that is not found gives null here, which is turned into the exception below.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast is not checked inside this method; a view of the wrong type fails with
        // ClassCastException where bind assigns the result.
        return (T) view;
    }
}
