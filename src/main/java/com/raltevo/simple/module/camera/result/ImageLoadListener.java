/*
 * Glide listener for the camera result screen: when the bitmap loads it turns the content
 * background black and hands the bitmap to the view model as an OCR action; when loading fails it
 * only clears the loading state.
 */
package com.raltevo.simple.module.camera.result;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.raltevo.simple.ActivityCameraResultBinding;
import com.raltevo.simple.ContentResultBinding;
import com.bumptech.glide.load.engine.GlideException;
import com.raltevo.simple.R;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Bitmap> {
    public final CameraResultActivity activity;

    public ImageLoadListener(CameraResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = resource;
        ActivityCameraResultBinding binding = activity.binding;
        // Each step of the binding chain may be null, so the background change is skipped rather
        // than crashing.
        ContentResultBinding contentResult = binding != null ? binding.content : null;
        View contentView = contentResult != null ? contentResult.contentView : null;
        if (contentView != null) {
            contentView.setBackgroundResource(R.color.black);
        }
        CameraResultViewModel viewModel = activity.getViewModel();
        // With no view model, OCR is not started and the black background stays.
        if (viewModel != null) {
            viewModel.handleAction(new CameraResultAction.DoOcrAction(bitmap));
        }
        // Returning false lets Glide go on to deliver the bitmap to the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Only the loading flag is reset; no OCR runs for a failed load.
        activity.setLoading(false);
        // Returning false lets Glide also pass the failure on to the target.
        return false;
    }
}
