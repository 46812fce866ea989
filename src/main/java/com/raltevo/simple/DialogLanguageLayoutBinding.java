package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding for dialog_language_layout: the language picker sheet (title bar, search field,
 * language list with its loading and load-failed views over it), with no variables.
 */
public class DialogLanguageLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each child id to its slot in the bindings array; slot 0 is the root, so children
        // take slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
        sViewsWithIds.put(R.id.search_input, 5);
        sViewsWithIds.put(R.id.clear_button, 6);
        sViewsWithIds.put(R.id.cancel_text, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.search_button, 9);
        sViewsWithIds.put(R.id.loading_layout, 10);
        sViewsWithIds.put(R.id.loading_image, 11);
        sViewsWithIds.put(R.id.empty_layout, 12);
        sViewsWithIds.put(R.id.error_image, 13);
    }

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView confirmButton;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView searchButton;

    @NonNull
    public final FrameLayout loadingLayout;

    @NonNull
    public final AppCompatImageView loadingImage;

    @NonNull
    public final FrameLayout emptyLayout;

    @NonNull
    public final AppCompatImageView errorImage;

    /**
     * All bits set until invalidateAll in the constructor narrows it to the single flag.
     */
    private long mDirtyFlags = -1;

    public DialogLanguageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 ids above. These numbers and the indices read in the
        // constructor must agree, or a cast picks up the wrong view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private DialogLanguageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast assumes the view type declared in the layout; a mismatch fails here with
        // ClassCastException.
        this.container = (LinearLayout) bindings[1];
        this.closeButton = (AppCompatImageView) bindings[2];
        this.titleView = (AppCompatTextView) bindings[3];
        this.confirmButton = (AppCompatTextView) bindings[4];
        this.searchInput = (AppCompatEditText) bindings[5];
        this.clearButton = (AppCompatImageView) bindings[6];
        this.cancelText = (AppCompatTextView) bindings[7];
        this.recyclerView = (RecyclerView) bindings[8];
        this.searchButton = (AppCompatTextView) bindings[9];
        this.loadingLayout = (FrameLayout) bindings[10];
        this.loadingImage = (AppCompatImageView) bindings[11];
        this.emptyLayout = (FrameLayout) bindings[12];
        this.errorImage = (AppCompatImageView) bindings[13];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // No layout variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate; only the pending state ends.
            mDirtyFlags = 0;
        }
    }
}
