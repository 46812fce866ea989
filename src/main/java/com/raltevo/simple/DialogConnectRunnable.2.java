package com.raltevo.simple;

import com.microsoft.cognitiveservices.speech.dialog.DialogServiceConnector;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public class DialogConnectRunnable implements Runnable {
    public final DialogServiceConnector owner;
    public final DialogServiceConnector connector;

    public DialogConnectRunnable(DialogServiceConnector dialogServiceConnector, DialogServiceConnector dialogServiceConnector2) {
        this.owner = dialogServiceConnector;
        this.connector = dialogServiceConnector2;
    }

    /**
     * Adds connector to DialogServiceConnector.a before calling d with the owner and a_6's value.
     * throwIfFail turns a failing result into an exception.
     */
    @Override
    public void run() {
        DialogServiceConnector.a.add(this.connector);
        Contracts.throwIfFail(DialogServiceConnector.d(this.owner, this.connector.a_6.getValue()));
    }
}
