/*
 * Runs a live speech translation screen: a speech processor streams partial source and target text
 * into asrCallback, which shows the segment in progress in the text views and appends each
 * finished segment to a RecyclerView list. The fragment moves between three Int states (ready,
 * recording, multi-select) held in translationState. updateViewState and the adapter's bind both
 * read that state, so each change of state needs an updateViewState call to refresh visibility and
 * row colours. Two delayed posts of stopTimeoutTask on the shared main handler, keyed by message
 * tokens, are scheduled 60 seconds after start and 6 seconds after the last partial result.
 * Languages are loaded from preferences in initView, matched against LanguageRepository and
 * written back, and a free-use count limits non-VIP users.
 */
package com.raltevo.simple.module.simultaneous

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.HandlerCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.UserManager
import com.raltevo.simple.ActionDialog
import com.raltevo.simple.AppContextHolder
import com.raltevo.simple.AppSettings
import com.raltevo.simple.AsrCallback
import com.raltevo.simple.BaseBindingFragment
import com.raltevo.simple.PermissionChecker
import com.raltevo.simple.TextTranslatorLanguagePreferences
import com.raltevo.simple.DispatchRunnable
import com.raltevo.simple.InsetsListener
import com.raltevo.simple.ItemClickListener
import com.raltevo.simple.JsonUtils
import com.raltevo.simple.LanguageChoiceDialog
import com.raltevo.simple.LanguageCodeUtils
import com.raltevo.simple.LanguageRepository
import com.raltevo.simple.LongClickDispatcher
import com.raltevo.simple.MainHandlerHolder
import com.raltevo.simple.PermissionRequest
import com.raltevo.simple.R
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.RequestWrapper
import com.raltevo.simple.ResultDispatchCoroutine
import com.raltevo.simple.SimultaneousBinding
import com.raltevo.simple.SimultaneousClickListener
import com.raltevo.simple.SimultaneousClickListener2
import com.raltevo.simple.SimultaneousPermissionCallback
import com.raltevo.simple.SimultaneousViewModel
import com.raltevo.simple.SourceLanguageObserver
import com.raltevo.simple.SpeechProcessor
import com.raltevo.simple.TargetLanguageObserver
import com.raltevo.simple.ToolbarClickListener
import com.raltevo.simple.VipGate
import com.raltevo.simple.FragmentObserver
import com.raltevo.simple.VoiceTranslatorLanguagePrefs
import com.raltevo.simple.YoudaoSpeechHandler
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SimultaneousTranslationFragment : BaseBindingFragment<SimultaneousBinding>() {
    val logTag = "SimultaneousTranslationFragment"

    val viewModel: SimultaneousViewModel by viewModels()

    var defaultLanguage = Language("en", AppContextHolder.getString(R.string.ts_yd_en))

    var selectedLanguage: Language? = null

    /**
     * Set by onPause when recording was interrupted, and consumed once by the next onResume.
     */
    var resumeRecording = false
    /**
     * Always one of the three TextBox_Status constants from the companion object; the ready state
     * is the start.
     */
    var translationState = TextBox_Status_ReadyToRecord
    /**
     * Only processSelectedItems reads this list; the rows actually shown live in adapter.entities.
     */
    val entityList: MutableList<SimulVoiceEntity> = ArrayList()


    //List View Adapter
    val adapterLazy = lazy { TranslationAdapter() }
    /**
     * Created on first access, which initView triggers when it attaches the adapter to the
     * RecyclerView.
     */
    val adapter: TranslationAdapter by adapterLazy

    /**
     * The !! calls make binding a layout without these ids fail at once with a
     * NullPointerException, not later during bind.
     */
    inner class TranslationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sourceTextView: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_sim_src_view)!!
        val targetTextView: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_sim_dst_view)!!

        val selectionIcon: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.view_state)!!
    }

    /**
     * The segment currently being recognised, mutated in place and never put in the list itself;
     * addEntry copies its two strings into a new entity.
     */
    val currentEntity = SimulVoiceEntity("", "")

    /**
     * Every callback cancels or reschedules timers on MainHandlerHolder.handler, and the two
     * tokens let one timer be cancelled without touching the other.
     */
    private val asrCallback = object : AsrCallback {
        // Whether the previous partial result was a final one
        var pendingFinal = false

        // Silence still animates the wave, with a level of 30 to 40 inclusive, below the 60 to 90
        // used for speech.
        override fun onSilence() {
            binding?.waveView?.setVolume((30..40).random())
        }

        // Cancels the 60-second timer and posts stopTimeoutTask with no token, so later removals
        // by token cannot cancel this post.
        override fun onAsrResult(srcResult: String, targetResult: String) {
            val handler = MainHandlerHolder.handler
            handler.removeCallbacksAndMessages(TOKEN_ASR_STOP)
            handler.post(stopTimeoutTask)
        }

        // A partial with addOrUpdate true marks its text as final, and the next partial commits it
        // before overwriting. For example, ("hi", true) then ("how", false) stores "hi" as a row
        // and shows "how". Outside the recording state only the flag and the timer change.
        override fun onAsrPartial(srcResult: String, targetResult: String, addOrUpdate: Boolean) {
            binding?.waveView?.setVolume((60..90).random())
            if (translationState == TextBox_Status_InRecording) {
                // A final segment is committed when the next partial result arrives, or when
                // recognition stops, whichever comes first.
                if (pendingFinal) {
                    // After the commit, srcContent is cleared so that a second commit of the same
                    // segment, for example from stopRecognition, hits addEntry's empty check and
                    // does nothing.
                    addEntry(currentEntity.srcContent, currentEntity.dstContent)
                    currentEntity.srcContent = ""
                    // Non-VIP users may only continue while the free quota is not used up
                    val canContinue = if (!UserManager.isVip()) {
                        val settings = AppSettings.getInstance()
                        // A value of -1 means the count is not cached yet; it is read once from
                        // "free_used_count" (default 0) and kept in AppSettings after that.
                        if (settings.freeUsedCount == -1) {
                            settings.freeUsedCount = TextTranslatorLanguagePreferences.getInstance().preferences().getInt("free_used_count", 0)
                        }
                        // A count of 2 continues and a count of 3 stops. The check runs after the
                        // commit, so the segment that reaches the limit is still stored.
                        settings.freeUsedCount < 3
                    } else {
                        true
                    }
                    if (!canContinue) {
                        // Both timers are cleared so that stopTimeoutTask does not fire after the
                        // quota has already stopped the session.
                        stopRecognition()
                        updateViewState()
                        val handler = MainHandlerHolder.handler
                        handler.removeCallbacksAndMessages(TOKEN_SIX_SECOND_STOP)
                        handler.removeCallbacksAndMessages(TOKEN_ASR_STOP)
                    }
                }
                currentEntity.srcContent = srcResult
                currentEntity.dstContent = targetResult
                // The placeholder text is blanked as soon as recognised text arrives.
                binding?.tvPlaceholder?.text = ""
                binding?.tvSrcText?.text = currentEntity.srcContent
                binding?.tvDstText?.text = currentEntity.dstContent
            }
            // Recorded even when not recording, so stopRecognition and the next partial act on the
            // newest flag.
            pendingFinal = addOrUpdate
            val handler = MainHandlerHolder.handler
            // Each partial pushes the 6-second timer forward. Partials at 0, 4 and 9 seconds leave
            // it due at 15 seconds.
            handler.removeCallbacksAndMessages(TOKEN_SIX_SECOND_STOP)
            HandlerCompat.postDelayed(handler, stopTimeoutTask, TOKEN_SIX_SECOND_STOP, 6000L)
        }

        // Sets a 60-second ceiling and a 6-second wait for the first partial; removing by token
        // first keeps at most one of each pending.
        override fun onAsrStart() {
            val handler = MainHandlerHolder.handler
            handler.removeCallbacksAndMessages(TOKEN_ASR_STOP)
            HandlerCompat.postDelayed(handler, stopTimeoutTask, TOKEN_ASR_STOP, 60000L)
            handler.removeCallbacksAndMessages(TOKEN_SIX_SECOND_STOP)
            HandlerCompat.postDelayed(handler, stopTimeoutTask, TOKEN_SIX_SECOND_STOP, 6000L)
        }

        // Only the 60-second timer is cancelled here; the 6-second one stays until a later
        // partial, the quota path or onDestroyView removes it.
        override fun onAsrStop() {
            MainHandlerHolder.handler.removeCallbacksAndMessages(TOKEN_ASR_STOP)
        }
    }

    /**
     * One instance is shared by every post, so only the tokens tell the timers apart.
     */
    val stopTimeoutTask = DispatchRunnable(this)

    /**
     * The handler is built on first access with asrCallback bound, which normally happens in
     * startProcessorIfNeeded.
     */
    val processorLazy = lazy {
        YoudaoSpeechHandler(asrCallback)
    }

    val processor: SpeechProcessor by processorLazy

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewModel.mSrcLang.observe(this, FragmentObserver(SourceLanguageObserver(this), 2))
        viewModel.mTarget.observe(this, FragmentObserver(TargetLanguageObserver(this), 1))

        // Lowercased so that the comparisons below see the same text whatever case the system
        // reports.
        val languageSystem = LanguageCodeUtils.getSystemLanguageCode().lowercase()
        val srcLangString = VoiceTranslatorLanguagePrefs.getInstance().preferences().getString(KEY_SIM_SOURCE_LANGUAGE, "") ?: ""
        // With no saved source, a lowercased "zh-twn" gives zh-TWN (traditional), other "zh…"
        // codes give zh-CHS (simplified), and a code such as "fr" gives Language("fr") named with
        // the automatic-language string.
        viewModel.mSrcLang.setValue(if (srcLangString.isEmpty()) {
            val srcLanguageCode: String
            val srcLanguageName: String
            if (languageSystem.startsWith("zh")) {
                if (languageSystem.lowercase() == "zh-twn") {
                    srcLanguageName = AppContextHolder.getString(R.string.chinese_tc)
                    srcLanguageCode = "zh-TWN"
                } else {
                    srcLanguageName = AppContextHolder.getString(R.string.chinese_sc)
                    srcLanguageCode = "zh-CHS"
                }
            } else {
                if (languageSystem.lowercase() == "zh-twn") {
                    srcLanguageName = AppContextHolder.getString(R.string.chinese_tc)
                    srcLanguageCode = "zh-TWN"
                } else {
                    srcLanguageCode = languageSystem
                    srcLanguageName = AppContextHolder.getString(R.string.language_auto)
                }
            }
            Language(srcLanguageCode, srcLanguageName)
        } else {
            JsonUtils.fromJson(srcLangString, Language::class.java)
        }
        )

        // With no saved target, English serialised to JSON is the default, so fromJson always gets
        // a string.
        val dstLangString = VoiceTranslatorLanguagePrefs.getInstance().preferences()
                .getString(KEY_SIM_TARGET_LANGUAGE, JsonUtils.bean2Json(Language("en", AppContextHolder.getString(R.string.ts_yd_en))))
        val dstLanguage = JsonUtils.fromJson(dstLangString, Language::class.java)
        viewModel.mTarget.value = dstLanguage

        val languageDefault = LanguageRepository.allLanguages

        val currentSrcLanguage = viewModel.mSrcLang.value
        val currentDstLanguage = viewModel.mTarget.value
        // indexOf uses Language.equals, so these lookups swap the loaded values for the
        // repository's own instances. If a language is not found, the English entry found here is
        // used. If neither lookup succeeds, the loaded value stays.
        val indexDefault = languageDefault.indexOf(Language("en", ""))
        val indexCurrentSrc = languageDefault.indexOf(currentSrcLanguage)
        if (indexCurrentSrc != -1) {
            viewModel.mSrcLang.value = languageDefault[indexCurrentSrc]
        } else if (indexDefault != -1) {
            viewModel.mSrcLang.value = languageDefault[indexDefault]
        }

        val indexCurrentDst = languageDefault.indexOf(currentDstLanguage)
        if (indexCurrentDst != -1) {
            viewModel.mTarget.value = languageDefault[indexCurrentDst]
        } else if (indexDefault != -1) {
            viewModel.mTarget.value = languageDefault[indexDefault]
        }

        // Writing the normalised pair back makes the preferences match what the view model now
        // holds.
        VoiceTranslatorLanguagePrefs.getInstance().putString(KEY_SIM_SOURCE_LANGUAGE, JsonUtils.bean2Json(viewModel.mSrcLang.value))
        VoiceTranslatorLanguagePrefs.getInstance().putString(KEY_SIM_TARGET_LANGUAGE, JsonUtils.bean2Json(viewModel.mTarget.value))

        binding?.viewInsets?.let { insetsView ->
            ViewCompat.setOnApplyWindowInsetsListener(insetsView, InsetsListener(insetsView, this))
        }

        resumeRecording = false
        translationState = TextBox_Status_ReadyToRecord
        resumeRecording = false

        // A plain vertical list, with rows appended at the end by addEntry.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter

        binding?.ivBack?.setOnClickListener(ToolbarClickListener(this, 0))
        binding?.ivSwitch?.setOnClickListener(SimultaneousClickListener2(this, 0))
        binding?.waveView?.setOnClickListener(SimultaneousClickListener(this, 0))
        binding?.ivAction?.setOnClickListener(ToolbarClickListener(this, 1))

        binding?.tvStartHint?.setOnClickListener(SimultaneousClickListener2(this, 1))
        binding?.controlPanel?.primaryImage?.setOnClickListener(SimultaneousClickListener(this, 1))
        binding?.controlPanel?.secondaryImage?.setOnClickListener(ToolbarClickListener(this, 2))
        binding?.controlPanel?.tertiaryImage?.setOnClickListener(SimultaneousClickListener2(this, 2))
        binding?.tvSrcLang?.setOnClickListener(SimultaneousClickListener(this, 2))
        binding?.tvDstLang?.setOnClickListener(ToolbarClickListener(this, 3))


        //启动语音引擎
        if (hasRequiredPermissions()) {
            // The engine starts here only when both permissions are already granted; otherwise
            // nothing is initialised by initView.
            startProcessorIfNeeded()
        }
    }

    /**
     * Keeps the saved preference in step with the label, storing the language as JSON under the
     * source or target key.
     */
    fun updateLanguageLabel(isSrc: Boolean, newLang: Language) {
        if (isSrc) {
            binding?.tvSrcLang?.text = newLang.name
            VoiceTranslatorLanguagePrefs.getInstance().putString(KEY_SIM_SOURCE_LANGUAGE, JsonUtils.bean2Json(newLang))
        } else {
            binding?.tvDstLang?.text = newLang.name
            VoiceTranslatorLanguagePrefs.getInstance().putString(KEY_SIM_TARGET_LANGUAGE, JsonUtils.bean2Json(newLang))
        }
    }

    /**
     * The request runs as a coroutine on lifecycleScope, so it is cancelled with the fragment.
     * Errors go to RequestExceptionHandler, and onError is set to an empty block.
     */
    fun launchStoragePermissionRequest(fragment: Fragment) {
        val request = RequestWrapper<Unit>()
        request.onRequest = StoragePermissionCoroutine(fragment, this)
        request.onError = { }
        lifecycleScope.launch(
            RequestExceptionHandler(CoroutineExceptionHandler.Key, request),
            block = ResultDispatchCoroutine(Dispatchers.Main, request)
        )
    }

    /**
     * Each selected entry adds its source and target, each followed by a newline; two selected
     * entries give "a\nA\nb\nB\n", and none selected gives an empty string.
     */
    fun processSelectedItems(): String {
        val sb = StringBuffer()
        entityList.forEach {
            if (it.isSelect) {
                sb.append(it.srcContent)
                sb.append("\n")
                sb.append(it.dstContent)
                sb.append("\n")
            }
        }
        return sb.toString()
    }

    /**
     * Resetting activityRequested lets the next view initialise the processor again. Removing both
     * tokens keeps pending timeouts from running after the view is gone.
     */
    override fun onDestroyView() {
        processor.onDestroy()
        activityRequested = false
        super.onDestroyView()

        val handler = MainHandlerHolder.handler
        handler.removeCallbacksAndMessages(TOKEN_SIX_SECOND_STOP)
        handler.removeCallbacksAndMessages(TOKEN_ASR_STOP)
    }

    /**
     * Recording stops on pause, and any pending final segment is committed by stopRecognition.
     */
    override fun onPause() {
        super.onPause()
        if (translationState == TextBox_Status_InRecording) {
            stopRecognition()
            resumeRecording = true
        } else
            resumeRecording = false
    }

    /**
     * Recording restarts only if the state is still ready, so a switch to multi-select during the
     * pause keeps it stopped; the flag is cleared either way.
     */
    override fun onResume() {
        super.onResume()
        if (resumeRecording) {
            if (translationState == TextBox_Status_ReadyToRecord) {
                processor.startRecording()
                translationState = TextBox_Status_InRecording
            }
            resumeRecording = false
        }
    }

    /**
     * Null or empty source text is ignored, so no row is added and no free use is consumed; a
     * target may be null.
     */
    fun addEntry(srcContent: String?, dstContent: String?) {
        if (srcContent.isNullOrEmpty()) {
            return
        }
        VipGate.consumeFreeUse()
        val entity = SimulVoiceEntity(srcContent, dstContent, false)
        val oldSize = adapter.entities.size
        adapter.entities.add(entity)
        // Exactly one item is added, so this notifies one inserted row at the old size; for
        // example, 4 rows give position 4 and a count of 1.
        adapter.notifyItemRangeInserted(oldSize, adapter.entities.size - oldSize)
        val itemCount = adapter.entities.size
        binding?.recyclerView?.scrollToPosition(itemCount - 1)
    }

    /**
     * Binding depends on the fragment's translationState, so state changes rebind every row
     * through notifyDataSetChanged in updateViewState.
     */
    inner class TranslationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val entities: MutableList<SimulVoiceEntity> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = layoutInflater.inflate(R.layout.item_simultaneous, parent, false)
            return TranslationViewHolder(
                view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as TranslationViewHolder
            val entity = entities[position]
            // In multi-select the icon shows each entity's isSelect; in other states it is hidden
            // and unselected, so recycled views keep no stale selection.
            if (translationState == TextBox_Status_MultiSelect) { //多选状态mode
                viewHolder.selectionIcon.visibility = View.VISIBLE
                viewHolder.selectionIcon.isSelected = entity.isSelect
            } else {//未多选状态mode
                viewHolder.selectionIcon.visibility = View.GONE
                viewHolder.selectionIcon.isSelected = false
            }
            // While recording, both texts use the same light grey; otherwise the source is a
            // darker grey and the target is black.
            if (translationState == TextBox_Status_InRecording) {
                viewHolder.sourceTextView.setTextColor(Color.parseColor("#b3b3b3"))
                viewHolder.targetTextView.setTextColor(Color.parseColor("#b3b3b3"))
            } else {
                viewHolder.sourceTextView.setTextColor(Color.parseColor("#808080"))
                viewHolder.targetTextView.setTextColor(Color.BLACK)
            }
            viewHolder.sourceTextView.text = entity.srcContent
            viewHolder.targetTextView.text = entity.dstContent
            viewHolder.itemView.setOnClickListener(ItemClickListener(this@SimultaneousTranslationFragment,viewHolder,entity))
            viewHolder.itemView.setOnLongClickListener(LongClickDispatcher(this@SimultaneousTranslationFragment))
        }
        override fun getItemCount(): Int {
            return entities.size
        }
    }

    /**
     * isSrc chooses which lang_mode value goes to the dialog, LanguageSelectedHandler receives the
     * result, and a null tag is passed as an empty string.
     */
    fun showLanguagePicker(isSrc: Boolean, tag: String?) {


        val optionFragment = LanguageChoiceDialog()
        val bundle = Bundle()
        if (isSrc) {
            bundle.putInt("lang_mode", 1900)
        } else {
            bundle.putInt("lang_mode", 1901)
        }
        bundle.putString("from_page", "from_page_sim_voice")
        optionFragment.arguments = bundle
        optionFragment.listener = LanguageSelectedHandler(isSrc, this)
        optionFragment.showWithSelection(childFragmentManager, tag.orEmpty(), null)
    }

    var permissionDialog: ActionDialog? = null

    /**
     * Any dialog still showing is dismissed first, so only one is open, and nothing happens
     * without a context. Only the exact string "RECORD_AUDIO" selects the microphone texts; every
     * other value selects the storage texts.
     */
    fun showPermissionDialog(permission: String, fragment: Fragment) {
        if (permissionDialog?.isShowing == true) permissionDialog?.dismiss()
        getContext()?.let {
            permissionDialog = ActionDialog(it)
            permissionDialog?.setListener(DialogActionHandler(fragment,this))
            permissionDialog?.show()
            permissionDialog?.setTitle(
                if (permission == "RECORD_AUDIO") {
                    getString(R.string.micro_permission_title)
                } else {
                    getString(R.string.storage_confirm_permission_title)
                }
            )
            permissionDialog?.setContent(
                if (permission == "RECORD_AUDIO") {
                    getString(R.string.micro_permission_desc)
                } else {
                    getString(R.string.storage_confirm_permission_desc)
                }
            )
        }
    }

    /**
     * Both microphone and storage permission must be granted; if either is missing, the result is
     * false.
     */
    fun hasRequiredPermissions(): Boolean {
        return PermissionChecker.hasPermission(context, Manifest.permission.RECORD_AUDIO) && PermissionChecker.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }


    /**
     * Guards initialize so it runs once per view; onDestroyView resets it.
     */
    var activityRequested = false


    fun startProcessorIfNeeded() {
        // The processor is initialised at most once per view; a missing activity
        // leaves the flag unset so a later call can retry.
        if (!activityRequested) {
            val activity = activity ?: return
            activityRequested = true
            // This first access to processor creates the handler before initialising it with the
            // activity.
            processor.initialize(activity)
        }
    }


    /**
     * Acts only while recording. It does not refresh the views, so callers such as the quota path
     * follow it with updateViewState.
     */
    fun stopRecognition() {
        if (translationState == TextBox_Status_InRecording) {
            processor.stopRecording()
            translationState = TextBox_Status_ReadyToRecord
            if (asrCallback.pendingFinal) {
                addEntry(currentEntity.srcContent, currentEntity.dstContent)
                currentEntity.srcContent = ""
            }
        }
    }

    /**
     * Each branch sets the controls for its state and rebinds all rows so that colours and
     * selection icons follow the new state.
     */
    fun updateViewState() {
        when (translationState) {
            TextBox_Status_ReadyToRecord -> {
                binding?.groupIdle?.visibility = View.VISIBLE
                binding?.groupRecording?.visibility = View.INVISIBLE
                binding?.waveView?.resume()
                binding?.ivSwitch?.visibility = View.VISIBLE
                binding?.layoutEmpty?.visibility = View.GONE
                binding?.tvStartHint?.visibility = View.GONE
                // The hint shows only while the list has no rows.
                binding?.tvHint?.visibility = if (adapter.entities.size == 0) View.VISIBLE else View.GONE

                binding?.tvPlaceholder?.setText(R.string.simul_hint_waiting)
                binding?.tvSrcText?.text = ""
                binding?.tvDstText?.text = ""
                // The live entity is cleared when returning to idle; a final segment was already
                // committed when recognition stopped.
                currentEntity.srcContent = ""
                currentEntity.dstContent = ""
                adapter.notifyDataSetChanged()
            }
            TextBox_Status_InRecording -> {
                binding?.groupIdle?.visibility = View.GONE
                binding?.groupRecording?.visibility = View.VISIBLE
                binding?.waveView?.finishDrawing()
                binding?.ivSwitch?.visibility = View.INVISIBLE
                binding?.tvHint?.visibility = View.GONE
                adapter.notifyDataSetChanged()
            }
            // Multi-select changes only these views, leaving the idle and recording groups as the
            // previous state left them.
            TextBox_Status_MultiSelect -> {
                binding?.layoutEmpty?.visibility = View.VISIBLE
                binding?.ivSwitch?.visibility = View.INVISIBLE
                binding?.tvStartHint?.visibility = View.VISIBLE
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_simultaneous_translation_layout

    companion object {
        const val ZERO_VALUE = 0

        /**
         * Plain Int states; the adapter and updateViewState compare translationState against these
         * values.
         */
        private const val TextBox_Status_ReadyToRecord = 1
        private const val TextBox_Status_InRecording = 2
        private const val TextBox_Status_MultiSelect = 3

        private const val KEY_SIM_SOURCE_LANGUAGE = "sim_source_language"
        private const val KEY_SIM_TARGET_LANGUAGE = "sim_target_language"

        /**
         * Used as handler message tokens, so removeCallbacksAndMessages with one token cancels
         * only that timer's posts.
         */
        private const val TOKEN_ASR_STOP = "token_asr_stop"
        private const val TOKEN_SIX_SECOND_STOP = "token_six_second_stop"


        @JvmStatic
        fun requestStoragePermission(thisFragment: SimultaneousTranslationFragment, fragment: Fragment) {
            PermissionRequest(fragment)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(SimultaneousPermissionCallback(thisFragment,fragment))
        }
    }
}
