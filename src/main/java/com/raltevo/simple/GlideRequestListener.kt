package com.raltevo.simple

import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.raltevo.simple.module.camera.result.CameraResultActivity

/**
 * Loads the translated picture over the original photo on the camera result page. Once it is in,
 * it is kept as the page's result drawable (the one saved and toggled to) and the original photo
 * underneath is hidden; a failed load ends the loader and shows the empty-result toast.
 */
class GlideRequestListener(private val activity: CameraResultActivity) : RequestListener<GifDrawable> {

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Kept on the page before the photo is hidden, so the page has the translated drawable to
        // save or toggle to.
        activity.placeholderDrawable = resource
        activity.count = 1
        // If the binding or its content is null, nothing is hidden and the photo stays visible.
        activity.binding?.content?.imageView?.visibility = View.INVISIBLE
        // False lets Glide put the drawable into the target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        // The loader ends only on failure here.
        activity.setLoading(false)
        ToastUtils2.showResourceToast(R.string.invalid_result)
        // False leaves the target's own failure handling to Glide.
        return false
    }
}
