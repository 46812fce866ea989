package com.base.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.subscribe.R;

/**
 * View binding for fragment_sub_feature: the VIP features page (status bar spacer, back button,
 * subscription instructions and VIP management entries).
 */
public final class FragmentSubFeatureBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /** The status bar spacer, sized from the window insets. */
    @NonNull
    public final View insetsTarget;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView vipInstructions;

    @NonNull
    public final TextView vipManager;

    /** The same view as vipManager, under the name the user info code reads. */
    @NonNull
    public final TextView tvVipManager;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nickNameView;

    @NonNull
    public final ImageView vipBadgeView;

    @NonNull
    public final TextView vipTimeView;

    private FragmentSubFeatureBinding(@NonNull LinearLayout rootView, @NonNull View insetsTarget, @NonNull ImageView back,
            @NonNull TextView vipInstructions, @NonNull TextView vipManager, @NonNull ImageView avatarView,
            @NonNull TextView nickNameView, @NonNull ImageView vipBadgeView, @NonNull TextView vipTimeView) {
        this.rootView = rootView;
        this.insetsTarget = insetsTarget;
        this.back = back;
        this.vipInstructions = vipInstructions;
        this.vipManager = vipManager;
        // tvVipManager gets the same view as vipManager; there is only one TextView behind both
        // names.
        this.tvVipManager = vipManager;
        this.avatarView = avatarView;
        this.nickNameView = nickNameView;
        this.vipBadgeView = vipBadgeView;
        this.vipTimeView = vipTimeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, and only when asked; a true attachToParent then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_sub_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubFeatureBinding bind(@NonNull View rootView) {
        // view_status is typed as plain View, so any view type in the layout works as the spacer.
        View insetsTarget = required(rootView, R.id.view_status);
        ImageView back = required(rootView, R.id.back);
        TextView vipInstructions = required(rootView, R.id.tv_vip_instructions);
        TextView vipManager = required(rootView, R.id.tv_vip_manager);
        // The user info views are required as well, so fragment_sub_feature must contain all of
        // them or bind throws.
        ImageView avatarView = required(rootView, R.id.user_avatar);
        TextView nickNameView = required(rootView, R.id.user_name);
        ImageView vipBadgeView = required(rootView, R.id.iv_vip_badge);
        TextView vipTimeView = required(rootView, R.id.tv_vip_state);
        // The root of fragment_sub_feature must be a LinearLayout, or this cast throws
        // ClassCastException.
        return new FragmentSubFeatureBinding((LinearLayout) rootView, insetsTarget, back, vipInstructions, vipManager,
                avatarView, nickNameView, vipBadgeView, vipTimeView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
