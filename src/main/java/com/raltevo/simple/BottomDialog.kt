/*
 * Full-height bottom sheet that lists languages for one selection slot, filters them as the user
 * types and reports the confirmed choice to a listener. Callers configure it through show(), which
 * stores the slot type, the preselected code and any extra languages before the fragment lifecycle
 * starts. The view model is created in onCreate and asked to initialise twice: once in onCreate
 * with an empty list, then again in onStart with selectedLanguages. Its state flow then drives the
 * rows. Confirm reads the view model's current pick, hands it to listener, and always closes the
 * sheet.
 */
package com.raltevo.simple

import android.app.Dialog
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raltevo.simple.ConstantMMKV.CAMERA_SOURCE_LANGUAGE
import com.raltevo.simple.ConstantMMKV.CAMERA_TARGET_LANGUAGE
import com.raltevo.simple.ConstantMMKV.CONVERSATION_SOURCE_LANGUAGE
import com.raltevo.simple.ConstantMMKV.CONVERSATION_TARGET_LANGUAGE
import com.raltevo.simple.ConstantMMKV.SOURCE_LANGUAGE
import com.raltevo.simple.ConstantMMKV.TARGET_LANGUAGE
import com.raltevo.simple.ConstantMMKV.VOICE_SOURCE_LANGUAGE
import com.raltevo.simple.ConstantMMKV.VOICE_TARGET_LANGUAGE
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.launch

class BottomDialog : BottomSheetDialogFragment() {

    // 视图元素
    private var headerView: View? = null
    private var footerView: View? = null
    private var headerContainer: FrameLayout? = null

    // 适配器相关
    private var headerAdapter: ExtraViewAdapter? = null
    /**
     * Inner adapter that receives the language rows; the RecyclerView itself is given
     * headerAdapter, which wraps this one.
     */
    private var languageAdapter: MultiTypeAdapter<Language>? = null
    private var altAdapter: MultiTypeAdapter<Language>? = null

    /**
     * Title uses text_66 only for SOURCE_LANGUAGE; every other type gets text_67.
     */
    private var langType: Int = SOURCE_LANGUAGE

    var viewModel: LanguageViewModel2? = null
    var binding: DialogLanguageLayoutBinding? = null
    var listener: LanguageSelectListener? = null
    var isSourceLanguage: Boolean = false
    /**
     * Created once and reused across onCreateDialog calls; onDestroy detaches it from the search
     * field.
     */
    private var searchWatcher: TextWatcher? = null


    /**
     * Preselected language code sent in every init action; stays "-1" when show() was never
     * called.
     */
    var selectedCode: String = "-1"
    /**
     * Extra languages sent with the onStart init action. show() appends to this list and never
     * clears it, so calling show() twice on one instance sends both batches.
     */
    val selectedLanguages = mutableListOf<Language>()
    /**
     * Sent as isNeedCheckLanguage in both init actions.
     */
    var includeAll: Boolean = true

    fun show(
        fragmentManager: FragmentManager,
        type: Int,
        selected: String,
        languages: List<Language>?
    ) {
        // These fields are set before the guards below, so they change even when the sheet is not
        // shown.
        langType = type
        selectedCode = selected
        languages?.let { if (it.isNotEmpty()) selectedLanguages.addAll(it) }
        // Showing commits a fragment transaction, and committing after the host saved its state
        // throws IllegalStateException, so the call is skipped instead.
        if (fragmentManager.isStateSaved) return
        // Stops a second show while this instance's dialog is already visible.
        if (dialog?.isShowing == true) return
        show(fragmentManager, "LanguageSelectedDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
        // Scoped to this fragment's ViewModelStore, so the same instance is returned for as long
        // as the fragment lives.
        viewModel = ViewModelProvider(this)[LanguageViewModel2::class.java]
        lifecycleScope.launch {
            // Each branch passes langType through as the mode, except
            // CONVERSATION_TARGET_LANGUAGE, which is sent as VOICE_TARGET_LANGUAGE. A type
            // matching no branch dispatches nothing here and is only initialised in onStart.
            when (langType) {
                SOURCE_LANGUAGE -> {
                    viewModel?.dispatchViewAction(
                        LanguageQueries.InitDataAction(
                            mode = SOURCE_LANGUAGE, selectedLanguageCode = selectedCode,
                            isNeedCheckLanguage = includeAll, list = emptyList()
                        )
                    )
                }
                VOICE_SOURCE_LANGUAGE -> {
                    viewModel?.dispatchViewAction(
                        LanguageQueries.InitDataAction(
                            mode = VOICE_SOURCE_LANGUAGE, selectedLanguageCode = selectedCode,
                            isNeedCheckLanguage = includeAll, list = emptyList()
                        )
                    )
                }
                TARGET_LANGUAGE -> {
                    viewModel?.dispatchViewAction(
                        LanguageQueries.InitDataAction(
                            mode = TARGET_LANGUAGE, selectedLanguageCode = selectedCode,
                            isNeedCheckLanguage = includeAll, list = emptyList()
                        )
                    )
                }
                VOICE_TARGET_LANGUAGE, CONVERSATION_TARGET_LANGUAGE -> {
                    viewModel?.dispatchViewAction(
                        LanguageQueries.InitDataAction(
                            mode = VOICE_TARGET_LANGUAGE, selectedLanguageCode = selectedCode,
                            isNeedCheckLanguage = includeAll, list = emptyList()
                        )
                    )
                }
                CAMERA_TARGET_LANGUAGE -> {
                    viewModel?.dispatchViewAction(
                        LanguageQueries.InitDataAction(
                            mode = CAMERA_TARGET_LANGUAGE, selectedLanguageCode = selectedCode,
                            isNeedCheckLanguage = includeAll, list = emptyList()
                        )
                    )
                }
                CAMERA_SOURCE_LANGUAGE -> {
                    viewModel?.dispatchViewAction(
                        LanguageQueries.InitDataAction(
                            mode = CAMERA_SOURCE_LANGUAGE, selectedLanguageCode = selectedCode,
                            isNeedCheckLanguage = includeAll, list = emptyList()
                        )
                    )
                }
                CONVERSATION_SOURCE_LANGUAGE -> {
                    viewModel?.dispatchViewAction(
                        LanguageQueries.InitDataAction(
                            mode = CONVERSATION_SOURCE_LANGUAGE, selectedLanguageCode = selectedCode,
                            isNeedCheckLanguage = includeAll, list = emptyList()
                        )
                    )
                }
            }

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_language_layout, null)
        binding = DataBindingUtil.bind(view)
        dialog.setContentView(view)

        context?.apply {
            val screenHeight = ScreenUtils.screenHeight()
            val statusBarHeight = ScreenUtils.dpToPx(40f)
            // The container is the screen height less dpToPx(40f); with a 2400px screen and
            // dpToPx(40f) returning 120, it is 2280px tall.
            val dialogHeight = screenHeight - statusBarHeight
            binding?.container?.layoutParams?.height = dialogHeight
        }

        (dialog as? BottomSheetDialog)?.let {
            // Configure bottom sheet behavior
            val behavior = it.behavior
            val context = it.context
            val screenHeight = ScreenUtils.screenHeight()
            val statusBarHeight = ScreenUtils.dpToPx(40f)
            val dialogHeight = screenHeight - statusBarHeight

            // A peek height equal to the full sheet height, together with STATE_EXPANDED, opens
            // the sheet at full size rather than partly collapsed.
            behavior.peekHeight = dialogHeight
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = true
        }

        dialog.window?.apply {
            // Dims the content behind the sheet by a factor of 0.6.
            setDimAmount((0.6f))
        }

        binding?.apply {
            val title = when (langType) {
                SOURCE_LANGUAGE -> R.string.text_66
                else -> R.string.text_67
            }
            titleView.text = ResourceUtils.getResString(title)
            closeButton.click { dismissNow() }
            if (searchWatcher == null) searchWatcher = SearchTextWatcher(this@BottomDialog)
            searchInput.addTextChangedListener(searchWatcher)
            // Clear and cancel both empty the field, and like any text change this notifies
            // searchWatcher.
            clearButton.click { searchInput.setText("") }
            cancelText.click {
                searchInput.setText("")
            }

            // Rows are Language objects in a vertical list. Taps on a row go to
            // LanguageItemClickListener, which is given this dialog.
            val adapter = RecyclerAdapters.create<Language>(recyclerView, LinearLayoutManager(recyclerView.context))
            languageAdapter = adapter
            adapter.registerItemType(Language::class.java)
            adapter.viewHolderListener = LanguageItemClickListener(this@BottomDialog)

            // 初始化头部和底部视图
            headerAdapter = ExtraViewAdapter(adapter)
            // Inflated against recyclerView so its layout params apply, but not attached (false);
            // attaching is left to the RecyclerView.
            headerView =
                LayoutInflater.from(recyclerView.context).inflate(R.layout.dialog_lang_select_head, recyclerView, false).apply {
                    headerContainer = findViewById(R.id.header_cell)
                }
            headerView?.let {
                headerAdapter?.addHeaderView(it)
            }
            footerView =
                LayoutInflater.from(recyclerView.context).inflate(R.layout.dialog_lang_select_foot, recyclerView, false)
            footerView?.let {
                headerAdapter?.addHeaderView(it)
            }

            // The wrapper, not languageAdapter, is attached, while item updates still go to
            // languageAdapter.
            recyclerView.adapter = headerAdapter

            // 确认按钮点击
            confirmButton.click {
                // When getConfirmAction returns null, nothing is reported, yet the sheet still
                // closes. The listener's first argument is isShown of the click lambda's own
                // argument.
                viewModel?.getConfirmAction()?.let { lang ->
                    listener?.onLanguageSelected(it.isShown, lang)
                }
                dismissNow()
            }

        }
        // Every state the view model sets is shown: the loaded list, the marked recent list, or
        // an empty list when a search matched nothing.
        lifecycleScope.launch {
            // viewModel is assigned in onCreate, which runs before onCreateDialog, so the
            // collector is attached here. A Loading state with visible set clears the rows; a
            // hidden Loading state and any other state leave them unchanged.
            viewModel?.uiStateFlow?.collect { state ->
                when (state) {
                    is LanguageState.LanguagesLoadedState -> languageAdapter?.setItems(state.languages)
                    is LanguageState.Loading -> if (state.visible) languageAdapter?.setItems(emptyList())
                    else -> {}
                }
            }
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every callback and message queued on the shared main handler under this token,
        // so none of them runs after the fragment is destroyed.
        MainHandlerHolder.handler.removeCallbacksAndMessages("search_delayed_token")
        binding?.searchInput?.removeTextChangedListener(searchWatcher)
    }

    override fun onStart() {
        super.onStart()
        // Runs after the dispatch in onCreate. This one passes langType unchanged, so a
        // conversation target is not remapped, and sends selectedLanguages instead of an empty
        // list. onStart runs each time the fragment starts again, so this action can be sent more
        // than once.
        viewModel?.dispatchViewAction(
            LanguageQueries.InitDataAction(
                mode = langType,
                selectedLanguageCode = selectedCode,
                isNeedCheckLanguage = includeAll,
                list = selectedLanguages
            )
        )
    }

    companion object {
        const val NO_VALUE = 0
    }


    /**
     * Called only from the confirm button, always with a non-null language.
     */
    interface LanguageSelectListener {
        //语言选择
        fun onLanguageSelected(isShow: Boolean, model: Language)
    }

}
