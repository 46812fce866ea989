/*
 * A Lottie animation view used as a hold-to-record button. startRecording vibrates, plays the
 * animation, reports onRecordStart and moves to STATE_WANT_TO_RECORDING. While recording, touch
 * moves inside the view keep that state and moves outside switch to STATE_CANCEL. Lifting the
 * finger calls endRecording, which reports onFinish or onCancel by state, rewinds the animation
 * and returns to STATE_RECORDING. Nothing in this class calls startRecording, so touches change
 * nothing until a caller has invoked it.
 */
package com.raltevo.simple.widget;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public class AudioRecorderView extends LottieAnimationView {

    public Vibrator vibrator;

    /**
     * Names and callbacks pair as coded: STATE_RECORDING reports onIdle, STATE_WANT_TO_RECORDING
     * reports onRecording, and STATE_CANCEL reports onCancelWarning.
     */
    public int state = STATE_RECORDING;
    // 已经开始录音
    public boolean recording = false;

    public AudioRecorderView(Context context) {
        this(context, null);
    }

    public AudioRecorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private static final int STATE_RECORDING = 1;
    private static final int STATE_CANCEL = 3;
    private static final int STATE_WANT_TO_RECORDING = 2;

    /**
     * With no listener the state is not stored at all. Callbacks fire only on a real change, and a
     * value outside the three constants is stored without any callback.
     */
    public final void setState(int state) {
        if (listener == null) {
            return;
        }

        if (this.state != state) {
            this.state = state;
            switch (state) {
                case STATE_RECORDING:
                    listener.onIdle();
                    break;

                case STATE_WANT_TO_RECORDING:
                    listener.onRecording();
                    break;

                case STATE_CANCEL:
                    listener.onCancelWarning();
                    break;
            }
        }
    }

    public int getCurState() {
        return state;
    }

    public interface RecorderListener {
        void onRecording();

        void onCancelWarning();

        void onIdle();

        void onFinish();

        void onCancel();

        void onRecordStart(View view);
    }

    public void endRecording() {
        // Only the two active states report an outcome; from STATE_RECORDING neither onFinish nor
        // onCancel fires.
        if (state == STATE_WANT_TO_RECORDING) {
            if (listener != null) {
                listener.onFinish();
            }
        } else if (state == STATE_CANCEL) {
            if (listener != null) {
                listener.onCancel();
            }
        }
        cancelAnimation();
        setProgress(0f);
        recording = false;
        // Fires onIdle when leaving an active state, after the finish or cancel callback.
        setState(STATE_RECORDING);
    }

    public void startRecording() {
        if (vibrator != null) {
            // Buzzes for 100 ms when the service exists.
            vibrator.vibrate(100);
        }
        recording = true;
        playAnimation();
        if (listener != null) {
            listener.onRecordStart(this);
        }
        setState(STATE_WANT_TO_RECORDING);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    // Coordinates are relative to the view, so a finger past any edge cancels, and
                    // moving back inside restores the recording state.
                    if (x < 0 || x > getWidth() || y < 0 || y > getHeight() + 0) {
                        setState(STATE_CANCEL);
                    } else {
                        setState(STATE_WANT_TO_RECORDING);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (recording) {
                    endRecording();
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    public RecorderListener listener;

    public void setOnRecorderListener(RecorderListener listener) {
        this.listener = listener;
    }
}
