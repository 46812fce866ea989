/*
 * Reacts to playback events for a translation page. It shows the page's loading animation when
 * playback is prepared and hides it when playback completes. On error it shows a network toast and
 * deletes the cached file at filePath, if a path was given.
 */
package com.raltevo.simple;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;

public final class DownloadCallback extends DownloadCallbackHolder.PlaybackListener {
	public final TextTranslationPage owner;
	public final String filePath;
	public final Context context;

	public DownloadCallback(final TextTranslationPage textPage, final String filePath, final Context context) {
		owner = textPage;
		this.filePath = filePath;
		this.context = context;
	}

	@Override
	public void onPlaybackPrepared() {
		owner.setLoadingAnimation(true);
	}

	@Override
	public void onPlaybackCompleted() {
		owner.setLoadingAnimation(false);
	}

	@Override
	public void onPlaybackError() {
		ToastUtils2.showResourceToast(R.string.audio_check_network);
		if (filePath != null) {
			FileCacheHelper.deleteCacheFile(context, new File(filePath));
		}
	}

	@Override
	public void onPlaybackReleased() {
		final int defaultPosition = TextTranslationPage.defaultPosition;
		// After release the animation is stopped and left fully visible on its final frame;
		// nothing happens when the page has no binding or no animation view.
		final FragmentTranslateBinding binding = (FragmentTranslateBinding) owner.binding;
		if (binding != null) {
			final LottieAnimationView loadingAnim = binding.loadingAnimation;
			if (loadingAnim != null) {
				loadingAnim.cancelAnimation();
				loadingAnim.setAlpha(1.0f);
				loadingAnim.setProgress(1.0f);
			}
		}
	}
}
