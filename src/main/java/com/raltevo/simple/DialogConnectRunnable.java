package com.raltevo.simple;

import com.microsoft.cognitiveservices.speech.dialog.DialogServiceConnector;
import com.microsoft.cognitiveservices.speech.util.Contracts;

/**
 * Adds the second connector to the shared set, then connects the first one to the second
 * connector's handle: through b in mode 0, through d in mode 1.
 */
public class DialogConnectRunnable implements Runnable {
    public final DialogServiceConnector connector;
    public final DialogServiceConnector secondConnector;
    public final int mode;

    @Override
    public void run()
    {
        DialogServiceConnector.a.add(secondConnector);
        // A failed native result code becomes an exception thrown from run.
        if (mode == 1) {
            Contracts.throwIfFail(DialogServiceConnector.d(this.connector, this.secondConnector.a_6.getValue()));
            return;
        }
        Contracts.throwIfFail(DialogServiceConnector.b(this.connector, secondConnector.a_6.getValue()));
    }

    public DialogConnectRunnable(DialogServiceConnector connector, DialogServiceConnector secondConnector) {
        this(connector, secondConnector, 0);
    }

    public DialogConnectRunnable(DialogServiceConnector connector, DialogServiceConnector secondConnector, int mode) {
        this.connector = connector;
        this.secondConnector = secondConnector;
        this.mode = mode;
    }
}
