/*
 * Reacts to a text-to-speech upload for a TextTranslationPage. On start it switches the decor
 * animation off and the secondary animation on. On completion it shows a toast, stops the
 * secondary animation and leaves the decor animation on its final frame. On success it stops the
 * secondary animation and, while the page is resumed and has a context, plays the returned audio.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadCallback extends TtsUploadManager.TtsListener {
    public final TextTranslationPage owner;

    public LoadCallback(TextTranslationPage page) {
        this.owner = page;
    }

    @Override
    public void onComplete() {
        // Shows the message stored under this string resource id.
        ToastUtils2.showResourceToast(2131821413);
        TextTranslationPage translateFragment = this.owner;
        translateFragment.setSecondaryAnimation(false);
        FragmentTranslateBinding inputBinding = this.owner.binding;
        // When the page has no binding, only the toast and the animation flag change.
        if (inputBinding != null) {
            LottieAnimationView imageView = inputBinding.decorAnimation;
            if (imageView != null) {
                // Cancels first, then sets full alpha and progress 1, so the animation rests fully
                // visible on its last frame.
                imageView.cancelAnimation();
                imageView.setAlpha(1.0f);
                imageView.setProgress(1.0f);
            }
        }
    }

    @Override
    public void onStart() {
        // Turns the decor animation off before the secondary one starts, so the two do not show
        // together.
        this.owner.setDecorAnimation(false);
        this.owner.setSecondaryAnimation(true);
    }

    @Override
    public void onSuccess(String str, String str2) {
        TextTranslationPage translateFragment = this.owner;
        translateFragment.setSecondaryAnimation(false);
        // Audio plays only when the page is RESUMED; in any other state the result is dropped
        // after the animation stops.
        if (this.owner.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            TextTranslationPage translateFragment2 = this.owner;
            Context context = translateFragment2.getContext();
            // Without a context nothing is played.
            if (context == null) {
                return;
            }
            // The second string is both the audio source and part of the callback's state.
            AudioPlayer.getInstance().play(context, str2, new AudioPlaybackCallback(translateFragment2, str2, context));
        }
    }
}
