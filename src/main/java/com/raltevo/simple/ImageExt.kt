package com.raltevo.simple

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads an image (a URL, a file, or a drawable id) into this view, showing [placeholder] while
 * loading and when it fails.
 */
fun ImageView.setImageToUi(source: Any?, placeholder: Int) {
    // Glide.with(this) ties the load to the view's lifecycle. A null source shows the placeholder
    // through the error drawable.
    Glide.with(this).load(source).placeholder(placeholder).error(placeholder).into(this)
}
