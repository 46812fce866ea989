package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Data binding for activity_renewal_manager: the renewal manager screen (back button, user name,
 * avatar, VIP tag and state, a two-tab radio group over a pager), with no variables. The views are
 * also reachable under the names the two renewal manager pages use.
 */
public class ActivityRenewalManagerBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the array mapBindings fills; slot 0 is the root, so ids start at 1.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.renewal_user_avatar, 2);
        sViewsWithIds.put(R.id.person_name, 3);
        sViewsWithIds.put(R.id.ivSubVipTag, 4);
        sViewsWithIds.put(R.id.vip_state, 5);
        sViewsWithIds.put(R.id.radio_group, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView personName;
    @NonNull
    public final ImageView ivSubVipTag;
    @NonNull
    public final TextView vipState;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final ViewPager2 viewPager;

    /** {@link #backButton}, under the name of the app's renewal page. */
    @NonNull
    public final ImageView ivAvatar;
    /** {@link #avatar}, under the name of the app's renewal page. */
    @NonNull
    public final ImageView ivLogo;
    /** {@link #personName}, under the name of the app's renewal page. */
    @NonNull
    public final TextView tvTitle;
    /** {@link #vipState}, under the name of the app's renewal page. */
    @NonNull
    public final TextView tvSubtitle;

    /**
     * All bits set, so bindings count as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityRenewalManagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven id'd views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityRenewalManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.avatar = (ImageView) bindings[2];
        this.personName = (TextView) bindings[3];
        this.ivSubVipTag = (ImageView) bindings[4];
        this.vipState = (TextView) bindings[5];
        this.radioGroup = (RadioGroup) bindings[6];
        this.viewPager = (ViewPager2) bindings[7];
        // The aliases point at the same view objects, so a listener set through either name lands
        // on one view.
        this.ivAvatar = this.backButton;
        this.ivLogo = this.avatar;
        this.tvTitle = this.personName;
        this.tvSubtitle = this.vipState;
        ((LinearLayout) bindings[0]).setTag(null);
        // Links the root to this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityRenewalManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached; the caller places the root, e.g. with setContentView.
        return DataBindingUtil.inflate(inflater, R.layout.activity_renewal_manager, null, false);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices with no variables; any nonzero value means a rebind is pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; this only clears the dirty state so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
