/*
 * Static helpers that read CameraX image output options from an ImageOutputConfig. Most options
 * come in two forms. The one-argument getter calls retrieveOption with no default and fails when
 * the option is absent. The two-argument getter returns the supplied default when the option is
 * unset. hasTargetAspectRatio lets callers check for that option before calling
 * getTargetAspectRatio, which has no default form.
 */
package com.raltevo.simple;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.ImageOutputConfig;

import java.util.List;

public final class ImageOutputConfigKt {
    public static int getAppTargetRotation(ImageOutputConfig imageOutputConfig, int rotation) {
        // The default is boxed for retrieveOption and the result unboxed; for example, with no app
        // target rotation stored and rotation 1 passed, this returns 1.
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_APP_TARGET_ROTATION, Integer.valueOf(rotation)).intValue();
    }

    @NonNull
    public static Size getDefaultResolution(ImageOutputConfig imageOutputConfig) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_DEFAULT_RESOLUTION);
    }

    @Nullable
    public static Size getMaxResolution(ImageOutputConfig imageOutputConfig, Size size) {
        // Returns size unchanged when no maximum is stored, so a null default yields null.
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_MAX_RESOLUTION, size);
    }

    @Nullable
    public static List getSupportedResolutions(ImageOutputConfig imageOutputConfig, List list) {
        // Uses a raw List, so element types are not checked at compile time.
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS, list);
    }

    public static int getTargetAspectRatio(ImageOutputConfig imageOutputConfig) {
        // Without a default, calling this on a config that lacks the aspect ratio fails, so check
        // hasTargetAspectRatio first.
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO).intValue();
    }

    @Nullable
    public static Size getTargetResolution(ImageOutputConfig imageOutputConfig, Size size) {
        // Falls back to size when no target resolution is stored.
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, size);
    }

    public static int getTargetRotation(ImageOutputConfig imageOutputConfig, int rotation) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_ROTATION, Integer.valueOf(rotation)).intValue();
    }

    public static boolean hasTargetAspectRatio(ImageOutputConfig imageOutputConfig) {
        // Only tests whether the option is present; the value is not read.
        return imageOutputConfig.containsOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO);
    }

    @NonNull
    public static Size getMaxResolution(ImageOutputConfig imageOutputConfig) {
        // Unlike the overload with a default, this fails when no maximum resolution is stored.
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_MAX_RESOLUTION);
    }

    @NonNull
    public static List getSupportedResolutions(ImageOutputConfig imageOutputConfig) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS);
    }

    @NonNull
    public static Size getTargetResolution(ImageOutputConfig imageOutputConfig) {
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION);
    }

    public static int getTargetRotation(ImageOutputConfig imageOutputConfig) {
        // Fails when no target rotation is stored; use the two-argument form for a fallback.
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_ROTATION).intValue();
    }

    @Nullable
    public static Size getDefaultResolution(ImageOutputConfig imageOutputConfig, Size size) {
        // Returns size when no default resolution is stored.
        return imageOutputConfig.retrieveOption(ImageOutputConfig.OPTION_DEFAULT_RESOLUTION, size);
    }
}
