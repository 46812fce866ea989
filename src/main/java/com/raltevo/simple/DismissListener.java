/*
 * Pairs an owner with a target whose types depend on which constructor was used: onOwnerEvent
 * removes a RegisteredObserver from its ObserverHost, and dismissDialog first notifies the
 * DialogOwner's controller and then dismisses the Dialog.
 */
package com.raltevo.simple;

import android.app.Dialog;

import androidx.annotation.NonNull;

public final class DismissListener implements OwnerObserver {
    public final Object owner;
    public final Object target;

    public DismissListener(DialogOwner dialogOwner, Dialog dialog) {
        this.owner = dialogOwner;
        this.target = dialog;
    }

    public DismissListener(ObserverHost host, RegisteredObserver observer) {
        this.owner = host;
        this.target = observer;
    }

    /**
     * This works only on instances made by the ObserverHost constructor; on others the casts throw
     * a ClassCastException.
     */
    @Override
    public void onOwnerEvent(@NonNull LifecycleSource source) {
        ((ObserverHost) this.owner).observers.remove((RegisteredObserver) this.target);
    }

    public void dismissDialog() {
        ((DialogOwner) this.owner).controller.onDialogDismiss();
        // The controller is notified even when the dialog is no longer showing, but dismiss is
        // called only while it is showing.
        if (((Dialog) this.target).isShowing()) {
            ((Dialog) this.target).dismiss();
        }
    }
}
