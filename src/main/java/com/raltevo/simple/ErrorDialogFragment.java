/*
 * DialogFragment that shows the dialog set on its dialog field, else a lazily built empty
 * AlertDialog, and forwards cancels to an optional listener.
 */
package com.raltevo.simple;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class ErrorDialogFragment extends DialogFragment {

    /** Created on demand when no dialog has been set. */
    @Nullable
    public Dialog fallbackDialog;

    public DialogInterface.OnCancelListener cancelListener;

    public Dialog dialog;

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (dialog != null) {
            return dialog;
        }
        // With no supplied dialog the fragment stops showing its own dialog, yet still returns the
        // fallback because onCreateDialog must not return null.
        setShowsDialog(false);
        // The fallback is built once and reused on later calls.
        if (fallbackDialog == null) {
            Activity activity = this.getActivity();
            // Fails with NullPointerException when the fragment is not attached to an activity.
            Objects.requireNonNull(activity, "null reference");
            fallbackDialog = new AlertDialog.Builder(activity).create();
        }
        return fallbackDialog;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }

}
