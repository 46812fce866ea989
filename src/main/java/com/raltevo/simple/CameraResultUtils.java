/*
 * Small bridges between CameraX capture results and EXIF data.
 */
package com.raltevo.simple;

import android.hardware.camera2.CaptureResult;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.ExifData;

public final class CameraResultUtils {

    public static void applyFlashState(CameraCaptureResult result, ExifData.Builder exifDataBuilder) {
        exifDataBuilder.setFlashState(result.getFlashState());
    }

    @NonNull
    public static CaptureResult createEmptyCaptureResult(CameraCaptureResult result) {
        // The argument is not read; the value always comes from EmptyCameraCaptureResult.create().
        return CameraCaptureResult.EmptyCameraCaptureResult.create().getCaptureResult();
    }
}
