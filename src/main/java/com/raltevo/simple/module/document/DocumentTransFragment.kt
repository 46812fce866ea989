/*
 * Runs the document translation screen: it restores the saved source and target languages, lets
 * the user pick a PDF or Word file through the system picker, and follows a translation task by
 * polling its status until it fails or yields a translated file and preview URL. Language choices,
 * the selected file, upload state and history rows move through LiveData on
 * DocumentTransViewModel, and the fragment reacts through observer objects that receive it.
 * setViewState switches the controls between three phases. An EventBus subscription lets posted
 * events delete history rows or reset the selection. initView registers the event subscription,
 * observers and click handlers, so it must run before anything else.
 */
package com.raltevo.simple.module.document

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.simple.ActionClickListener
import com.raltevo.simple.ActionRunnable
import com.raltevo.simple.AppContextHolder
import com.raltevo.simple.BaseBindingFragment
import com.raltevo.simple.ClickHandler
import com.raltevo.simple.ClickHandler2
import com.raltevo.simple.DocLanguageSelectedHandler
import com.raltevo.simple.DocTransLayoutBinding
import com.raltevo.simple.DocumentFileSelectListener
import com.raltevo.simple.DocumentHistoryAdapter
import com.raltevo.simple.DocumentHistoryLoader
import com.raltevo.simple.DocumentLanguageSelector
import com.raltevo.simple.DocumentListObserver
import com.raltevo.simple.DocumentTransClickListener
import com.raltevo.simple.DocumentTransViewModel
import com.raltevo.simple.HistoryPopupShower
import com.raltevo.simple.JsonUtils
import com.raltevo.simple.LanguageChoiceDialog
import com.raltevo.simple.LanguageCodeUtils
import com.raltevo.simple.LanguageRepository
import com.tools.pay.LoadingDialog
import com.raltevo.simple.LottieEndListener
import com.raltevo.simple.LottieStartListener
import com.raltevo.simple.OpenHistoryClickLambda
import com.raltevo.simple.PreferenceHelper
import com.raltevo.simple.R
import com.raltevo.simple.ToastUtils2
import com.raltevo.simple.BackClickLambda
import com.raltevo.simple.DocumentClearLambda
import com.raltevo.simple.UploadStateHandler
import com.raltevo.simple.StatusQueryBlock
import com.raltevo.simple.VoiceTransPopup
import com.raltevo.simple.WindowInsetsHeightListener
import com.raltevo.simple.WindowInsetsListener
import com.raltevo.simple.setDebouncedClickListener
import com.raltevo.simple.bean.DocTransQueryBean
import com.raltevo.simple.bean.DocUploadFileInfo
import com.raltevo.simple.bean.Language
import com.raltevo.simple.database.bean.DocumentTransHistoryBean
import com.raltevo.simple.event.MsgAnyEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 文档翻译页面：选择文档文件、展示上传进度、执行翻译并查看历史记录。
 */
class DocumentTransFragment : BaseBindingFragment<DocTransLayoutBinding>() {

    /**
     * Created lazily on first access, so the ViewModel is built only when initView or a handler
     * first touches it.
     */
    val viewModel: DocumentTransViewModel by createViewModelLazy(
        DocumentTransViewModel::class, ViewModelStoreProvider(FragmentProvider(this))
    )

    var defaultSourceLanguage = Language("en", AppContextHolder.getString(R.string.ts_yd_doc_en))
    var defaultTargetLanguage = Language("zh-CHS", AppContextHolder.getString(R.string.ts_yd_doc_zh))
    var uploadInfo: DocUploadFileInfo? = null
    var queryResult: DocTransQueryBean? = null
    var adapter: DocumentHistoryAdapter? = null

    /**
     * requireContext throws when the fragment is not attached; the catch turns that into null, and
     * because the value is lazy, whatever the first access yields is kept for the fragment's
     * lifetime.
     */
    val translator by lazy {
        try {
            LoadingDialog(requireContext())
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being constructed, before it is created, as the Activity Result API requires; picker results
     * go to the WindowInsetsListener callback.
     */
    val openDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        WindowInsetsListener(this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
    )

    var pollJob: Job? = null
    /**
     * Multiplier for the wait between status polls; pollTranslateStatus resets it to 1 and caps it
     * at 2.
     */
    var pollAttempt: Int = 1
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Posted on mainHandler; onDestroyView removes any pending post of it.
     */
    val pollRunnable = ActionRunnable(this)
    var popupWindow: VoiceTransPopup? = null
    var isTranslationReady: Boolean = false // Flag to track if translation is ready

    override fun getLayoutId(): Int = R.layout.fragment_document_translation_layout


    override fun initView(view: View, savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The observers are attached before the stored languages are set below, so they receive
        // those values once the fragment is active.
        viewModel.sourceLanguage.observe(this, Observer(DocLanguageSelectedHandler(this)))

        viewModel.targetLanguage.observe(
            this,
            Observer(DocumentLanguageSelector(this))
        )

        val currentStoredSourceLang = LanguageCodeUtils.systemLanguageCode().lowercase()
        val sharedPref = PreferenceHelper.instance.sharedPreferences
        val savedJson = sharedPref.getString("doc_source_language", "")

        // A missing or empty saved source language falls back to zh-CHS. The target below gets its
        // default instead through the getString fallback, which is English serialized to JSON.
        var loadedSourceLang = if (savedJson.isNullOrEmpty()) {
             Language("zh-CHS", AppContextHolder.getString(R.string.ts_yd_doc_zh))
        } else {
             JsonUtils.fromJson(savedJson, Language::class.java)
        }

        viewModel.sourceLanguage.setValue(loadedSourceLang)

        val targetJson = JsonUtils.toJson(Language("en", AppContextHolder.getString(R.string.ts_yd_doc_en)))
        var loadedTargetLang = JsonUtils.fromJson(
            PreferenceHelper.instance.sharedPreferences
                .getString("doc_target_language", targetJson),
            Language::class.java
        )
        viewModel.targetLanguage.setValue(loadedTargetLang)

        val supportedSourceLangList = LanguageRepository.documentLanguages
        var initialSourceLanguage = viewModel.sourceLanguage.value
        var initialTargetLanguage = viewModel.targetLanguage.value

        // indexOf depends on Language's equals; this key carries an empty display name.
        val autoEnglishLangIndex = supportedSourceLangList.indexOf(Language("en", ""))
        val sourceLangIndex = supportedSourceLangList.indexOf(initialSourceLanguage)

        // A saved language is replaced by the matching entry from documentLanguages. If there is
        // no match, the en entry is used, and if that is also absent, the stored value is kept as
        // it is.
        if (sourceLangIndex != -1) {
            initialSourceLanguage = supportedSourceLangList[sourceLangIndex]
        } else if (autoEnglishLangIndex != -1) {
            initialSourceLanguage = supportedSourceLangList[autoEnglishLangIndex]
        }
        viewModel.updateLanguage(initialSourceLanguage, true)

        // The target language is looked up in the same documentLanguages list as the source.
        val targetLangIndex = supportedSourceLangList.indexOf(initialTargetLanguage)

        if (targetLangIndex != -1) {
            initialTargetLanguage = supportedSourceLangList[targetLangIndex]
        } else if (autoEnglishLangIndex != -1) {
            initialTargetLanguage = supportedSourceLangList[autoEnglishLangIndex]
        }
        viewModel.updateLanguage(initialTargetLanguage, false)

        // Initialize RecyclerView for document history
        // Initialize the adapter and assign it to the class property
        val adapterContext = context
        // Without a context, adapter stays null, and the later adapter?. calls in the event
        // handler do nothing.
        if (adapterContext != null) {
            adapter = DocumentHistoryAdapter(adapterContext).apply {
                onItemClickListener = HistoryPopupShower(this@DocumentTransFragment)
            }
            binding?.recyclerView?.layoutManager = LinearLayoutManager(adapterContext)
            binding?.recyclerView?.adapter = adapter
        }

        // Load document history
        viewModel.viewModelScope.launch {
            // Runs in viewModelScope, so the load is tied to the ViewModel rather than to this
            // view.
            DocumentHistoryLoader(viewModel).load()
        }

        // Observe selected file and upload state
        viewModel.selectedFile.observe(this, Observer(DocumentFileSelectListener(this)))
        viewModel.uploadState.observe(this, Observer(UploadStateHandler(this)))
        viewModel.historyList.observe(this, Observer(DocumentListObserver(this)))

        binding?.insetsView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, WindowInsetsHeightListener(it, 3))
        }

        // Initialize UI state
        setViewState(0)

        binding?.lottieView?.addAnimatorUpdateListener(LottieStartListener(this))
        binding?.lottieView?.addAnimatorListener(LottieEndListener(this))

        // Setup click listeners for file selection and translation
        binding?.translateButton?.setDebouncedClickListener(block = DocumentTransClickListener(this))

        binding?.backButton?.setDebouncedClickListener(block = BackClickLambda(this))
        binding?.clearButton?.setDebouncedClickListener(block = DocumentClearLambda(this))

        // History button click listener
        binding?.historyButton?.setOnClickListener(ClickHandler(this, 0))

        // Open document button click listener
        binding?.openDocButton?.setOnClickListener(ActionClickListener(this))

        // Language selection click listeners
        binding?.sourceLanguageText?.setOnClickListener(ClickHandler2(this))
        binding?.targetLanguageText?.setOnClickListener(ClickHandler(this, 1))

        // History title click listener
        binding?.historyTitle?.setDebouncedClickListener(block = OpenHistoryClickLambda(this))

    }

    /**
     * Phase 0 is idle: the progress is hidden, clear is shown and the button reads start. Phase 1
     * shows the progress container with the button as cancel and the back button visible. Phase 2
     * keeps the progress visible, marks the button selected with the view-detail text and hides
     * back. Phase 2 leaves the progress bar value untouched, and any other value changes nothing.
     */
    fun setViewState(phase: Int) {
        when (phase) {
            0 -> {
                binding?.progressBar?.progress = 0
                binding?.progressContainer?.visibility = View.GONE
                binding?.clearButton?.visibility = View.VISIBLE
                binding?.translateButton?.setText(R.string.string_document_trans_start_translate)
                binding?.translateButton?.isSelected = false
            }

            1 -> {
                binding?.progressBar?.progress = 0
                binding?.progressContainer?.visibility = View.VISIBLE
                binding?.clearButton?.visibility = View.GONE
                binding?.translateButton?.setText(R.string.string_cancel)
                binding?.translateButton?.isSelected = false
                binding?.backButton?.visibility = View.VISIBLE
            }

            2 -> {
                binding?.progressContainer?.visibility = View.VISIBLE
                binding?.clearButton?.visibility = View.GONE
                binding?.translateButton?.setText(R.string.string_document_lang_detail_view)
                binding?.translateButton?.isSelected = true
                binding?.backButton?.visibility = View.INVISIBLE
            }

        }

    }

    fun openDocumentPicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf(
                "application/pdf",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            )
        )
        intent.type = "application/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        openDocumentLauncher.launch(intent)
    }

    /**
     * 重置加载进度显示
     */
    fun resetProgress() {
        binding?.lottieView?.let {
            // Cancels first so that a running animation does not overwrite the progress that is
            // reset below.
            if (it.isAnimating) {
                it.cancelAnimation()
            }
        }
        binding?.lottieView?.progress = 0f
    }

    // Poll translation task status
    suspend fun pollTranslateStatus(taskId: String) {
        // Each status query runs on Dispatchers.IO, while the checks and the UI updates stay in
        // the caller's context.
        pollAttempt = 1 // Reset poll attempt counter

        // Initial status check
        var result =
            withContext(Dispatchers.IO) { StatusQueryBlock(taskId)() }
        // Poll result

        while (true) {
            // The loop has no attempt limit. It ends on a null or failed response, a negative
            // status, both result fields being present, or cancellation of the coroutine during
            // delay.
            if (result == null) {
                showError(); break // Request failed
            }
            if (!result.isSuccessful) {
                showError(); break // Request failed
            }

            val statusBean = result.result

            // Check for error status (< 0)
            if (statusBean.status < 0) {
                showError()
                break
            }

            // Check for success (translated file and preview url are both present)
            if (!statusBean.translatedFile.isNullOrBlank() && !statusBean.translatedPreUrl.isNullOrBlank()) {
                // Both translatedFile and translatedPreUrl must be non-blank; if only one is set,
                // polling continues.
                queryResult = statusBean // Save the bean with URLs
                isTranslationReady =
                    true // Set flag that translation is ready
                // Start the progress animation if it is not running
                binding?.lottieView?.let { if (!it.isAnimating) it.playAnimation() }
                break // Translation successful
            }

            // If not finished and no error, wait and poll again
            delay((pollAttempt * 1500L))
            pollAttempt++
            if (pollAttempt >= 2) pollAttempt = 2
            result = withContext(Dispatchers.IO) { StatusQueryBlock(taskId)() }
        }
    }

    /**
     * Passing -1 as message skips the toast but still resets the animation and switches to phase
     * 1.
     */
    fun showError(message: Int = R.string.string_document_trans_end_fail) {
        resetProgress()
        setViewState(1)
        if (message != -1) {
            ToastUtils2.showResourceToast(message)
        }
    }

    /**
     * Delivered on the main thread, so the adapter and views are changed on the UI thread. Code 3
     * carries either one history bean to remove or a String that clears all rows, and code 4 drops
     * the selected file and returns to phase 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTabAndVp2(msgEvent: MsgAnyEvent) {
        if (msgEvent.code == 3) {
            val itemToRemove = msgEvent.any
            if (itemToRemove is DocumentTransHistoryBean) {
                // Uses the bean's equals. If the item is not in the list, or adapter is null,
                // index is -1 and nothing changes.
                val index = adapter?.items?.indexOf(itemToRemove) ?: -1
                if (index != -1) {
                    adapter?.let {
                        it.items.removeAt(index)
                        it.notifyItemRemoved(index)
                        // Rebinds the rows after the removed one so that they pick up their
                        // shifted positions.
                        it.notifyItemRangeChanged(index, it.itemCount - index)
                    }
                    if (adapter?.itemCount == 0) {
                        binding?.emptyView?.visibility = View.GONE
                    }
                }
            } else if (itemToRemove is String) { // A String event clears the whole history
                adapter?.items?.clear()
                adapter?.notifyDataSetChanged()
                binding?.emptyView?.visibility = View.GONE
            }
        } else if (msgEvent.code == 4) {
            viewModel.selectedFile.value = null
            setViewState(0)
            resetProgress()
        }
    }

    override fun onDestroyView() {
        popupWindow?.dismiss()
        // Drops a pending pollRunnable post so that it cannot run against a destroyed view.
        // EventBus is unregistered here to match the guarded register call in initView.
        mainHandler.removeCallbacks(pollRunnable)
        EventBus.getDefault().unregister(this)
        super.onDestroyView()


    }

    /**
     * The listener applies the selection to the side given by isSource from this call, not by the
     * dialog's isSrcSim argument. A null tag is shown as an empty string.
     */
    fun showLanguagePicker(isSource: Boolean, tag: String?) {
        LanguageChoiceDialog().apply {
            arguments = Bundle().apply {
                putInt(
                    "lang_mode",
                    if (isSource) 1900 else 1901
                )
                putString("from_page", "from_page_document")
            }
            listener =
                object : LanguageChoiceDialog.OnLanguageSelectedListener {
                    override fun onSelected(isSrcSim: Boolean, bean: Language) {
                    // Update the ViewModel with the side this picker was opened for
                    this@DocumentTransFragment.viewModel.updateLanguage(
                        bean,
                        isSource
                    ) // ViewModel will save to preference
                    }
                }
        }.showWithSelection(childFragmentManager, tag ?: "", null)
    }

    companion object {
        // No history row is picked (the observers' placeholder position).
        const val NO_POSITION = -1
    }
}
