package com.google.cloud.texttospeech.v1beta1;

/**
 * <pre>
 * Description of audio data to be synthesized.
 * </pre>
 *
 * Protobuf type {@code google.cloud.texttospeech.v1beta1.AudioConfig}
 */
public final class AudioConfig extends GeneratedMessageLite<
    AudioConfig, AudioConfig.Builder> implements
    AudioConfigOrBuilder {
  /**
   * Starts with encoding 0 (unspecified) and the shared empty list, so a fresh message writes no
   * bytes until a field is set.
   */
  private AudioConfig() {
    audioEncoding_ = 0;
    effectsProfileId_ = emptyProtobufList();
  }
  /**
   * Merged by OR in the VISIT case, but no field accessor in this class reads or sets it.
   */
  private int bitField0_;
  public static final int AUDIO_ENCODING_FIELD_NUMBER = 1;
  /**
   * Holds the raw wire number, not the enum, so numbers this build does not know survive a parse
   * and a re-serialize.
   */
  private int audioEncoding_;
  /**
  * <pre>
  * The format of the audio byte stream.
  * </pre>
  *
  * <code>.google.cloud.texttospeech.v1beta1.AudioEncoding audio_encoding = 1;</code>
  */
  @java.lang.Override
  public int getAudioEncodingValue() {
    return audioEncoding_;
  }
  /**
  * <pre>
  * The format of the audio byte stream.
  * </pre>
  *
  * <code>.google.cloud.texttospeech.v1beta1.AudioEncoding audio_encoding = 1;</code>
  */
  @java.lang.Override
  public com.google.cloud.texttospeech.v1beta1.AudioEncoding getAudioEncoding() {
    // forNumber returns null for numbers it does not list, e.g. 7. Such values are reported as
    // UNRECOGNIZED, while getAudioEncodingValue still returns the raw 7.
    com.google.cloud.texttospeech.v1beta1.AudioEncoding result = com.google.cloud.texttospeech.v1beta1.AudioEncoding.forNumber(audioEncoding_);
    return result == null ? com.google.cloud.texttospeech.v1beta1.AudioEncoding.UNRECOGNIZED : result;
  }
  /**
  * <pre>
  * The format of the audio byte stream.
  * </pre>
  *
  * <code>.google.cloud.texttospeech.v1beta1.AudioEncoding audio_encoding = 1;</code>
  */
  private void setAudioEncodingValue(int value) {
      // Takes any int with no check, so a value that forNumber does not know can be stored here.
      audioEncoding_ = value;
  }
  /**
  * <pre>
  * The format of the audio byte stream.
  * </pre>
  *
  * <code>.google.cloud.texttospeech.v1beta1.AudioEncoding audio_encoding = 1;</code>
  */
  private void setAudioEncoding(com.google.cloud.texttospeech.v1beta1.AudioEncoding value) {
    // Rejects null before anything is written, so a failed call leaves the field unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    
    // Stores only the number. Passing UNRECOGNIZED stores -1, its number in this enum.
    audioEncoding_ = value.getNumber();
  }
  /**
  * <pre>
  * The format of the audio byte stream.
  * </pre>
  *
  * <code>.google.cloud.texttospeech.v1beta1.AudioEncoding audio_encoding = 1;</code>
  */
  private void clearAudioEncoding() {
    
    // Resetting to 0 makes writeTo skip the field, the same as never setting it.
    audioEncoding_ = 0;
  }

  public static final int SPEAKING_RATE_FIELD_NUMBER = 2;
  private double speakingRate_;
  /**
  * <pre>
  * Speaking rate/speed. 0.0 means unset.
  * </pre>
  *
  * <code>double speaking_rate = 2;</code>
  */
  @java.lang.Override
  public double getSpeakingRate() {
    return speakingRate_;
  }
  /**
  * <pre>
  * Speaking rate/speed. 0.0 means unset.
  * </pre>
  *
  * <code>double speaking_rate = 2;</code>
  */
  private void setSpeakingRate(double value) {
    
    speakingRate_ = value;
  }
  /**
  * <pre>
  * Speaking rate/speed. 0.0 means unset.
  * </pre>
  *
  * <code>double speaking_rate = 2;</code>
  */
  private void clearSpeakingRate() {
    
    // 0 is the unset value. writeTo omits the field when it equals 0D.
    speakingRate_ = 0D;
  }

  public static final int PITCH_FIELD_NUMBER = 3;
  private double pitch_;
  /**
  * <pre>
  * Speaking pitch, relative to the original pitch.
  * </pre>
  *
  * <code>double pitch = 3;</code>
  */
  @java.lang.Override
  public double getPitch() {
    return pitch_;
  }
  /**
  * <pre>
  * Speaking pitch, relative to the original pitch.
  * </pre>
  *
  * <code>double pitch = 3;</code>
  */
  private void setPitch(double value) {
    
    pitch_ = value;
  }
  /**
  * <pre>
  * Speaking pitch, relative to the original pitch.
  * </pre>
  *
  * <code>double pitch = 3;</code>
  */
  private void clearPitch() {
    
    pitch_ = 0D;
  }

  public static final int VOLUME_GAIN_DB_FIELD_NUMBER = 4;
  private double volumeGainDb_;
  /**
  * <pre>
  * Volume gain (in dB) relative to the normal native volume of the voice.
  * </pre>
  *
  * <code>double volume_gain_db = 4;</code>
  */
  @java.lang.Override
  public double getVolumeGainDb() {
    return volumeGainDb_;
  }
  /**
  * <pre>
  * Volume gain (in dB) relative to the normal native volume of the voice.
  * </pre>
  *
  * <code>double volume_gain_db = 4;</code>
  */
  private void setVolumeGainDb(double value) {
    
    volumeGainDb_ = value;
  }
  /**
  * <pre>
  * Volume gain (in dB) relative to the normal native volume of the voice.
  * </pre>
  *
  * <code>double volume_gain_db = 4;</code>
  */
  private void clearVolumeGainDb() {
    
    volumeGainDb_ = 0D;
  }

  public static final int SAMPLE_RATE_HERTZ_FIELD_NUMBER = 5;
  private int sampleRateHertz_;
  /**
  * <pre>
  * The synthesis sample rate (in hertz).
  * </pre>
  *
  * <code>int32 sample_rate_hertz = 5;</code>
  */
  @java.lang.Override
  public int getSampleRateHertz() {
    return sampleRateHertz_;
  }
  /**
  * <pre>
  * The synthesis sample rate (in hertz).
  * </pre>
  *
  * <code>int32 sample_rate_hertz = 5;</code>
  */
  private void setSampleRateHertz(int value) {
    
    sampleRateHertz_ = value;
  }
  /**
  * <pre>
  * The synthesis sample rate (in hertz).
  * </pre>
  *
  * <code>int32 sample_rate_hertz = 5;</code>
  */
  private void clearSampleRateHertz() {
    
    sampleRateHertz_ = 0;
  }

  public static final int EFFECTS_PROFILE_ID_FIELD_NUMBER = 6;
  /**
   * May hold the shared immutable list, so every mutator must go through
   * ensureEffectsProfileIdIsMutable before changing it.
   */
  private com.google.protobuf.Internal.ProtobufList<String> effectsProfileId_;
  /**
  * <pre>
  * Identifiers of the 'audio effects' profiles applied (in order) to the
  * synthesized speech.
  * </pre>
  *
  * <code>repeated string effects_profile_id = 6;</code>
  */
  @java.lang.Override
  public java.util.List<String>
      getEffectsProfileIdList() {
    // Returns the backing list itself. Once the message is immutable, that list rejects changes.
    return effectsProfileId_;
  }
  /**
   * <pre>
   * Identifiers of the 'audio effects' profiles applied (in order) to the
   * synthesized speech.
   * </pre>
   *
   * <code>repeated string effects_profile_id = 6;</code>
   */
  @java.lang.Override
  public int getEffectsProfileIdCount() {
    return effectsProfileId_.size();
  }
  /**
   * <pre>
   * Identifiers of the 'audio effects' profiles applied (in order) to the
   * synthesized speech.
   * </pre>
   *
   * <code>repeated string effects_profile_id = 6;</code>
   */
  @java.lang.Override
  public String getEffectsProfileId(int index) {
    return effectsProfileId_.get(index);
  }
  /**
   * <pre>
   * Identifiers of the 'audio effects' profiles applied (in order) to the
   * synthesized speech.
   * </pre>
   *
   * <code>repeated string effects_profile_id = 6;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getEffectsProfileIdBytes(int index) {
    // Re-encodes the stored String as UTF-8 on each call, so every call yields a new ByteString.
    return com.google.protobuf.ByteString.copyFromUtf8(
        effectsProfileId_.get(index));
  }
  /**
   * <pre>
   * Identifiers of the 'audio effects' profiles applied (in order) to the
   * synthesized speech.
   * </pre>
   *
   * <code>repeated string effects_profile_id = 6;</code>
   */
  private void ensureEffectsProfileIdIsMutable() {
    // Copies only when needed. The default instance and parsed, frozen messages share an immutable
    // list that must not be changed in place.
    if (!effectsProfileId_.isModifiable()) {
      effectsProfileId_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(effectsProfileId_);
     }
  }
  /**
   * <pre>
   * Identifiers of the 'audio effects' profiles applied (in order) to the
   * synthesized speech.
   * </pre>
   *
   * <code>repeated string effects_profile_id = 6;</code>
   */
  private void setEffectsProfileId(
      int index, String value) {
    // Checked before the copy, so a null value leaves the list untouched. An out-of-range index is
    // still thrown by set.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureEffectsProfileIdIsMutable();
    effectsProfileId_.set(index, value);
  }
  /**
   * <pre>
   * Identifiers of the 'audio effects' profiles applied (in order) to the
   * synthesized speech.
   * </pre>
   *
   * <code>repeated string effects_profile_id = 6;</code>
   */
  private void addEffectsProfileId(
      String value) {
    // Rejects null here because a null entry would fail later when writeTo encodes it.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureEffectsProfileIdIsMutable();
    effectsProfileId_.add(value);
  }
  /**
   * <pre>
   * Identifiers of the 'audio effects' profiles applied (in order) to the
   * synthesized speech.
   * </pre>
   *
   * <code>repeated string effects_profile_id = 6;</code>
   */
  private void addAllEffectsProfileId(
      Iterable<String> values) {
    ensureEffectsProfileIdIsMutable();
    // The library helper checks the elements for null. The list is made mutable first, so any
    // elements appended before a failure stay in the list.
    com.google.protobuf.AbstractMessageLite.addAll(
        values, effectsProfileId_);
  }
  /**
   * <pre>
   * Identifiers of the 'audio effects' profiles applied (in order) to the
   * synthesized speech.
   * </pre>
   *
   * <code>repeated string effects_profile_id = 6;</code>
   */
  private void clearEffectsProfileId() {
    // Swaps in the shared empty list instead of clearing, so a list that is still shared is never
    // changed.
    effectsProfileId_ = emptyProtobufList();
  }
  /**
   * <pre>
   * Identifiers of the 'audio effects' profiles applied (in order) to the
   * synthesized speech.
   * </pre>
   *
   * <code>repeated string effects_profile_id = 6;</code>
   */
  private void addEffectsProfileIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Rejects bytes that are not valid UTF-8 before the list is touched, so the stored String
    // always converts back to the same bytes.
    checkByteStringIsUtf8(value);
    ensureEffectsProfileIdIsMutable();
    effectsProfileId_.add(value.toStringUtf8());
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Proto3 defaults are never written. An encoding of 0 produces no bytes, and a decoder reads
    // the missing field back as 0.
    if (audioEncoding_ != com.google.cloud.texttospeech.v1beta1.AudioEncoding.AUDIO_ENCODING_UNSPECIFIED.getNumber()) {
      output.writeEnum(1, audioEncoding_);
    }
    // A comparison with 0D is false for -0.0, so -0.0 is treated as a default and not written.
    if (speakingRate_ != 0D) {
      output.writeDouble(2, speakingRate_);
    }
    if (pitch_ != 0D) {
      output.writeDouble(3, pitch_);
    }
    if (volumeGainDb_ != 0D) {
      output.writeDouble(4, volumeGainDb_);
    }
    if (sampleRateHertz_ != 0) {
      output.writeInt32(5, sampleRateHertz_);
    }
    // Each element gets its own tag-50 record in list order, so the order of profiles is kept on
    // the wire. An empty list writes nothing.
    for (int i = 0; i < effectsProfileId_.size(); i++) {
      output.writeString(6, effectsProfileId_.get(i));
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not yet computed. Any other value is returned from the cache without being
    // recomputed.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each condition here must match writeTo exactly, or the computed size will disagree with the
    // bytes actually written.
    if (audioEncoding_ != com.google.cloud.texttospeech.v1beta1.AudioEncoding.AUDIO_ENCODING_UNSPECIFIED.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(1, audioEncoding_);
    }
    if (speakingRate_ != 0D) {
      // A double always costs 9 bytes: a 1-byte tag plus 8 fixed bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(2, speakingRate_);
    }
    if (pitch_ != 0D) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(3, pitch_);
    }
    if (volumeGainDb_ != 0D) {
      size += com.google.protobuf.CodedOutputStream
        .computeDoubleSize(4, volumeGainDb_);
    }
    if (sampleRateHertz_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(5, sampleRateHertz_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < effectsProfileId_.size(); i++) {
        dataSize += com.google.protobuf.CodedOutputStream
          .computeStringSizeNoTag(effectsProfileId_.get(i));
      }
      // Field 6 has tag 50, which is below 128, so its tag fits in one varint byte. Three ids of 5
      // ASCII chars cost 3 × (1 + 1 + 5) = 21 bytes.
      size += dataSize;
      // one tag byte per element
      size += 1 * getEffectsProfileIdList().size();
    }
    // Cached so that a later writeTo, or a parent message sizing this one, does not walk the list
    // again.
    memoizedSerializedSize = size;
    return size;
  }

  public static AudioConfig parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AudioConfig parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AudioConfig parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AudioConfig parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AudioConfig parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AudioConfig parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AudioConfig parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AudioConfig parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AudioConfig parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AudioConfig parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Builders start as a copy of the shared default instance and copy it again before the first
    // change.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(AudioConfig prototype) {
    // Equivalent to newBuilder() followed by mergeFrom(prototype). The prototype itself is not
    // modified.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * Description of audio data to be synthesized.
   * </pre>
   *
   * Protobuf type {@code google.cloud.texttospeech.v1beta1.AudioConfig}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AudioConfig, Builder> implements
      AudioConfigOrBuilder {
    // Construct using com.google.cloud.texttospeech.v1beta1.AudioConfig.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
    * <pre>
    * The format of the audio byte stream.
    * </pre>
    *
    * <code>.google.cloud.texttospeech.v1beta1.AudioEncoding audio_encoding = 1;</code>
    */
    @java.lang.Override
    public int getAudioEncodingValue() {
      return instance.getAudioEncodingValue();
    }
    /**
    * <pre>
    * The format of the audio byte stream.
    * </pre>
    *
    * <code>.google.cloud.texttospeech.v1beta1.AudioEncoding audio_encoding = 1;</code>
    */
    @java.lang.Override
    public com.google.cloud.texttospeech.v1beta1.AudioEncoding getAudioEncoding() {
      return instance.getAudioEncoding();
    }
    /**
    * <pre>
    * The format of the audio byte stream.
    * </pre>
    *
    * <code>.google.cloud.texttospeech.v1beta1.AudioEncoding audio_encoding = 1;</code>
    */
    public Builder setAudioEncodingValue(int value) {
      // copyOnWrite runs first, so a message already handed out from build() is never changed by
      // later builder calls.
      copyOnWrite();
      instance.setAudioEncodingValue(value);
      return this;
    }
    /**
    * <pre>
    * The format of the audio byte stream.
    * </pre>
    *
    * <code>.google.cloud.texttospeech.v1beta1.AudioEncoding audio_encoding = 1;</code>
    */
    public Builder setAudioEncoding(com.google.cloud.texttospeech.v1beta1.AudioEncoding value) {
      copyOnWrite();
      instance.setAudioEncoding(value);
      return this;
    }
    /**
    * <pre>
    * The format of the audio byte stream.
    * </pre>
    *
    * <code>.google.cloud.texttospeech.v1beta1.AudioEncoding audio_encoding = 1;</code>
    */
    public Builder clearAudioEncoding() {
      copyOnWrite();
      instance.clearAudioEncoding();
      return this;
    }

    /**
    * <pre>
    * Speaking rate/speed. 0.0 means unset.
    * </pre>
    *
    * <code>double speaking_rate = 2;</code>
    */
    @java.lang.Override
    public double getSpeakingRate() {
      return instance.getSpeakingRate();
    }
    /**
    * <pre>
    * Speaking rate/speed. 0.0 means unset.
    * </pre>
    *
    * <code>double speaking_rate = 2;</code>
    */
    public Builder setSpeakingRate(double value) {
      copyOnWrite();
      instance.setSpeakingRate(value);
      return this;
    }
    /**
    * <pre>
    * Speaking rate/speed. 0.0 means unset.
    * </pre>
    *
    * <code>double speaking_rate = 2;</code>
    */
    public Builder clearSpeakingRate() {
      copyOnWrite();
      instance.clearSpeakingRate();
      return this;
    }

    /**
    * <pre>
    * Speaking pitch, relative to the original pitch.
    * </pre>
    *
    * <code>double pitch = 3;</code>
    */
    @java.lang.Override
    public double getPitch() {
      return instance.getPitch();
    }
    /**
    * <pre>
    * Speaking pitch, relative to the original pitch.
    * </pre>
    *
    * <code>double pitch = 3;</code>
    */
    public Builder setPitch(double value) {
      copyOnWrite();
      instance.setPitch(value);
      return this;
    }
    /**
    * <pre>
    * Speaking pitch, relative to the original pitch.
    * </pre>
    *
    * <code>double pitch = 3;</code>
    */
    public Builder clearPitch() {
      copyOnWrite();
      instance.clearPitch();
      return this;
    }

    /**
    * <pre>
    * Volume gain (in dB) relative to the normal native volume of the voice.
    * </pre>
    *
    * <code>double volume_gain_db = 4;</code>
    */
    @java.lang.Override
    public double getVolumeGainDb() {
      return instance.getVolumeGainDb();
    }
    /**
    * <pre>
    * Volume gain (in dB) relative to the normal native volume of the voice.
    * </pre>
    *
    * <code>double volume_gain_db = 4;</code>
    */
    public Builder setVolumeGainDb(double value) {
      copyOnWrite();
      instance.setVolumeGainDb(value);
      return this;
    }
    /**
    * <pre>
    * Volume gain (in dB) relative to the normal native volume of the voice.
    * </pre>
    *
    * <code>double volume_gain_db = 4;</code>
    */
    public Builder clearVolumeGainDb() {
      copyOnWrite();
      instance.clearVolumeGainDb();
      return this;
    }

    /**
    * <pre>
    * The synthesis sample rate (in hertz).
    * </pre>
    *
    * <code>int32 sample_rate_hertz = 5;</code>
    */
    @java.lang.Override
    public int getSampleRateHertz() {
      return instance.getSampleRateHertz();
    }
    /**
    * <pre>
    * The synthesis sample rate (in hertz).
    * </pre>
    *
    * <code>int32 sample_rate_hertz = 5;</code>
    */
    public Builder setSampleRateHertz(int value) {
      copyOnWrite();
      instance.setSampleRateHertz(value);
      return this;
    }
    /**
    * <pre>
    * The synthesis sample rate (in hertz).
    * </pre>
    *
    * <code>int32 sample_rate_hertz = 5;</code>
    */
    public Builder clearSampleRateHertz() {
      copyOnWrite();
      instance.clearSampleRateHertz();
      return this;
    }

    /**
     * <pre>
     * Identifiers of the 'audio effects' profiles applied (in order) to the
     * synthesized speech.
     * </pre>
     *
     * <code>repeated string effects_profile_id = 6;</code>
     */
    @java.lang.Override
    public java.util.List<String>
        getEffectsProfileIdList() {
      // Wrapped so that callers cannot change the builder's list without going through
      // copyOnWrite.
      return java.util.Collections.unmodifiableList(
          instance.getEffectsProfileIdList());
    }
    /**
     * <pre>
     * Identifiers of the 'audio effects' profiles applied (in order) to the
     * synthesized speech.
     * </pre>
     *
     * <code>repeated string effects_profile_id = 6;</code>
     */
    @java.lang.Override
    public int getEffectsProfileIdCount() {
      return instance.getEffectsProfileIdCount();
    }
    /**
     * <pre>
     * Identifiers of the 'audio effects' profiles applied (in order) to the
     * synthesized speech.
     * </pre>
     *
     * <code>repeated string effects_profile_id = 6;</code>
     */
    @java.lang.Override
    public String getEffectsProfileId(int index) {
      return instance.getEffectsProfileId(index);
    }
    /**
     * <pre>
     * Identifiers of the 'audio effects' profiles applied (in order) to the
     * synthesized speech.
     * </pre>
     *
     * <code>repeated string effects_profile_id = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEffectsProfileIdBytes(int index) {
      return instance.getEffectsProfileIdBytes(index);
    }
    /**
     * <pre>
     * Identifiers of the 'audio effects' profiles applied (in order) to the
     * synthesized speech.
     * </pre>
     *
     * <code>repeated string effects_profile_id = 6;</code>
     */
    public Builder setEffectsProfileId(
        int index, String value) {
      copyOnWrite();
      instance.setEffectsProfileId(index, value);
      return this;
    }
    /**
     * <pre>
     * Identifiers of the 'audio effects' profiles applied (in order) to the
     * synthesized speech.
     * </pre>
     *
     * <code>repeated string effects_profile_id = 6;</code>
     */
    public Builder addEffectsProfileId(
        String value) {
      copyOnWrite();
      instance.addEffectsProfileId(value);
      return this;
    }
    /**
     * <pre>
     * Identifiers of the 'audio effects' profiles applied (in order) to the
     * synthesized speech.
     * </pre>
     *
     * <code>repeated string effects_profile_id = 6;</code>
     */
    public Builder addAllEffectsProfileId(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllEffectsProfileId(values);
      return this;
    }
    /**
     * <pre>
     * Identifiers of the 'audio effects' profiles applied (in order) to the
     * synthesized speech.
     * </pre>
     *
     * <code>repeated string effects_profile_id = 6;</code>
     */
    public Builder clearEffectsProfileId() {
      copyOnWrite();
      instance.clearEffectsProfileId();
      return this;
    }
    /**
     * <pre>
     * Identifiers of the 'audio effects' profiles applied (in order) to the
     * synthesized speech.
     * </pre>
     *
     * <code>repeated string effects_profile_id = 6;</code>
     */
    public Builder addEffectsProfileIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addEffectsProfileIdBytes(value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Creates an instance with default values for the library to fill by merging or parsing.
        return new AudioConfig();
      }
      case IS_INITIALIZED: {
        // No field in this message is required, so the default instance serves as the non-null
        // answer.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes the only mutable field. All scalar fields are final once setters are
        // unreachable.
        effectsProfileId_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        AudioConfig other = (AudioConfig) arg1;
        // Each non-zero flag tells the visitor whether a side holds a value. Under merge, a
        // non-zero other value replaces this one and a zero value leaves it as it is.
        audioEncoding_ = visitor.visitInt(audioEncoding_ != 0, audioEncoding_,
            other.audioEncoding_ != 0, other.audioEncoding_);
        speakingRate_ = visitor.visitDouble(speakingRate_ != 0D, speakingRate_,
            other.speakingRate_ != 0D, other.speakingRate_);
        pitch_ = visitor.visitDouble(pitch_ != 0D, pitch_,
            other.pitch_ != 0D, other.pitch_);
        volumeGainDb_ = visitor.visitDouble(volumeGainDb_ != 0D, volumeGainDb_,
            other.volumeGainDb_ != 0D, other.volumeGainDb_);
        sampleRateHertz_ = visitor.visitInt(sampleRateHertz_ != 0, sampleRateHertz_,
            other.sampleRateHertz_ != 0, other.sampleRateHertz_);
        // Under merge, the visitor appends other's list to this one rather than replacing it.
        effectsProfileId_= visitor.visitList(effectsProfileId_, other.effectsProfileId_);
        // Presence bits are combined only for a merge. Other visitors leave them alone.
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Tag = (field number << 3) | wire type. Tag 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped rather than rejected, so data from newer schemas
                // still parses. A false return from skipField means an end-group tag was reached.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 8 = field 1, varint. The raw number is kept even when AudioEncoding does not list
              // it.
              case 8: {
                int rawValue = input.readEnum();

                audioEncoding_ = rawValue;
                break;
              }
              // 17 = field 2, wire type 1 (fixed 64-bit); 25 and 33 are fields 3 and 4 the same
              // way.
              case 17: {

                speakingRate_ = input.readDouble();
                break;
              }
              case 25: {

                pitch_ = input.readDouble();
                break;
              }
              case 33: {

                volumeGainDb_ = input.readDouble();
                break;
              }
              // 40 = field 5, varint. Negative int32 values are sign-extended and take 10 bytes on
              // the wire.
              case 40: {

                sampleRateHertz_ = input.readInt32();
                break;
              }
              // 50 = field 6, length-delimited. Strings that are not valid UTF-8 make the parse
              // fail.
              case 50: {
                String s = input.readStringRequireUtf8();

                // The first element read replaces the shared empty list with a private copy. Later
                // elements append to that copy.
                if (!effectsProfileId_.isModifiable()) {
                  effectsProfileId_ =
                      com.google.protobuf.GeneratedMessageLite.mutableCopy(effectsProfileId_);
                }
                effectsProfileId_.add(s);
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partly filled message is attached so callers can inspect what was read before the
          // error.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Other I/O failures are wrapped the same way, so a caller sees a single exception type
          // either way.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
        // fall through
      }
      // A finished parse falls through to here, so this case also marks the end of
      // MERGE_FROM_STREAM.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking. It relies on PARSER being volatile so that other threads see a
        // fully built parser.
        if (PARSER == null) {    synchronized (AudioConfig.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<AudioConfig>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any method kind not handled above.
    throw new UnsupportedOperationException();
  }


  private static final AudioConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AudioConfig();
    // Frozen at class load, because every builder and parse starts from this shared instance.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static AudioConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AudioConfig> PARSER;

  public static com.google.protobuf.Parser<AudioConfig> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
