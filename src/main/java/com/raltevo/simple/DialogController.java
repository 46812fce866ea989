/*
 * Dialog whose show and cancel go to a RetryHelper built from the application and this dialog.
 */
package com.raltevo.simple;

import android.app.Application;

public class DialogController extends BaseDialog {
    public final RetryHelper controller;

    public DialogController(Application app) {
        controller = new RetryHelper(app, this);
        // The helper is enabled and given an ApplicationHolder over the same application before
        // any call to show.
        controller.enabled = true;
        controller.delegate = new ApplicationHolder(app);
    }

    @Override
    public void show() {
        controller.show();
    }

    @Override
    public void cancel() {
        // Cancelling maps to the helper's dismiss.
        controller.dismiss();
    }
}
