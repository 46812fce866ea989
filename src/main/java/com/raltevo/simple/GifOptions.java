package com.raltevo.simple;

import com.bumptech.glide.load.DecodeFormat;

/**
 * Option keys used by the GIF decoders.
 */
public final class GifOptions {
  /**
   * The {@link DecodeFormat} used for GIF decoding.
   *
   * <p>Defaults to {@link DecodeFormat#PREFER_ARGB_8888}.
   */
  public static final ConfigOption<DecodeFormat> decodeFormatOption =
      ConfigOption.withDefault(
          "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
          DecodeFormat.PREFER_ARGB_8888);

  /**
   * Disables animation in GIFs if set to {@code true}.
   *
   * <p>Defaults to {@code false}.
   */
  public static final ConfigOption<Boolean> disableAnimationOption =
      ConfigOption.withDefault("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
