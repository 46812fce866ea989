package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for fragment_setting: the settings page (VIP entry, profile, playback settings and
 * the rows that open other screens), with no variables.
 */
public class FragmentSettingBinding extends ViewDataBinding {

    /**
     * View ids to array slots 1 to 19. Slot 0 is the root, hence the count of 20 passed to
     * mapBindings. A new view needs a new slot here, a higher count and a field assignment in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vipCenterLayout, 1);
        sViewsWithIds.put(R.id.vipBadgeImage, 2);
        sViewsWithIds.put(R.id.vipTitleText, 3);
        sViewsWithIds.put(R.id.vipDescText, 4);
        sViewsWithIds.put(R.id.vipButtonText, 5);
        sViewsWithIds.put(R.id.profileLayout, 6);
        sViewsWithIds.put(R.id.avatarImage, 7);
        sViewsWithIds.put(R.id.nicknameText, 8);
        sViewsWithIds.put(R.id.accountStatusText, 9);
        sViewsWithIds.put(R.id.autoPlaySwitch, 10);
        sViewsWithIds.put(R.id.speedSeekBar, 11);
        sViewsWithIds.put(R.id.recommendSwitch, 12);
        sViewsWithIds.put(R.id.payTypeLayout, 13);
        sViewsWithIds.put(R.id.renewalLayout, 14);
        sViewsWithIds.put(R.id.contactLayout, 15);
        sViewsWithIds.put(R.id.complaintLayout, 16);
        sViewsWithIds.put(R.id.languageLayout, 17);
        sViewsWithIds.put(R.id.languageHintView, 18);
        sViewsWithIds.put(R.id.debugLayout, 19);
    }

    @NonNull
    public final android.view.View vipCenterLayout;

    @NonNull
    public final android.widget.ImageView vipBadgeImage;

    @NonNull
    public final android.widget.TextView vipTitleText;

    @NonNull
    public final android.widget.TextView vipDescText;

    @NonNull
    public final android.widget.TextView vipButtonText;

    @NonNull
    public final android.view.View profileLayout;

    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final android.widget.TextView nicknameText;

    @NonNull
    public final android.widget.TextView accountStatusText;

    @NonNull
    public final android.view.View autoPlaySwitch;

    @NonNull
    public final com.raltevo.simple.widget.BubbleSeekBar speedSeekBar;

    @NonNull
    public final android.view.View recommendSwitch;

    @NonNull
    public final android.view.View payTypeLayout;

    @NonNull
    public final android.view.View renewalLayout;

    @NonNull
    public final android.view.View contactLayout;

    @NonNull
    public final android.view.View complaintLayout;

    @NonNull
    public final android.view.View languageLayout;

    @NonNull
    public final android.view.View languageHintView;

    @NonNull
    public final android.view.View debugLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    /**
     * Each cast must match the view's class in the layout, or construction fails with a
     * ClassCastException. The rows kept as plain View can change class in the layout without
     * touching this code.
     */
    private FragmentSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        vipCenterLayout = (android.view.View) bindings[1];
        vipBadgeImage = (android.widget.ImageView) bindings[2];
        vipTitleText = (android.widget.TextView) bindings[3];
        vipDescText = (android.widget.TextView) bindings[4];
        vipButtonText = (android.widget.TextView) bindings[5];
        profileLayout = (android.view.View) bindings[6];
        avatarImage = (android.widget.ImageView) bindings[7];
        nicknameText = (android.widget.TextView) bindings[8];
        accountStatusText = (android.widget.TextView) bindings[9];
        autoPlaySwitch = (android.view.View) bindings[10];
        // speedSeekBar is the only field with a custom widget type, so this id must be a
        // BubbleSeekBar (or a subclass) in the layout.
        speedSeekBar = (com.raltevo.simple.widget.BubbleSeekBar) bindings[11];
        recommendSwitch = (android.view.View) bindings[12];
        payTypeLayout = (android.view.View) bindings[13];
        renewalLayout = (android.view.View) bindings[14];
        contactLayout = (android.view.View) bindings[15];
        complaintLayout = (android.view.View) bindings[16];
        languageLayout = (android.view.View) bindings[17];
        languageHintView = (android.view.View) bindings[18];
        debugLayout = (android.view.View) bindings[19];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, where DataBindingUtil.getBinding finds it later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks for a rebind. Nothing is bound, so that pass only clears
     * the flag again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * The layout has no variables, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
