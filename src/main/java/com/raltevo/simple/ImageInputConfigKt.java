/*
 * Reads a CameraX config's input format option and unboxes it to an int.
 */
package com.raltevo.simple;

import androidx.camera.core.impl.ImageInputConfig;

public final class ImageInputConfigKt {
    public static int getInputFormat(ImageInputConfig imageInputConfig) {
        return imageInputConfig.retrieveOption(ImageInputConfig.OPTION_INPUT_FORMAT).intValue();
    }
}
