package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by two login dialogs whose layouts have a text, a cancel button and an action
 * button. Kind 0 is dialog_acc_bind (AccountBindDialog): [body], [cancel], [toBind]. Kind 1 is
 * dialog_login_alter (LoginAgreeDialog): [agree], [cancel], [info]. The fields of the other kind
 * are null.
 */
public final class AccountBindBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    public final AppCompatTextView body;

    public final AppCompatTextView toBind;

    public final AppCompatTextView agree;

    public final AppCompatTextView info;

    public final AppCompatTextView cancel;

    /**
     * @param first  body (kind 0) or agree button (kind 1)
     * @param third  bind button (kind 0) or info text (kind 1)
     */
    public AccountBindBinding(@NonNull FrameLayout rootView, AppCompatTextView first, AppCompatTextView cancel,
            AppCompatTextView third, int kind) {
        this.rootView = rootView;
        // cancel is shared by both kinds and is never nulled here.
        this.cancel = cancel;
        // Only the fields of the given kind are set. Any kind other than 0 counts as kind 1, so
        // callers must null-check the fields of the dialog they did not build.
        this.body = kind == 0 ? first : null;
        this.toBind = kind == 0 ? third : null;
        this.agree = kind == 0 ? null : first;
        this.info = kind == 0 ? null : third;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
