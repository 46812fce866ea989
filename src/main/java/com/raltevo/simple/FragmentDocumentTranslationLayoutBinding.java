package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Data binding for fragment_document_translation_layout: the document translation page, with no
 * variables.
 */
public class FragmentDocumentTranslationLayoutBinding extends DocTransLayoutBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number indexes the bindings array below, and slot 0 is the root.
        sViewsWithIds.put(R.id.insetsView, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.historyTitle, 3);
        sViewsWithIds.put(R.id.historyButton, 4);
        sViewsWithIds.put(R.id.sourceLanguageText, 5);
        sViewsWithIds.put(R.id.targetLanguageText, 6);
        sViewsWithIds.put(R.id.openDocButton, 7);
        sViewsWithIds.put(R.id.translateButton, 8);
        sViewsWithIds.put(R.id.clearButton, 9);
        sViewsWithIds.put(R.id.progressContainer, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.lottieView, 12);
        sViewsWithIds.put(R.id.emptyView, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        // These two slots become fileIconView and fileNameView.
        sViewsWithIds.put(R.id.doc_file_icon, 15);
        sViewsWithIds.put(R.id.doc_file_name, 16);
    }

    private long mDirtyFlags = -1;

    public FragmentDocumentTranslationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 17 slots: the root plus the 16 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentDocumentTranslationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not slot order. For example,
        // backButton is slot 2 but clearButton is slot 9. A wrong index either fails the cast or
        // binds the wrong view.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[9], (ConstraintLayout) bindings[13],
                (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[3],
                (View) bindings[1], (LottieAnimationView) bindings[12],
                (AppCompatTextView) bindings[7], (ProgressBar) bindings[11],
                (ConstraintLayout) bindings[10], (RecyclerView) bindings[14],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[8], (AppCompatImageView) bindings[15],
                (AppCompatTextView) bindings[16]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // All flags are set, so the first rebind runs.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, every variable id is refused.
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
