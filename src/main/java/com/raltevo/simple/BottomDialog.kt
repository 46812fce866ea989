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

/**
 * Language picker sheet; langType picks which list is requested and which title is shown.
 */
class BottomDialog : BottomSheetDialogFragment() {

    // 视图元素
    private var headerView: View? = null
    private var footerView: View? = null
    private var headerContainer: FrameLayout? = null

    // 适配器相关
    private var headerAdapter: ExtraViewAdapter? = null
    private var languageAdapter: ItemAdapter<Language>? = null
    private var altAdapter: ItemAdapter<Language>? = null

    /**
     * Title uses text_66 only for 1900; every other type gets text_67.
     */
    private var langType: Int = 1900

    private var viewModel: LanguageViewModel2? = null
    private var binding: DialogLanguageSelectBinding? = null
    private var listener: LanguageSheetListener? = null
    private var searchWatcher: TextWatcher? = null


    /**
     * Sent as the selection in the request made from onStart.
     */
    var selectedCode: String = "-1"
    val selectedLanguages = mutableListOf<Language>()
    var includeAll: Boolean = true

    /**
     * Fields are set before the guards, so a skipped show still changes them; selectedLanguages is
     * appended to, so repeated calls accumulate entries.
     */
    fun showWithLanguages(
        fragmentManager: FragmentManager,
        type: Int,
        selected: String,
        languages: List<Language>?
    ) {
        langType = type
        selectedCode = selected
        languages?.let { if (it.isNotEmpty()) selectedLanguages.addAll(it) }
        // Showing after state is saved would throw from the fragment transaction commit.
        if (fragmentManager.isStateSaved) return
        if (dialog?.isShowing == true) return
        show(fragmentManager, "LanguageSelectedDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
        viewModel = ViewModelProvider(this)[LanguageViewModel2::class.java]
        // First request carries an empty predefined list; onStart sends the full request with the
        // selection. A langType matching no branch sends nothing here.
        lifecycleScope.launch {
            when (langType) {
                SOURCE_LANGUAGE -> {
                    viewModel?.dispatchViewAction(
                        LanguageQueries.LanguageRequest(
                            type = SOURCE_LANGUAGE, predefined = emptyList()
                        )
                    )
                }
                VOICE_SOURCE_LANGUAGE -> {
                    viewModel?.dispatchViewAction(
                        LanguageQueries.LanguageRequest(
                            type = VOICE_SOURCE_LANGUAGE, predefined = emptyList()
                        )
                    )
                }
                TARGET_LANGUAGE -> {
                    viewModel?.dispatchViewAction(
                        LanguageQueries.LanguageRequest(
                            type = TARGET_LANGUAGE, predefined = emptyList()
                        )
                    )
                }
                // Conversation target reuses the voice target list.
                VOICE_TARGET_LANGUAGE, CONVERSATION_TARGET_LANGUAGE -> {
                    viewModel?.dispatchViewAction(
                        LanguageQueries.LanguageRequest(
                            type = VOICE_TARGET_LANGUAGE, predefined = emptyList()
                        )
                    )
                }
                CAMERA_TARGET_LANGUAGE -> {
                    viewModel?.dispatchViewAction(
                        LanguageQueries.LanguageRequest(
                            type = CAMERA_TARGET_LANGUAGE, predefined = emptyList()
                        )
                    )
                }
                CAMERA_SOURCE_LANGUAGE -> {
                    viewModel?.dispatchViewAction(
                        LanguageQueries.LanguageRequest(
                            type = CAMERA_SOURCE_LANGUAGE, predefined = emptyList()
                        )
                    )
                }
                CONVERSATION_SOURCE_LANGUAGE -> {
                    viewModel?.dispatchViewAction(
                        LanguageQueries.LanguageRequest(
                            type = CONVERSATION_SOURCE_LANGUAGE, predefined = emptyList()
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

        // Inflated with no parent, then bound and set as the dialog content.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_language_select, null)
        binding = DataBindingUtil.bind(view)
        dialog.setContentView(view)

        context?.apply {
            // Content height is screen height minus dpToPx(40f), e.g. 2400 px minus 120 px gives
            // 2280 px.
            val screenHeight = ScreenUtils.screenHeight()
            val statusBarHeight = ScreenUtils.dpToPx(40f)
            val dialogHeight = screenHeight - statusBarHeight
            binding?.contentContainer?.layoutParams?.height = dialogHeight
        }

        (dialog as? BottomSheetDialog)?.let {
            // Configure bottom sheet behavior
            val behavior = it.behavior
            val context = it.context
            val screenHeight = ScreenUtils.screenHeight()
            val statusBarHeight = ScreenUtils.dpToPx(40f)
            val dialogHeight = screenHeight - statusBarHeight

            // Peek height equal to the content height plus STATE_EXPANDED opens the sheet at full
            // height.
            behavior.peekHeight = dialogHeight
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = true
        }

        dialog.window?.apply {
            setDimAmount((0.6f))
        }

        binding?.apply {
            val title = when (langType) {
                1900 -> R.string.text_66
                else -> R.string.text_67
            }
            titleView.text = ResourceUtils.getResString(title)
            closeIcon.click { dismissNow() }
            // One watcher instance is kept so onDestroy removes the same object that was added.
            if (searchWatcher == null) searchWatcher = SearchTextWatcher(this@BottomDialog)
            searchInput.addTextChangedListener(searchWatcher)
            clearIcon.click { searchInput.setText("") }
            clearText.click {
                searchInput.setText("")
            }

            val adapter = list.setupAdapter<Language>(LinearLayoutManager(list.context))
            languageAdapter = adapter
            adapter.registerItemType(Language::class.java)
            adapter.onItemClick = LanguageItemClickListener(this@BottomDialog)

            // 初始化头部和底部视图
            headerAdapter = ExtraViewAdapter(adapter)
            headerView =
                LayoutInflater.from(list.context).inflate(R.layout.dialog_lang_select_head, list, false).apply {
                    headerContainer = findViewById(R.id.header_cell)
                }
            headerView?.let {
                headerAdapter?.addHeaderView(it)
            }
            footerView =
                LayoutInflater.from(list.context).inflate(R.layout.dialog_lang_select_foot, list, false)
            footerView?.let {
                headerAdapter?.addHeaderView(it)
            }

            // The RecyclerView shows the wrapper; languageAdapter still holds the items and click
            // handling.
            list.adapter = headerAdapter

            // 确认按钮点击
            confirmButton.click {
                // The listener hears only when the view model returns a language; the sheet is
                // dismissed either way.
                viewModel?.getConfirmAction()?.let { lang ->
                    listener?.onLanguageChosen(it.isShown, lang)
                }
                dismissNow()
            }

        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops anything still queued on the main handler under this token, so no delayed search
        // runs after destroy.
        MainHandlerHolder.handler.removeCallbacksAndMessages("search_delayed_token")
        binding?.searchInput?.removeTextChangedListener(searchWatcher)
    }

    /**
     * Runs on every start, resending the type, selected code, includeAll flag and
     * selectedLanguages.
     */
    override fun onStart() {
        super.onStart()
        viewModel?.dispatchViewAction(
            LanguageQueries.LanguageRequest(
                type = langType,
                selected = selectedCode,
                includeAll = includeAll,
                predefined = selectedLanguages
            )
        )
    }

    companion object {
        const val NO_VALUE = 0
    }


    interface LanguageSheetListener {
        //语言选择
        fun onLanguageChosen(isShow: Boolean, model: Language)
    }

}
