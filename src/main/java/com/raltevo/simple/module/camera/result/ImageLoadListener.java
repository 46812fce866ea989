package com.raltevo.simple.module.camera.result;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.raltevo.simple.ActivityCameraResultBinding;
import com.raltevo.simple.ContentResultBinding;
import com.raltevo.simple.GlideException;
import com.raltevo.simple.R;
import com.raltevo.simple.RequestListener;
import com.raltevo.simple.Target;

/**
 * Glide listener for the camera result image; starts OCR once the bitmap is loaded.
 */
public final class ImageLoadListener implements RequestListener {
    public final CameraResultActivity activity;

    public ImageLoadListener(CameraResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Assumes the request loads a Bitmap; any other resource type fails this cast.
        Bitmap bitmap = (Bitmap) resource;
        ActivityCameraResultBinding binding = (ActivityCameraResultBinding) activity.binding;
        ContentResultBinding contentResult = binding != null ? binding.contentResult : null;
        View contentView = contentResult != null ? contentResult.contentView : null;
        if (contentView != null) {
            // Paints the content area black behind the loaded image.
            contentView.setBackgroundResource(R.color.black);
        }
        CameraResultViewModel viewModel = activity.viewModel;
        if (viewModel != null) {
            // OCR runs only when a view model is present; without one the image is shown but not
            // recognized.
            viewModel.handleAction(new CameraResultAction.OcrAction(bitmap));
        }
        // Returning false lets Glide still set the resource on its target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Clears the loading state so a failed load does not leave the spinner running.
        activity.setLoading(false);
        // Returning false leaves the failure for Glide to handle normally.
        return false;
    }
}
