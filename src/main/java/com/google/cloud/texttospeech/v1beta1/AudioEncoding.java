package com.google.cloud.texttospeech.v1beta1;

/**
 * <pre>
 * Configuration to set up audio encoder. The encoding determines the output
 * audio format.
 * </pre>
 *
 * Protobuf enum {@code google.cloud.texttospeech.v1beta1.AudioEncoding}
 */
public enum AudioEncoding
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <pre>
   * Not specified.
   * </pre>
   *
   * <code>AUDIO_ENCODING_UNSPECIFIED = 0;</code>
   */
  AUDIO_ENCODING_UNSPECIFIED(0),
  /**
   * <pre>
   * Uncompressed 16-bit signed little-endian samples (Linear PCM).
   * </pre>
   *
   * <code>LINEAR16 = 1;</code>
   */
  LINEAR16(1),
  /**
   * <pre>
   * MP3 audio.
   * </pre>
   *
   * <code>MP3 = 2;</code>
   */
  MP3(2),
  /**
   * <pre>
   * MP3 at 64kbps.
   * </pre>
   *
   * <code>MP3_64_KBPS = 4;</code>
   */
  MP3_64_KBPS(4),
  /**
   * <pre>
   * Opus encoded audio wrapped in an ogg container.
   * </pre>
   *
   * <code>OGG_OPUS = 3;</code>
   */
  OGG_OPUS(3),
  /**
   * <pre>
   * 8-bit samples that compand 14-bit audio samples using G.711 PCMU/mu-law.
   * </pre>
   *
   * <code>MULAW = 5;</code>
   */
  MULAW(5),
  /**
   * Never produced by forNumber. getAudioEncoding returns it for any stored number that has no
   * constant here.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * Not specified.
   * </pre>
   *
   * <code>AUDIO_ENCODING_UNSPECIFIED = 0;</code>
   */
  public static final int AUDIO_ENCODING_UNSPECIFIED_VALUE = 0;
  /**
   * <pre>
   * Uncompressed 16-bit signed little-endian samples (Linear PCM).
   * </pre>
   *
   * <code>LINEAR16 = 1;</code>
   */
  public static final int LINEAR16_VALUE = 1;
  /**
   * <pre>
   * MP3 audio.
   * </pre>
   *
   * <code>MP3 = 2;</code>
   */
  public static final int MP3_VALUE = 2;
  /**
   * <pre>
   * MP3 at 64kbps.
   * </pre>
   *
   * <code>MP3_64_KBPS = 4;</code>
   */
  public static final int MP3_64_KBPS_VALUE = 4;
  /**
   * <pre>
   * Opus encoded audio wrapped in an ogg container.
   * </pre>
   *
   * <code>OGG_OPUS = 3;</code>
   */
  public static final int OGG_OPUS_VALUE = 3;
  /**
   * <pre>
   * 8-bit samples that compand 14-bit audio samples using G.711 PCMU/mu-law.
   * </pre>
   *
   * <code>MULAW = 5;</code>
   */
  public static final int MULAW_VALUE = 5;


  @java.lang.Override
  public final int getNumber() {
    // Returns -1 for UNRECOGNIZED, which is not a valid wire value for this field.
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static AudioEncoding valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Wire numbers are listed by value, not by declaration order. 3 is OGG_OPUS, even though
   * MP3_64_KBPS is declared before it. Unknown numbers give null.
   */
  public static AudioEncoding forNumber(int value) {
    switch (value) {
      case 0: return AUDIO_ENCODING_UNSPECIFIED;
      case 1: return LINEAR16;
      case 2: return MP3;
      case 4: return MP3_64_KBPS;
      case 3: return OGG_OPUS;
      case 5: return MULAW;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<AudioEncoding>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Used by the protobuf runtime to map wire numbers to constants. It delegates to forNumber, so
   * both give the same answers.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      AudioEncoding> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<AudioEncoding>() {
          @java.lang.Override
          public AudioEncoding findValueByNumber(int number) {
            return AudioEncoding.forNumber(number);
          }
        };


  private final int value;

  private AudioEncoding(int value) {
    this.value = value;
  }
}
