/*
 * Static helpers that read CameraX use-case options from a UseCaseConfig. Each get helper calls
 * the one-argument retrieveOption, which throws IllegalArgumentException when the option is
 * absent. Each set helper calls the two-argument form, passing its argument as the value to return
 * when the option is absent, and stores nothing. So a set helper returns the stored option if
 * there is one, and otherwise its own argument.
 */
package com.raltevo.simple;

import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

public final class UseCaseConfigOptions {
   @NonNull
   public static CameraSelector getCameraSelector(UseCaseConfig useCaseConfig) {
      // Throws when no camera selector is stored, unlike setCameraSelector below.
      return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_CAMERA_SELECTOR);
   }

   @Nullable
   public static CameraSelector setCameraSelector(UseCaseConfig useCaseConfig, CameraSelector cameraSelector) {
      // Example: with no selector stored this returns cameraSelector; with one stored it returns
      // the stored selector and ignores the argument.
      return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_CAMERA_SELECTOR, cameraSelector);
   }

   @NonNull
   public static CaptureConfig.OptionUnpacker getCaptureConfigUnpacker(UseCaseConfig useCaseConfig) {
      return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER);
   }

   @Nullable
   public static CaptureConfig.OptionUnpacker setCaptureConfigUnpacker(UseCaseConfig useCaseConfig, CaptureConfig.OptionUnpacker optionUnpacker) {
      return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, optionUnpacker);
   }

   @NonNull
   public static CaptureConfig getDefaultCaptureConfig(UseCaseConfig useCaseConfig) {
      return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG);
   }

   @Nullable
   public static CaptureConfig setDefaultCaptureConfig(UseCaseConfig useCaseConfig, CaptureConfig captureConfig) {
      return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, captureConfig);
   }

   @NonNull
   public static SessionConfig getDefaultSessionConfig(UseCaseConfig useCaseConfig) {
      return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG);
   }

   @Nullable
   public static SessionConfig setDefaultSessionConfig(UseCaseConfig useCaseConfig, SessionConfig sessionConfig) {
      return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, sessionConfig);
   }

   @NonNull
   public static SessionConfig.OptionUnpacker getSessionConfigUnpacker(UseCaseConfig useCaseConfig) {
      return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER);
   }

   @Nullable
   public static SessionConfig.OptionUnpacker setSessionConfigUnpacker(UseCaseConfig useCaseConfig, SessionConfig.OptionUnpacker optionUnpacker) {
      return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, optionUnpacker);
   }

   public static int getSurfaceOccupancyPriority(UseCaseConfig useCaseConfig) {
      // Unboxes the stored Integer; the call throws first if no priority is stored.
      return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY).intValue();
   }

   public static int setSurfaceOccupancyPriority(UseCaseConfig useCaseConfig, int priority) {
      // Example: with no priority stored and priority 2, this returns 2; with 5 stored, it returns
      // 5 and ignores the argument.
      return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, Integer.valueOf(priority)).intValue();
   }

   @NonNull
   public static Range getTargetFrameRate(UseCaseConfig useCaseConfig) {
      // Returns a raw Range, so callers must know the element type themselves.
      return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE);
   }

   @Nullable
   public static Range setTargetFrameRate(UseCaseConfig useCaseConfig, Range range) {
      return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE, range);
   }
}
