package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for phone_dialog (the contact-us dialog: phone number, service hours, confirm and close),
 * with no variables. The layout is not a data binding layout, so it is bound with {@link #bind}.
 */
public class PhoneDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView phoneView;
    @NonNull
    public final AppCompatTextView timeView;
    @NonNull
    public final AppCompatTextView confirmView;
    @NonNull
    public final AppCompatImageView closeView;

    private PhoneDialogBinding(@NonNull View root) {
        // No binding component and no observable fields, hence 0.
        super(null, root, 0);
        phoneView = root.findViewById(R.id.phone_dialog_phone);
        timeView = root.findViewById(R.id.phone_dialog_time);
        confirmView = root.findViewById(R.id.phone_dialog_confirm);
        closeView = root.findViewById(R.id.phone_dialog_close);
    }

    @NonNull
    public static PhoneDialogBinding bind(@NonNull View root) {
        return new PhoneDialogBinding(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as nothing can become pending.
        return false;
    }
}
