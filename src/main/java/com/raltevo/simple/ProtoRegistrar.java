/*
 * Registers an encoder for each message class on a configurator. registerEncoders makes 119 calls
 * in a fixed order, and each one pairs a class literal with the INSTANCE field of its encoder
 * class. The registrar keeps no state, so the shared instance can configure any number of
 * registries, and the only effect of a call is what the configurator does with each pair. Four of
 * the registered classes, ProtoMessageA and EmptyStubB, C and D, are empty, so their encoders
 * receive objects that have no fields to read.
 */
package com.raltevo.simple;

public final class ProtoRegistrar implements EncoderSetup {
    /**
     * Created once when the class loads; because the registrar has no fields, this single instance
     * serves every caller.
     */
    public static final EncoderSetup instance = new ProtoRegistrar();

    @Override
    public final void registerEncoders(EncoderRegistry configurator) {
        // Each call passes the static INSTANCE of an encoder class rather than building a new
        // encoder, so every configurator set up here receives the same encoder objects.
        configurator.registerEncoder(AppInfoLog.class, AppInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(DeviceInfoLog.class, DeviceInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(SessionInfoLog.class, SessionInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(SdkVersionLog.class, SdkVersionLogEncoder.INSTANCE);
        configurator.registerEncoder(ModelInfoLog.class, ModelInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(ModelDownloadLog.class, ModelDownloadLogEncoder.INSTANCE);
        configurator.registerEncoder(ModelDeletionLog.class, ModelDeletionLogEncoder.INSTANCE);
        configurator.registerEncoder(LanguagePairLog.class, LanguagePairLogEncoder.INSTANCE);
        configurator.registerEncoder(TranslateRequestLog.class, TranslateRequestLogEncoder.INSTANCE);
        configurator.registerEncoder(TranslateResponseLog.class, TranslateResponseLogEncoder.INSTANCE);
        configurator.registerEncoder(TranslateOptionsLog.class, TranslateOptionsLogEncoder.INSTANCE);
        configurator.registerEncoder(ErrorInfoLog.class, ErrorInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(LatencyStatsLog.class, LatencyStatsLogEncoder.INSTANCE);
        configurator.registerEncoder(InputStatsLog.class, InputStatsLogEncoder.INSTANCE);
        configurator.registerEncoder(OutputStatsLog.class, OutputStatsLogEncoder.INSTANCE);
        configurator.registerEncoder(ApiCallLog.class, ApiCallLogEncoder.INSTANCE);
        configurator.registerEncoder(ApiResultLog.class, ApiResultLogEncoder.INSTANCE);
        configurator.registerEncoder(CacheStatsLog.class, CacheStatsLogEncoder.INSTANCE);
        configurator.registerEncoder(NetworkInfoLog.class, NetworkInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(BatteryInfoLog.class, BatteryInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(MemoryStatsLog.class, MemoryStatsLogEncoder.INSTANCE);
        configurator.registerEncoder(ThreadInfoLog.class, ThreadInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(PipelineConfigLog.class, PipelineConfigLogEncoder.INSTANCE);
        configurator.registerEncoder(PipelineStatsLog.class, PipelineStatsLogEncoder.INSTANCE);
        configurator.registerEncoder(DetectorOptionsLog.class, DetectorOptionsLogEncoder.INSTANCE);
        configurator.registerEncoder(DetectorResultLog.class, DetectorResultLogEncoder.INSTANCE);
        configurator.registerEncoder(RecognizerOptionsLog.class, RecognizerOptionsLogEncoder.INSTANCE);
        configurator.registerEncoder(RecognizerResultLog.class, RecognizerResultLogEncoder.INSTANCE);
        configurator.registerEncoder(ImageInfoLog.class, ImageInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(FrameStatsLog.class, FrameStatsLogEncoder.INSTANCE);
        configurator.registerEncoder(CameraInfoLog.class, CameraInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(OcrRequestLog.class, OcrRequestLogEncoder.INSTANCE);
        configurator.registerEncoder(OcrResultLog.class, OcrResultLogEncoder.INSTANCE);
        configurator.registerEncoder(TextBlockStatsLog.class, TextBlockStatsLogEncoder.INSTANCE);
        configurator.registerEncoder(AudioInfoLog.class, AudioInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(SpeechRequestLog.class, SpeechRequestLogEncoder.INSTANCE);
        configurator.registerEncoder(SpeechResultLog.class, SpeechResultLogEncoder.INSTANCE);
        configurator.registerEncoder(SynthesisRequestLog.class, SynthesisRequestLogEncoder.INSTANCE);
        configurator.registerEncoder(SynthesisResultLog.class, SynthesisResultLogEncoder.INSTANCE);
        configurator.registerEncoder(DownloadConditionsLog.class, DownloadConditionsLogEncoder.INSTANCE);
        configurator.registerEncoder(DownloadProgressLog.class, DownloadProgressLogEncoder.INSTANCE);
        configurator.registerEncoder(DownloadFailureLog.class, DownloadFailureLogEncoder.INSTANCE);
        configurator.registerEncoder(ValidationResultLog.class, ValidationResultLogEncoder.INSTANCE);
        configurator.registerEncoder(LoadEventLog.class, LoadEventLogEncoder.INSTANCE);
        configurator.registerEncoder(InitEventLog.class, InitEventLogEncoder.INSTANCE);
        configurator.registerEncoder(ShutdownEventLog.class, ShutdownEventLogEncoder.INSTANCE);
        configurator.registerEncoder(UsageCountLog.class, UsageCountLogEncoder.INSTANCE);
        configurator.registerEncoder(FeatureFlagLog.class, FeatureFlagLogEncoder.INSTANCE);
        configurator.registerEncoder(ExperimentInfoLog.class, ExperimentInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(ConfigFetchLog.class, ConfigFetchLogEncoder.INSTANCE);
        configurator.registerEncoder(RemoteConfigLog.class, RemoteConfigLogEncoder.INSTANCE);
        configurator.registerEncoder(ClientContextLog.class, ClientContextLogEncoder.INSTANCE);
        configurator.registerEncoder(UserConsentLog.class, UserConsentLogEncoder.INSTANCE);
        configurator.registerEncoder(PrivacySettingsLog.class, PrivacySettingsLogEncoder.INSTANCE);
        configurator.registerEncoder(StorageInfoLog.class, StorageInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(FileInfoLog.class, FileInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(ChecksumInfoLog.class, ChecksumInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(HardwareInfoLog.class, HardwareInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(AcceleratorInfoLog.class, AcceleratorInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(DelegateInfoLog.class, DelegateInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(InferenceStatsLog.class, InferenceStatsLogEncoder.INSTANCE);
        configurator.registerEncoder(TokenStatsLog.class, TokenStatsLogEncoder.INSTANCE);
        // ProtoMessageA declares no members, so its encoder has no field data to write from an
        // instance.
        configurator.registerEncoder(ProtoMessageA.class, ProtoMessageAEncoder.INSTANCE);
        configurator.registerEncoder(SegmentStatsLog.class, SegmentStatsLogEncoder.INSTANCE);
        configurator.registerEncoder(BoundingBoxLog.class, BoundingBoxLogEncoder.INSTANCE);
        configurator.registerEncoder(RotationInfoLog.class, RotationInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(OrientationInfoLog.class, OrientationInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(LocaleInfoLog.class, LocaleInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(TimezoneInfoLog.class, TimezoneInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(AppLifecycleLog.class, AppLifecycleLogEncoder.INSTANCE);
        configurator.registerEncoder(ForegroundEventLog.class, ForegroundEventLogEncoder.INSTANCE);
        configurator.registerEncoder(BackgroundEventLog.class, BackgroundEventLogEncoder.INSTANCE);
        configurator.registerEncoder(RetryInfoLog.class, RetryInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(TimeoutInfoLog.class, TimeoutInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(QuotaInfoLog.class, QuotaInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(RateLimitLog.class, RateLimitLogEncoder.INSTANCE);
        configurator.registerEncoder(AuthInfoLog.class, AuthInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(EndpointInfoLog.class, EndpointInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(ServerResponseLog.class, ServerResponseLogEncoder.INSTANCE);
        configurator.registerEncoder(ResponseHeaderLog.class, ResponseHeaderLogEncoder.INSTANCE);
        configurator.registerEncoder(RequestHeaderLog.class, RequestHeaderLogEncoder.INSTANCE);
        configurator.registerEncoder(PayloadSizeLog.class, PayloadSizeLogEncoder.INSTANCE);
        configurator.registerEncoder(CompressionInfoLog.class, CompressionInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(EncodingInfoLog.class, EncodingInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(BatchInfoLog.class, BatchInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(QueueStatsLog.class, QueueStatsLogEncoder.INSTANCE);
        configurator.registerEncoder(SchedulerInfoLog.class, SchedulerInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(WorkerInfoLog.class, WorkerInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(JobResultLog.class, JobResultLogEncoder.INSTANCE);
        configurator.registerEncoder(TaskResultLog.class, TaskResultLogEncoder.INSTANCE);
        // EmptyStubD is empty as well and is registered the same way as the classes around it.
        configurator.registerEncoder(EmptyStubD.class, EmptyStubDEncoder.INSTANCE);
        configurator.registerEncoder(MetricSampleLog.class, MetricSampleLogEncoder.INSTANCE);
        configurator.registerEncoder(HistogramBucketLog.class, HistogramBucketLogEncoder.INSTANCE);
        configurator.registerEncoder(CounterValueLog.class, CounterValueLogEncoder.INSTANCE);
        configurator.registerEncoder(TimerValueLog.class, TimerValueLogEncoder.INSTANCE);
        configurator.registerEncoder(GaugeValueLog.class, GaugeValueLogEncoder.INSTANCE);
        configurator.registerEncoder(EventTimestampLog.class, EventTimestampLogEncoder.INSTANCE);
        configurator.registerEncoder(DurationInfoLog.class, DurationInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(ThroughputStatsLog.class, ThroughputStatsLogEncoder.INSTANCE);
        configurator.registerEncoder(AccuracyStatsLog.class, AccuracyStatsLogEncoder.INSTANCE);
        configurator.registerEncoder(ConfidenceInfoLog.class, ConfidenceInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(ThresholdInfoLog.class, ThresholdInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(FallbackInfoLog.class, FallbackInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(VersionCheckLog.class, VersionCheckLogEncoder.INSTANCE);
        configurator.registerEncoder(UpdateEventLog.class, UpdateEventLogEncoder.INSTANCE);
        configurator.registerEncoder(InstallEventLog.class, InstallEventLogEncoder.INSTANCE);
        configurator.registerEncoder(PermissionInfoLog.class, PermissionInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(ScreenInfoLog.class, ScreenInfoLogEncoder.INSTANCE);
        // EmptyStubB is empty and is paired with its own encoder singleton.
        configurator.registerEncoder(EmptyStubB.class, EmptyStubBEncoder.INSTANCE);
        configurator.registerEncoder(DisplayInfoLog.class, DisplayInfoLogEncoder.INSTANCE);
        configurator.registerEncoder(KeyboardInputLog.class, KeyboardInputLogEncoder.INSTANCE);
        configurator.registerEncoder(ClipboardInputLog.class, ClipboardInputLogEncoder.INSTANCE);
        configurator.registerEncoder(ShareEventLog.class, ShareEventLogEncoder.INSTANCE);
        configurator.registerEncoder(HistoryEntryLog.class, HistoryEntryLogEncoder.INSTANCE);
        configurator.registerEncoder(FavoriteEntryLog.class, FavoriteEntryLogEncoder.INSTANCE);
        // EmptyStubC is empty and is paired with its own encoder singleton.
        configurator.registerEncoder(EmptyStubC.class, EmptyStubCEncoder.INSTANCE);
        configurator.registerEncoder(FeedbackEntryLog.class, FeedbackEntryLogEncoder.INSTANCE);
        configurator.registerEncoder(RatingEventLog.class, RatingEventLogEncoder.INSTANCE);
        // This is the last registration. A message class that is not listed in this method gets no
        // encoder from this registrar, so a new type needs its own line here.
        configurator.registerEncoder(SubscriptionInfoLog.class, SubscriptionInfoLogEncoder.INSTANCE);
    }
}
