package com.raltevo.simple;

import com.microsoft.cognitiveservices.speech.dialog.DialogServiceConnector;
import com.microsoft.cognitiveservices.speech.util.Contracts;

/**
 * Adds the second connector to the shared set, then connects the first one to the second
 * connector's handle.
 */
public class DialogConnectRunnable implements Runnable {
    public final DialogServiceConnector connector;
    public final DialogServiceConnector secondConnector;

    @Override
    public void run()
    {
        DialogServiceConnector.a.add(secondConnector);
        // A failed native result code becomes an exception thrown from run.
        Contracts.throwIfFail(DialogServiceConnector.b(this.connector, secondConnector.a_6.getValue()));
    }

    public DialogConnectRunnable(DialogServiceConnector connector, DialogServiceConnector secondConnector) {
        this.connector = connector;
        this.secondConnector = secondConnector;
    }
}
