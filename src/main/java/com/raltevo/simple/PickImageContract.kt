/*
 * Opens the system picker for any image type and turns its result into a Uri.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class PickImageContract : ActivityResultContract<String, Uri>() {
    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_PICK).setType("image/*")
    }

    /**
     * Never returns null: a non-OK result and an OK result without data both give the same
     * Uri.parse("") fallback.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri {
        if (resultCode == Activity.RESULT_OK) {
            return intent?.data ?: Uri.parse("")
        }
        return Uri.parse("")
    }
}
