/*
 * Runs one of two static VideoCapture calls on the stored capture, on whatever thread or executor
 * calls run: action 0 calls d, and any other value calls h.
 */
package com.raltevo.simple;

import androidx.camera.core.VideoCapture;

public final class VideoCaptureRunnable implements Runnable {

    public final int action;
    public final VideoCapture videoCapture;

    public VideoCaptureRunnable(VideoCapture vc, int actionId) {
        action = actionId;
        videoCapture = vc;
    }

    @Override
    public final void run() {
        // Any nonzero action, including a negative one, takes the h branch.
        switch (action) {
            case 0:
                VideoCapture.d(videoCapture);
                return;
            default:
                VideoCapture.h(videoCapture);
                return;
        }
    }
}
