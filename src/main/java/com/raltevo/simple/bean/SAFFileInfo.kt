/*
 * Pairs a file's name and size text with an optional, reassignable Uri.
 */
package com.raltevo.simple.bean

import android.net.Uri

data class SAFFileInfo(val name: String, val size: String, var fileUri: Uri? = null)
