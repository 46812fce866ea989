/*
 * Runs the voice translation screen, where either of two hold-to-talk recorders captures speech in
 * one language and sends the recognized text for translation into the other. A recorder press
 * selects the recognition language and starts the speech handler; partial results go through
 * asrListener into recognizedText, and finishRecording launches the translation coroutine and
 * resets the recording state. Playback of a translated row goes from playTts through the
 * text-to-speech manager's callback to the shared audio player, with currentPlay recording which
 * row shows play state. The chosen languages and the recently used lists are saved to the voice
 * translator preferences and read back in initView and by the language dialog.
 */
package com.raltevo.simple.module.voice

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.raltevo.simple.ActionDialog
import com.raltevo.simple.SettingsStore
import com.raltevo.simple.AsrCallback
import com.raltevo.simple.AudioPlayer
import com.raltevo.simple.BaseBindingFragment
import com.raltevo.simple.DownloadCallbackHolder
import com.raltevo.simple.FetchLanguagesCoroutine
import com.raltevo.simple.FileCacheHelper
import com.raltevo.simple.FragmentObserver
import com.raltevo.simple.InsetsListener
import com.raltevo.simple.JsonUtils
import com.raltevo.simple.LanguageChoiceDialog
import com.raltevo.simple.LanguageCodeUtils
import com.raltevo.simple.LanguageHelper
import com.raltevo.simple.LayoutListener
import com.raltevo.simple.LongClickDispatcher
import com.raltevo.simple.PermissionCheckErrorHandler
import com.raltevo.simple.PermissionDescDialog
import com.raltevo.simple.PermissionRequest
import com.raltevo.simple.PermissionChecker
import com.raltevo.simple.R
import com.raltevo.simple.ResultDispatchCoroutine
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.RequestWrapper
import com.raltevo.simple.ResourceUtils
import com.raltevo.simple.SourceLanguageClickListener
import com.raltevo.simple.SpeechProcessor
import com.raltevo.simple.StoragePermissionCallback
import com.raltevo.simple.TargetLanguageObserver
import com.raltevo.simple.ToastHelper
import com.raltevo.simple.TranslationAdapter
import com.raltevo.simple.TtsUploadManager
import com.raltevo.simple.ValueChangeWrapperB
import com.raltevo.simple.ViewModelEventCollector
import com.raltevo.simple.ViewModelStateCollector
import com.raltevo.simple.VoiceBinding
import com.raltevo.simple.VoiceFragmentClickListener
import com.raltevo.simple.VoiceLanguages
import com.raltevo.simple.VoiceLongClickListener
import com.raltevo.simple.VoiceRequestCoroutine
import com.raltevo.simple.VoiceRequestErrorHandler
import com.raltevo.simple.VoiceTouchListener
import com.raltevo.simple.VoiceTouchListener2
import com.raltevo.simple.VoiceTranslateCoroutine
import com.raltevo.simple.VoiceTranslatePopup
import com.raltevo.simple.VoiceTranslationItemListener
import com.raltevo.simple.VoiceTranslationViewModel
import com.raltevo.simple.VoiceTranslatorLanguagePrefs
import com.raltevo.simple.VoiceViewClickListener
import com.raltevo.simple.YoudaoSpeechHandler
import com.raltevo.simple.bean.Language
import com.raltevo.simple.database.bean.VoiceTransBean
import com.raltevo.simple.manager.VoiceLangeData
import com.raltevo.simple.widget.AudioRecorderView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.security.MessageDigest

class VoiceTranslationFragment : BaseBindingFragment<VoiceBinding>() {
    internal val logTag: String = "VoiceTranslationFragment"

    // Data & Logic
    internal val viewModel: VoiceTranslationViewModel by createViewModelLazy(
        VoiceTranslationViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this))
    )
    /**
     * Holds the target side's language; it starts as English with an empty code until initView and
     * the language observers replace it.
     */
    var targetLanguage: Language =
        Language("", ResourceUtils.getString(R.string.ts_main_english))

    /**
     * Stays null until a source language is set; while it is null, finishRecording skips
     * translation and does not refresh the source hint.
     */
    var sourceLanguage: Language? = null

    /**
     * Built on first access and stays null if the fragment has no context at that moment, which is
     * why every use goes through a safe call.
     */
    internal val historyAdapter by lazy {
        context?.let {
            TranslationAdapter(it)
        }
    }

    /**
     * Each list holds at most recentMaxN entries, newest first (see showLanguageDialog), and is
     * saved as JSON in onDestroyView.
     */
    internal val recentSourceLanguages: MutableList<Language> = ArrayList()
    internal val recentTargetLanguages: MutableList<Language> = ArrayList()

    /**
     * Text from recognition segments already marked as last; the current segment's partial results
     * are appended to it.
     */
    private var committedText: String? = ""
    private var recognizedText: String? = ""
    
    /**
     * The handler is created lazily, on first use, so asrListener, which is declared further down,
     * is initialized before the handler receives it.
     */
    private val speechControllerLazy = kotlin.lazy {
        YoudaoSpeechHandler(asrListener)
    }
    private val speechController: SpeechProcessor by speechControllerLazy

    private val STATE_IDLE = 1
    internal val STATE_RECORDING = 2
    private val STATE_CANCELLING = 3
    /**
     * Moves from idle to recording only in onRecordStart; onCancel sets cancelling, and
     * finishRecording always returns it to idle.
     */
    internal var recordState = STATE_IDLE

    // State

    internal var currentPlay = CurrentPlayBean(-1, null)

    companion object {
        const val FLAG_NONE = 0
    }


    /**
     * A result is used only when its text equals the current row's translated text, so results for
     * other text neither start playback nor refresh a row.
     */
    private val playCallback = object : TtsUploadManager.TtsListener() {
        override fun onSuccess(text: String?, audioPath: String?) {
            if (text == currentPlay.data?.dstContent) {
                if (currentPlay.data?.isPendPlay == true) {
                    currentPlay.data?.isPlaying = true
                    currentPlay.data?.isDowning = false
                    currentPlay.data?.isPendPlay = false
                    // Play immediately since we have the path
                    audioPath?.let {
                        try {
                            // Stops any audio still playing before this file starts; a failure
                            // while stopping is ignored so that playback still begins.
                            AudioPlayer.AudioPlayerHolder.INSTANCE.stop()
                        } catch (e: Exception) {
                        }
                        context?.let { ctx ->
                            AudioPlayer.AudioPlayerHolder.INSTANCE.play(
                                ctx,
                                it,
                                playerListener
                            )
                        }
                    }
                }
                // A position of -1 means no row is tied to currentPlay, so there is nothing to
                // refresh.
                if (currentPlay.pos != -1) {
                    historyAdapter?.notifyItemChanged(
                        currentPlay.pos
                    )
                }
            }
        }

        override fun onError(text: String?, audioPath: String?) {
            audioPath?.let {
                // Removes the audio file for the failed request before the row's play flags are
                // cleared.
                FileCacheHelper.deleteCacheFile(context, File(it))
            }
            resetPlayState()
        }
    }

    private val playerListener = object : DownloadCallbackHolder.PlaybackListener() {
        override fun onPlaybackCompleted() {
            resetPlayState()
        }

        override fun onPlaybackError() {
            // Rebuilds the cache file name from the translated text so the audio that failed to
            // play can be deleted from the cache.
            val dstContent = currentPlay.data?.dstContent
            // The cache file name is a hex digest of the translated text
            val translation: String = try {
                val instance = MessageDigest.getInstance("MD5")
                val digest = instance.digest(dstContent?.toByteArray(Charsets.UTF_8))
                val sb = StringBuffer()
                for (b in digest) {
                    // Masking with 0xff turns the signed byte into a value from 0 to 255, and a
                    // single hex digit gets a leading zero, so byte 0x0a becomes "0a" and each
                    // byte adds exactly two characters.
                    var hex = Integer.toHexString(b.toInt() and 0xff)
                    if (hex.length < 2) {
                        hex = "0" + hex
                    }
                    sb.append(hex)
                }
                sb.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            FileCacheHelper.deleteCacheFile(context, FileCacheHelper.createCacheFile(context, translation))
            resetPlayState()
        }
    }

    /**
     * Read once, when the fragment is constructed, so a change to the setting takes effect only
     * for a new fragment instance.
     */
    internal val isAutoPlay: Boolean =
        SettingsStore.getInstance().getPrefs().getBoolean("key_is_auto_play", false)

    private val recorderListener = object : AudioRecorderView.RecorderListener {
        override fun onIdle() {

        }

        override fun onCancelWarning() {
            binding?.hintText?.setText(R.string.message_hold_to_talk)
        }

        override fun onRecording() {
            binding?.hintText?.setText(R.string.message_hold_to_talk_up)
        }

        override fun onRecordStart(v: View) {
            // Remembers the pressed recorder so that onCancel and onFinish can tell which side
            // finished.
            lastClickedView = v
            var ydName = ""
            var ydCode = ""
            if (v.id == R.id.source_recorder) {
                // Source
                ydName = sourceLanguage?.language ?: ""
                binding?.sourceLabel?.setText(R.string.message_hold_to_talk_recording)

                 // A language missing from VoiceLanguages.LANGUAGES gives an empty code. The same
                 // code fills both entries of the array passed to the speech handler.
                 ydCode = VoiceLanguages.LANGUAGES.get(ydName)?.YDCode ?: ""

                speechController.setLanguages(arrayOf(
                    ydCode,
                    VoiceLanguages.LANGUAGES.get(ydName)?.YDCode ?: ""
                ))
            } else {
                // Target

                ydName = targetLanguage.language
                binding?.targetLabel?.setText(R.string.message_hold_to_talk_recording)
                 ydCode = VoiceLanguages.LANGUAGES.get(ydName)?.YDCode ?: ""
                speechController.setLanguages(arrayOf(
                    ydCode,
                    VoiceLanguages.LANGUAGES.get(ydName)?.YDCode ?: ""
                ))
            }
            
            
            // Recording starts only from idle, so a press arriving while a recording or cancel is
            // in progress changes the label but starts no new session.
            when (recordState) {
                STATE_IDLE -> {
                    recordState = STATE_RECORDING
                    recognizedText = ""
                    committedText = ""
                    binding?.hintGroup?.visibility = View.VISIBLE
                    binding?.resultText?.setText(R.string.message_voice_speak_voice)
                    binding?.waveLine?.resume()
                    binding?.hintText?.setText(R.string.message_hold_to_talk_up)
                    speechController.startRecording()
                }
            }
        }

        override fun onCancel() {
            // With the state set to cancelling, finishRecording skips translation and only resets
            // the screen and stops the speech handler.
            recordState = STATE_CANCELLING
            finishRecording(lastClickedView != null && lastClickedView?.id == R.id.source_recorder)
        }

        override fun onFinish() {
            finishRecording(lastClickedView != null && lastClickedView?.id == R.id.source_recorder)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_voice_translation_layout

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The two language LiveData values get observers before initView assigns their starting
        // values below.
        viewModel.targetLanguage.observe(this, FragmentObserver(TargetLanguageObserver(this), 1))
        viewModel.sourceLanguage.observe(this, ValueChangeWrapperB(TargetLanguageObserver(this, true), 3))

        val defaultLang = LanguageCodeUtils.getSystemLanguageCode().lowercase()
        val cachedSource: String = VoiceTranslatorLanguagePrefs.getInstance()
            .preferences().getString("voice_source_language", "") ?: ""
        // With no saved source language, the default pairs the system language code with the
        // string from ts_main_text_check_language; otherwise the saved JSON is parsed back into a
        // Language.
        viewModel.sourceLanguage.value = if (cachedSource.isEmpty()) Language(
            defaultLang,
            ResourceUtils.getString(R.string.ts_main_text_check_language)
        ) else JsonUtils.json2Bean(cachedSource, Language::class.java)

        val targetPrefs = VoiceTranslatorLanguagePrefs.getInstance()
        // The default is serialized English, so json2Bean below always gets JSON, even when
        // nothing was saved.
        val defaultTarget = JsonUtils.bean2Json(Language("", ResourceUtils.getString(R.string.ts_main_english)))
        val cachedTarget: String = targetPrefs.preferences().getString("voice_target_language", defaultTarget) ?: defaultTarget
        viewModel.targetLanguage.value = JsonUtils.json2Bean(cachedTarget, Language::class.java)

        // Fetches the language list when the shared LanguageHelper holds none, and otherwise
        // passes its cached list to the view model.
        if (LanguageHelper.getInstance().isEmpty()) {
            viewModel.viewModelScope.launch(block = FetchLanguagesCoroutine(viewModel, defaultLang))
        } else {
            viewModel.restoreLanguages(LanguageHelper.getInstance().languages)
        }

        lifecycleScope.launch(block = VoiceTranslationFragmentGetHistoryListsClosure(this))

        binding?.rootLayout?.let { ViewCompat.setOnApplyWindowInsetsListener(it, InsetsListener(it, 5)) }
        binding?.contentLayout?.viewTreeObserver?.addOnGlobalLayoutListener(
            LayoutListener(this)
        )

        historyAdapter?.listener = VoiceTranslationItemListener(this)
        binding?.historyList?.adapter = historyAdapter
        (binding?.historyList?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding?.historyList?.itemAnimator = null
        binding?.historyList?.layoutManager = LinearLayoutManager(context)

        lifecycleScope.launch(block = ViewModelStateCollector(this))

        lifecycleScope.launch(block = ViewModelEventCollector(this))

        viewModel.getAsrSupportLanguages()

        binding?.backButton?.setOnClickListener(VoiceViewClickListener(this, 0))
        binding?.closeText?.setOnClickListener(VoiceFragmentClickListener(this, 0))
        binding?.sourceRecorder?.setOnRecorderListener(recorderListener)
        binding?.targetRecorder?.setOnRecorderListener(recorderListener)

        binding?.sourceMic?.setOnTouchListener(VoiceTouchListener(this))
        binding?.targetMic?.setOnTouchListener(VoiceTouchListener2(this))
        binding?.sourceMic?.setOnLongClickListener(LongClickDispatcher(this))
        binding?.targetMic?.setOnLongClickListener(VoiceLongClickListener(this))
        binding?.swapButton?.setOnClickListener(VoiceFragmentClickListener(this, 1))
        binding?.sourceLangText?.setOnClickListener(SourceLanguageClickListener(this))
        binding?.targetLangText?.setOnClickListener(VoiceViewClickListener(this, 1))
    }

    private val asrListener = object : AsrCallback {
        // Keeps whether the previous partial result ended a segment.
        private var flag = false

        override fun onAsrPartial(s: String?, rawText: String?, isLast: Boolean) {
            binding?.apply {
                waveLine?.setVolume((60..90).random())
            }
            // After a segment ended, its text is moved into committedText so the new segment
            // appends instead of replacing it. For example, "hel" (not last) shows "hel", "hello"
            // (last) shows "hello", and a following "wor" shows "hellowor".
            if (flag == true){
                committedText = recognizedText
            }
            recognizedText = "$committedText$s".also { recognizedText = it }
            binding?.resultText?.text = recognizedText

            flag = isLast
        }

        override fun onAsrError(s1: String?, s2: String?) {
        }

        override fun onSilence() {
            binding?.apply {
                waveLine?.setVolume((30..40).random())
            }
        }

        override fun onAsrStop() {
        }
    }

    // Runs the request with an exception handler that routes failures to the request's error callback
    internal fun launchVoiceRequest() {
        val request = RequestWrapper<Any?>()
        request.onRequest = VoiceRequestCoroutine(this)
        request.onError = VoiceRequestErrorHandler
        lifecycleScope.launch(
            RequestExceptionHandler(CoroutineExceptionHandler, request),
            block = ResultDispatchCoroutine(Dispatchers.Main, request)
        )
    }

    /**
     * isSource is true for the source recorder. Translation goes from source to target in that
     * case and the other way for the target recorder, so with source "zh" and target "en" the
     * target side translates en to zh.
     */
    internal fun finishRecording(isSource: Boolean) {
        if (recordState == STATE_RECORDING) {
            // Only a recording that is still in the recording state gets translated; an empty
            // result shows a toast instead.
            if (recognizedText.isNullOrEmpty()) {
                ToastHelper.showToast(2131821320)
            } else {
                val leftLang = sourceLanguage
                if (leftLang != null) {
                    val content = recognizedText!!
                    val rightLang = targetLanguage
                    val from = if (isSource) leftLang.language else rightLang.language
                    val to = if (isSource) rightLang.language else leftLang.language
                    viewModel.viewModelScope.launch(
                        block = VoiceTranslateCoroutine(from, to, content, isSource, viewModel)
                    )
                }
            }
        }
        // These steps run for every outcome (translated, empty, cancelled or not recording), so
        // the next press always starts from idle with empty text.
        recordState = STATE_IDLE
        speechController.stopRecording()
        binding?.hintGroup?.visibility = View.INVISIBLE
        binding?.waveLine?.finishDrawing()
        // Restores the side's language label, which onRecordStart replaced with the recording
        // message.
        if (isSource) {
            sourceLanguage?.let {
                updateLanguageHint(VoiceLanguages.LANGUAGES.get(it.language), true)
            }
        } else {
            updateLanguageHint(VoiceLanguages.LANGUAGES.get(targetLanguage.language), false)
        }
        lastClickedView = null
        recognizedText = ""
        committedText = ""
    }

    internal fun requestStoragePermission(fragment: Fragment) {
        val isPermissionHost = fragment is PermissionDescDialog
        PermissionRequest(fragment)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(StoragePermissionCallback(this, fragment))
    }

    /**
     * Clears all three play flags on the current row and redraws it, keeping the row and
     * currentPlay so the same row can be played again.
     */
    internal fun resetPlayState() {
        currentPlay.data?.isPlaying = false
        currentPlay.data?.isDowning = false
        currentPlay.data?.isPendPlay = false
        if (currentPlay.pos != -1) {
            historyAdapter?.notifyItemChanged(currentPlay.pos)
        }
    }

    internal fun showContainer() {
        binding?.container?.visibility = View.VISIBLE
    }

    /**
     * Shows the language on its side, updates the hint and saves it as JSON under the key that
     * initView reads on the next start.
     */
    fun applyLanguage(isSource: Boolean, language: Language) {
        // Update UI elements based on language
        if (isSource) {
            binding?.sourceLangText?.text = language.name
            updateLanguageHint(VoiceLanguages.LANGUAGES.get(language.language), true)
            VoiceTranslatorLanguagePrefs.getInstance()
                .putString("voice_source_language", JsonUtils.bean2Json(language))
        } else {
            binding?.targetLangText?.text = language.name
            updateLanguageHint(VoiceLanguages.LANGUAGES.get(language.language), false)
            VoiceTranslatorLanguagePrefs.getInstance()
                .putString("voice_target_language", JsonUtils.bean2Json(language))
        }
    }

    var popupWindow: VoiceTranslatePopup? = null

    /**
     * With null data, which happens when the language isn't in VoiceLanguages.LANGUAGES, the
     * labels and empty-state texts keep their previous values.
     */
    fun updateLanguageHint(data: VoiceLangeData?, isSource: Boolean) {
        if (data != null) {
            if (isSource) {
                binding?.sourceLabel?.text = data.bottomLangStr
                binding?.emptyLayout?.firstText?.text = data.emptyContent
            } else {
                binding?.targetLabel?.text = data.bottomLangStr
                binding?.emptyLayout?.secondText?.text = data.emptyContent
            }
        }
    }

    fun hideContainer() {
        binding?.container?.visibility = View.GONE
    }

    /**
     * Uses the same request wrapper, exception handler and main-dispatcher launch as
     * launchVoiceRequest, with the permission check as the request and its own error handler.
     */
    fun checkPermissions(fragment: Fragment) {
        val request = RequestWrapper<Any?>()
        request.onRequest = PermissionCheckCoroutine(fragment, this)
        request.onError = PermissionCheckErrorHandler
        lifecycleScope.launch(
            RequestExceptionHandler(CoroutineExceptionHandler, request),
            block = ResultDispatchCoroutine(Dispatchers.Main, request)
        )
    }

    /**
     * Playback starts only if the fragment has a context; the result arrives in playCallback.
     */
    fun playTts(bean: VoiceTransBean) {
        context?.let {
            TtsUploadManager.speak(it, bean.dstCode!!, bean.dstContent, playCallback)
        }
    }

    /** Stops the speech being fetched or played; the rows keep their play state. */
    fun stopAllTTS() {
        TtsUploadManager.cancel()
        try {
            AudioPlayer.AudioPlayerHolder.INSTANCE.stop()
        } catch (e: Exception) {
        }
    }

    /**
     * Besides stopping audio, this clears the current row's flags and resets each bound message
     * holder's animations directly, showing the idle icon and hiding the playing and downloading
     * ones, instead of asking the adapter to rebind.
     */
    fun stopPlayback() {
        stopAllTTS()
        currentPlay.data?.isPendPlay = false
        currentPlay.data?.isDowning = false
        currentPlay.data?.isPlaying = false
        historyAdapter?.let { adapter ->
            for (holder in adapter.mBoundViewHolders) {
                if (holder is TranslationAdapter.MessageViewHolder) {
                    holder.playingAnim.cancelAnimation()
                    holder.playingAnim.setProgress(1.0f)
                    holder.downloadingAnim.alpha = 0.0f
                    holder.playingAnim.alpha = 0.0f
                    holder.idleAnim.alpha = 1.0f
                }
            }
        }
        // Detaches currentPlay from any row, so later callbacks that check for -1 skip their
        // adapter refresh.
        currentPlay.pos = -1
    }

    override fun onDestroyView() {
        popupWindow?.dismiss()
        // Playback is stopped before the player's callback is cleared, so no listener of this view
        // runs afterward.
        stopPlayback()
        try {
            AudioPlayer.AudioPlayerHolder.INSTANCE.clearCallback()
        } catch (e: Exception) {
        }

        // Save the recently used languages
        VoiceTranslatorLanguagePrefs.getInstance()
            .putString("voice_source_recent_history", JsonUtils.bean2Json(recentSourceLanguages))
        VoiceTranslatorLanguagePrefs.getInstance()
            .putString("voice_target_recent_history", JsonUtils.bean2Json(recentTargetLanguages))
        // Reading speechController here creates the speech handler if it hasn't been used yet, and
        // then destroys it.
        speechController.onDestroy()
        permissionDialog?.dismiss()
        super.onDestroyView()
    }

    internal var permissionDialog: ActionDialog? = null

    override fun onPause() {
        super.onPause()
        // Stop recorders that are still recording
        binding?.let { b ->
            b.sourceRecorder?.takeIf { it.recording }?.endRecording()
        }
        binding?.let { b ->
            b.targetRecorder?.takeIf { it.recording }?.endRecording()
        }
    }
    override fun onResume() {
        super.onResume()
        // Speech is set up only when both the microphone and storage permissions are granted;
        // otherwise it waits for a later resume.
        if (hasAudioPermissions()){
            initSpeech()
        }
    }

    /**
     * Both permissions must be granted; either one missing gives false.
     */
    fun hasAudioPermissions():Boolean{
        return PermissionChecker.isGranted(context,Manifest.permission.RECORD_AUDIO) && PermissionChecker.isGranted(context,Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private var permissionRequested = false
    private var lastClickedView: View? = null


    /**
     * Initializes the speech handler at most once per fragment instance. When there is no
     * activity, it returns before setting the flag, so a later call tries again.
     */
    fun initSpeech() {
        if (!permissionRequested) {
            val activity = activity ?: return
            permissionRequested = true
            speechController.initialize(activity)
        }
    }

    fun showPermissionDialog(message: String, fragment: Fragment) {
        // Any dialog still showing is closed before a new one replaces the field, so only one
        // permission dialog is open at a time.
        if (permissionDialog?.isShowing == true) {
            permissionDialog?.dismiss()
        }
        context?.let {
            permissionDialog = ActionDialog(it).also { dialog ->
                dialog.setListener(DialogDismissListener(fragment, this))
            }
            permissionDialog?.show()
            // The text resource for the title and message depends on whether the message names the
            // microphone permission; any other value selects the other pair.
            permissionDialog?.setTitle(
                getString(if (message == "RECORD_AUDIO") 2131821353 else 2131821366)
            )
            permissionDialog?.setMessage(
                getString(if (message == "RECORD_AUDIO") 2131821352 else 2131821365)
            )
        }
    }

    /**
     * Capacity of each recently used language list.
     */
    private val recentMaxN = 5

    fun showLanguageDialog(isSource: Boolean, tag: String) {
        val dialog: LanguageChoiceDialog = LanguageChoiceDialog()
        val args: Bundle = Bundle()
        // The mode value tells the dialog which side it is choosing for; source and target use
        // different values.
        args.putInt("lang_mode", if (isSource) 1900 else 1901)
        args.putString("from_page", "from_page_voice")
        dialog.setArguments(args)
        dialog.listener = object : LanguageChoiceDialog.OnLanguageSelectedListener {
            override fun onSelected(fromSource: Boolean, language: Language) {
                val recentLanguages: MutableList<Language> = if (isSource) recentSourceLanguages else recentTargetLanguages
                
                // An equal entry already in the list moves to the front. For example, picking C in
                // [A,B,C,D,E] gives [C,A,B,D,E].
                if (recentLanguages.contains(language)) {
                    if (recentLanguages.remove(language)) {
                        recentLanguages.add(0, language)
                    }
                } else {
                    // A new entry goes to the front and the oldest is dropped past five. For
                    // example, picking F in [A,B,C,D,E] gives [F,A,B,C,D].
                    recentLanguages.add(0, language)
                    if (recentLanguages.size > recentMaxN) {
                        recentLanguages.removeLast()
                    }
                }
                
                // The field for the side the dialog was opened for is updated, whatever the
                // callback's fromSource argument is.
                if (isSource) {
                    sourceLanguage = language
                } else {
                    targetLanguage = language
                }
                applyLanguage(isSource, language)
            }
        }
        // The dialog gets the same list object that onSelected reorders.
        dialog.showWithSelection(childFragmentManager, tag, if (isSource) recentSourceLanguages else recentTargetLanguages)
    }
}
