package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Data binding for fragment_text_translation_layout: the text translation page, with no variables;
 * it contains the bindings of the two VIP areas it includes.
 */
public class FragmentTextTranslationLayoutBinding extends FragmentTranslateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The includes sit under root slot 0. The two VIP layouts take slots 27 and 28, which is
        // why the view ids skip from 26 to 29.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0,
                new String[] {"layout_home_vip_timing", "layout_home_vip_count_time_end"},
                new int[] {27, 28},
                new int[] {R.layout.layout_home_vip_timing, R.layout.layout_home_vip_count_time_end});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topContainer, 1);
        sViewsWithIds.put(R.id.sourceLabel, 2);
        sViewsWithIds.put(R.id.targetImage, 3);
        sViewsWithIds.put(R.id.targetLabel, 4);
        sViewsWithIds.put(R.id.historyButton, 5);
        sViewsWithIds.put(R.id.inputEdit, 6);
        sViewsWithIds.put(R.id.clearImage, 7);
        sViewsWithIds.put(R.id.actionButton, 8);
        sViewsWithIds.put(R.id.loadingAnimation, 9);
        sViewsWithIds.put(R.id.decorAnimation, 10);
        sViewsWithIds.put(R.id.resultCard, 11);
        sViewsWithIds.put(R.id.resultText, 12);
        sViewsWithIds.put(R.id.secondaryText, 13);
        sViewsWithIds.put(R.id.resultAnimation, 14);
        sViewsWithIds.put(R.id.secondaryAnimation, 15);
        sViewsWithIds.put(R.id.speakButton, 16);
        sViewsWithIds.put(R.id.copyImage, 17);
        sViewsWithIds.put(R.id.shareImage, 18);
        sViewsWithIds.put(R.id.closeButton, 19);
        sViewsWithIds.put(R.id.errorBanner, 20);
        sViewsWithIds.put(R.id.errorTitle, 21);
        sViewsWithIds.put(R.id.errorMessage, 22);
        sViewsWithIds.put(R.id.historyList, 23);
        sViewsWithIds.put(R.id.bottomBar, 24);
        sViewsWithIds.put(R.id.inputBackIcon, 25);
        sViewsWithIds.put(R.id.starButton, 26);
        sViewsWithIds.put(R.id.clipboardContainer, 29);
        sViewsWithIds.put(R.id.clipboardText, 30);
        sViewsWithIds.put(R.id.copyButton, 31);
    }

    private long mDirtyFlags = -1;

    public FragmentTextTranslationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is one above the highest slot, 31 (copyButton).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private FragmentTextTranslationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentTranslateBinding's parameter order, not slot order. Slots 27
        // and 28 hold the bindings mapBindings created for the includes, not views.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[8],
                (ConstraintLayout) bindings[24], (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[17],
                (LottieAnimationView) bindings[10], (ConstraintLayout) bindings[20],
                (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[21],
                (AppCompatImageView) bindings[5], (RecyclerView) bindings[23],
                (AppCompatEditText) bindings[6], (LottieAnimationView) bindings[9],
                (LottieAnimationView) bindings[14], (ConstraintLayout) bindings[11],
                (AppCompatTextView) bindings[12], (LottieAnimationView) bindings[15],
                (AppCompatTextView) bindings[13], (AppCompatImageView) bindings[18],
                (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[16],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4],
                (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[25],
                (AppCompatImageView) bindings[26], (LayoutHomeVipTimingBinding) bindings[27],
                (LayoutHomeVipCountTimeEndBinding) bindings[28], (ConstraintLayout) bindings[29],
                (AppCompatTextView) bindings[30], (AppCompatImageView) bindings[31]);
        // Makes this binding their container, so their rebind requests go through it.
        setContainedBinding(this.resultBinding);
        setContainedBinding(this.vipTimeEnd);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The included bindings are invalidated too, so one call marks the whole tree dirty.
        resultBinding.invalidateAll();
        vipTimeEnd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either included one still has work. Only the own-flag check
        // runs under the lock.
        return resultBinding.hasPendingBindings() || vipTimeEnd.hasPendingBindings();
    }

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
        // Runs each included binding's pending pass after this binding's own flags are cleared.
        executeBindingsOn(resultBinding);
        executeBindingsOn(vipTimeEnd);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so anything they observe follows this page's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        resultBinding.setLifecycleOwner(lifecycleOwner);
        vipTimeEnd.setLifecycleOwner(lifecycleOwner);
    }
}
