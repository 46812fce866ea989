/*
 * Reacts to text-to-speech upload events for a TextTranslationPage by switching its animations and
 * playing the returned audio file.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

public final class SplashAdCallback extends TtsUploadManager.TtsListener {

    @Override
    public void onComplete() {
        ToastUtils2.showResourceToast(2131821413);
        // The loading animation is reset only when the binding and view exist; alpha 1 and
        // progress 1 leave it fully shown on its last frame.
        owner.setPrimaryAnimation(false);
        if (owner.binding != null && owner.binding.loadingAnimation != null) {
            owner.binding.loadingAnimation.cancelAnimation();
            owner.binding.loadingAnimation.setAlpha(1.0F);
            owner.binding.loadingAnimation.setProgress(1.0F);
        }
    }

    @Override
    public void onStart() {
        owner.setLoadingAnimation(false);
        owner.setPrimaryAnimation(true);
    }

    /**
     * Plays the given file once the fragment is resumed.
     */
    @Override
    public void onSuccess(String word, String file) {
        owner.setPrimaryAnimation(false);
        // If the page is not resumed at this moment, or has no context, the file is not played and
        // nothing retries it later.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            Context context = owner.getContext();
            if (context != null) {
                AudioPlayer.getInstance().play(context, file, new DownloadCallback(owner, file, context));
            }
        }
    }

    public final TextTranslationPage owner;

    public SplashAdCallback(TextTranslationPage owner) {
        this.owner = owner;
    }
}
