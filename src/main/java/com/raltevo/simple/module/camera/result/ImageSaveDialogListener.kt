/*
 * Handles the three buttons of a dialog. The first button sends a copy action and the third sends
 * a share action. Confirming a save renders the activity's placeholder drawable to a bitmap and
 * stores it as a JPEG in the shared images collection. The save runs at once when write-storage
 * permission is held. Otherwise an explanation dialog is shown and the same closure is handed to
 * CameraPermissionCallback. The save goes through these steps: build the bitmap, name it after the
 * current time, fill MediaStore fields that differ on Android Q and later, insert a row (retrying
 * after removing a stale one), stream the bytes, and roll back the row if writing fails.
 */
package com.raltevo.simple.module.camera.result

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import com.raltevo.simple.AppConstants
import com.raltevo.simple.AppContextHolder
import com.raltevo.simple.CameraPermissionCallback
import com.raltevo.simple.DateFormatUtils
import com.raltevo.simple.DialogHolder
import com.raltevo.simple.PermissionChecker
import com.raltevo.simple.PermissionDescDialog
import com.raltevo.simple.R
import com.raltevo.simple.ToastUtils2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImageSaveDialogListener(
    private val activity: CameraResultActivity,
    private val view: View,
) : DialogHolder.ClickCallback {

    /**
     * The dialog is dismissed even when the view model is null and the action goes nowhere.
     */
    override fun onFirstOptionClicked(clickedView: DialogHolder) {
        activity.viewModel?.handleAction(
            viewAction = CameraResultAction.CopyAction
        )
        clickedView.dismiss()
    }

    override fun onSaveConfirmed(clickedView: DialogHolder) {
        // The save steps live in a closure so they can run now or later through the permission
        // callback. The dialog is dismissed only from inside this closure, so it stays open while
        // permission is pending.
        val onPermissionGrantedCallback = {
            val bitmap = activity.placeholderDrawable?.let {
                // A BitmapDrawable that already holds a bitmap is used directly, without
                // rendering.
                if (it is BitmapDrawable && it.bitmap != null) {
                    return@let it.bitmap
                }
                // Drawables with no intrinsic size, which report zero or negative values, get a
                // 1x1 bitmap, because createBitmap rejects dimensions of zero or below. A drawable
                // that is not opaque gets ARGB_8888 to keep alpha; an opaque one gets the smaller
                // RGB_565.
                if (it.intrinsicWidth <= 0 || it.intrinsicHeight <= 0) {
                    Bitmap.createBitmap(
                        1,
                        1,
                        if (it.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                    )
                } else {
                    Bitmap.createBitmap(
                        it.intrinsicWidth,
                        it.intrinsicHeight,
                        if (it.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                    )
                }.also { initialBitmap ->
                    val canvas = Canvas(initialBitmap)
                    // The bounds are set to the canvas size so the drawable fills the whole bitmap
                    // rather than drawing at whatever bounds it had before.
                    it.setBounds(0, 0, canvas.width, canvas.height)
                    it.draw(canvas)
                }
            }

            if (bitmap != null) {
                // This view's context is used later only to open the output stream for the
                // inserted row.
                val targetContext = view.context
                val currentTimeMs = System.currentTimeMillis()
                // This pattern gives a display name with spaces and colons and no file extension.
                val targetDateFormat = "yyyy-MM-dd HH:mm:ss"
                // Per-thread cache of date formats keyed by pattern
                val formatCache = DateFormatUtils.threadLocalFormats.get()
                var dateFormat = formatCache[targetDateFormat]
                if (dateFormat == null) {
                    // SimpleDateFormat is not thread-safe, so each thread builds its own instance
                    // once per pattern and then reuses it. The fixed locale keeps the output
                    // independent of the device locale.
                    dateFormat = SimpleDateFormat(targetDateFormat, Locale.CHINA)
                    formatCache[targetDateFormat] = dateFormat
                }
                val displayedTimestamp = dateFormat.format(Date(currentTimeMs))
                val targetFormat = Bitmap.CompressFormat.JPEG

                // basePath ends with a separator and is only used for the DATA column and the
                // directory setup before Android Q.
                val basePath =
                    "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath}${File.separator}TranslatorSimple${File.separator}pictures${File.separator}"

                val lowercasedName = displayedTimestamp.lowercase(Locale.getDefault())

                // The name always ends in the seconds digits, so none of the suffixes match and
                // the MIME type is always image/jpeg, which agrees with the JPEG compression
                // chosen above.
                val mimeType = when {
                    lowercasedName.endsWith("png") -> "image/png"
                    lowercasedName.endsWith("gif") -> "image/gif"
                    lowercasedName.endsWith("jpg") || lowercasedName.endsWith("jpeg") -> "image/jpeg"
                    else -> "image/jpeg"
                }

                val contentResolver = AppContextHolder.context.contentResolver

                val imageFields = ContentValues()
                // MediaStore date columns hold seconds, so the milliseconds are divided by 1000;
                // for example, 5250 ms becomes 5.
                val currentTimeSeconds = System.currentTimeMillis() / 1000

                imageFields.put(MediaStore.Images.Media.DISPLAY_NAME, displayedTimestamp)
                imageFields.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                imageFields.put(MediaStore.Images.Media.DATE_ADDED, currentTimeSeconds)
                imageFields.put(MediaStore.Images.Media.DATE_MODIFIED, currentTimeSeconds)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (!TextUtils.isEmpty(null)) {
                        imageFields.put(
                            MediaStore.Images.Media.RELATIVE_PATH,
                            "${AppConstants.relativePath()}${null}${File.separator}"
                        )
                    } else {
                        // TextUtils.isEmpty(null) is true, so this branch is the one that runs on
                        // Q and later, placing the image under AppConstants.relativePath().
                        imageFields.put(MediaStore.Images.Media.RELATIVE_PATH, AppConstants.relativePath())
                    }
                } else {
                    // Before Q, the target directory must exist. A plain file with the same name
                    // is deleted so mkdirs can create the directory. Failures here are swallowed,
                    // and the insert below may then fail.
                    try {
                        val attachmentSaveDirectory = File(basePath)
                        if (attachmentSaveDirectory.exists() && !attachmentSaveDirectory.isDirectory) {
                            attachmentSaveDirectory.delete()
                        }
                        if (!attachmentSaveDirectory.exists()) {
                            attachmentSaveDirectory.mkdirs()
                        }
                    } catch (_: Exception) {
                    }
                    imageFields.put(MediaStore.Images.Media.DATA, "${basePath}${File.separator}${displayedTimestamp}")
                }

                // Q and later insert into the primary external volume by name; older versions use
                // the generic external volume.
                val contentVolumeName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "external_primary" else "external"
                val imageContentUri = MediaStore.Images.Media.getContentUri(contentVolumeName)
                // On a failed insert, drop a stale entry whose file is gone and insert again
                val imageInsertionResult: Uri? =
                    contentResolver.insert(imageContentUri, imageFields) ?: run {
                        // The existing row is looked up by display name on Q and later, and by the
                        // end of its DATA path on older versions.
                        val queryColumns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
                        try {
                            val whereClause: String
                            val queryArgs: Array<String>
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                whereClause = "${MediaStore.Images.Media.DISPLAY_NAME}=?"
                                queryArgs = arrayOf(displayedTimestamp)
                            } else {
                                whereClause = "${MediaStore.Images.Media.DATA} like ?"
                                queryArgs = arrayOf("%${basePath}${File.separator}${displayedTimestamp}")
                            }
                            contentResolver.query(imageContentUri, queryColumns, whereClause, queryArgs, null)?.use { cursor ->
                                val mediaIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                                val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                                var hasExistingItem = false
                                // Only the first matching row is examined.
                                if (cursor.moveToFirst()) {
                                    val itemPath = cursor.getString(dataIndex)
                                    hasExistingItem = File(itemPath).exists()
                                    // On Q and later, a path that File cannot see is also tried
                                    // through the resolver. If a descriptor opens, the entry
                                    // counts as live and is kept.
                                    if (!hasExistingItem && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        var inputStream: AssetFileDescriptor? = null
                                        try {
                                            inputStream =
                                                AppContextHolder.context.contentResolver.openAssetFileDescriptor(
                                                    Uri.parse(itemPath),
                                                    "r"
                                                )
                                        } catch (_: FileNotFoundException) {
                                        }
                                        if (inputStream != null) {
                                            hasExistingItem = true
                                            try {
                                                inputStream.close()
                                            } catch (_: IOException) {
                                            }
                                        }
                                    }
                                    // Only a row whose file is gone is deleted, followed by one
                                    // retried insert. That insert's result, which may still be
                                    // null, becomes the outcome. An exception during the delete or
                                    // the insert yields null.
                                    if (!hasExistingItem) {
                                        val existingItemUri =
                                            ContentUris.withAppendedId(imageContentUri, cursor.getLong(mediaIdIndex))
                                        try {
                                            contentResolver.delete(existingItemUri, null, null)
                                            return@run contentResolver.insert(imageContentUri, imageFields)
                                        } catch (deleteException: Exception) {
                                            deleteException.message
                                        }
                                    }
                                }
                            }
                            // Every other case yields null: no cursor, no rows, a live existing
                            // entry, or a query that throws.
                            null
                        } catch (cursorException: Exception) {
                            cursorException.message
                            null
                        }
                    }

                // The scan broadcast targets the collection Uri. It is sent before any bytes are
                // written and whether or not the insert succeeded.
                AppContextHolder.context.sendBroadcast(
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageContentUri)
                )

                // isImageWritten turns true only after compress, flush and close all finish
                // without throwing.
                var isImageWritten = false
                if (imageInsertionResult != null) {
                    val outputStream: OutputStream?
                    try {
                        outputStream = targetContext.contentResolver.openOutputStream(imageInsertionResult)
                        if (outputStream != null) {
                            // Quality 100 is the JPEG maximum, so the bytes are compressed as
                            // little as the format allows.
                            bitmap.compress(targetFormat, 100, outputStream)
                            outputStream.flush()
                            outputStream.close()
                            isImageWritten = true
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    // If the stream could not be opened or writing threw, the inserted row is
                    // deleted so no empty entry stays in the gallery.
                    if (!isImageWritten) {
                        try {
                            contentResolver.delete(imageInsertionResult, null, null)
                        } catch (deleteException: Exception) {
                            deleteException.printStackTrace()
                        }
                    }
                }
                // The success toast is shown only when the image bytes were written.
                if (isImageWritten) {
                    val newTitle = AppContextHolder.getString(R.string.save_ok)
                    // A null or empty string resource suppresses the toast instead of showing a
                    // blank one.
                    if (!newTitle.isNullOrEmpty()) {
                        ToastUtils2.showToast(newTitle)
                    }
                }
            }
            clickedView.dismiss()
        }

        // The same closure runs either directly here or from CameraPermissionCallback once the
        // user has gone through the explanation dialog.
        if (PermissionChecker.hasPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            onPermissionGrantedCallback()
        } else {
            PermissionDescDialog.newInstance(
                R.string.permission_title,
                R.string.permission_write_desc
            )
                .showDialog(
                    activity.supportFragmentManager, CameraPermissionCallback(
                        activity,
                        onPermissionGrantedCallback
                    )
                )
        }
    }

    /**
     * The share action is sent and the dialog is dismissed regardless of whether a view model
     * exists.
     */
    override fun onThirdOptionClicked(clickedView: DialogHolder) {
        activity.viewModel?.handleAction(viewAction = CameraResultAction.ShareAction)
        clickedView.dismiss()
    }

}
