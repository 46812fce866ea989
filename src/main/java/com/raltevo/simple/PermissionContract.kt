package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/** Picks one picture from the gallery; the result is its address, or null when none was picked. */
class PermissionContract : ActivityResultContract<String, Uri?>() {
    /**
     * The input string is not used; the picker always asks for images.
     */
    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")

    /**
     * A cancel, or an OK without data, both give null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
