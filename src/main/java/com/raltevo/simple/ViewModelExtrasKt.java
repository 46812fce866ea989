/*
 * Returns CreationExtras.Empty whatever owner is passed, so callers get no extras from the owner's
 * default factory.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtrasKt {
    public static @NonNull CreationExtras defaultCreationExtras(HasDefaultViewModelProviderFactory owner) {
        return CreationExtras.Empty.INSTANCE;
    }
}
