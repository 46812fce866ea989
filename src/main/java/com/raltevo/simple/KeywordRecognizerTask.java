/*
 * Runnable that adds the listener to KeywordRecognizer.a and then calls KeywordRecognizer.a with
 * the recognizer and the listener's a_5 value. The result of that call goes to
 * Contracts.throwIfFail, so any failure surfaces as an exception on the thread that runs the task.
 */
package com.raltevo.simple;

import com.microsoft.cognitiveservices.speech.KeywordRecognizer;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public class KeywordRecognizerTask implements Runnable {
    public final KeywordRecognizer recognizer;

    public final KeywordRecognizer listener;

    @Override
    public void run() {
        KeywordRecognizer.a.add(listener);
        Contracts.throwIfFail(KeywordRecognizer.a(recognizer, listener.a_5.getValue()));
    }

    public KeywordRecognizerTask(final KeywordRecognizer recognizer, final KeywordRecognizer listener) {
        this.recognizer = recognizer;
        this.listener = listener;
    }
}
