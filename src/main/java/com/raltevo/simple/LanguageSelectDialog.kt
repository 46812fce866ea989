/*
 * Shows a bottom-sheet language picker whose data comes from a LanguageViewModel. showSelected
 * stores the source type, the preselected code and the languages, then shows the sheet. onCreate
 * creates the view model and starts collecting its state, and onCreateDialog builds the views,
 * search controls and adapters. onStart then sends an init action carrying the stored values.
 * Confirming dismisses the sheet and reports the first entry of selectedLanguages to
 * selectListener.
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
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.launch

class LanguageSelectDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * While sourceType holds this value the title reads select_language; any other value
         * switches it to select_translate_language.
         */
        private const val DEFAULT_MODE = 1900

    }
    var binding: DialogLanguageLayoutBinding? = null
    var emptyView: View? = null
    var emptyContainer: FrameLayout? = null
    var footerView: View? = null
    var languageAdapter: MultiTypeAdapter<Language>? = null
    var headerAdapter: ExtraViewAdapter? = null
    var searchResultAdapter: MultiTypeAdapter<Language>? = null
    var sourceType: Int = DEFAULT_MODE
    var selectedCode: String = "-1"
    /**
     * Filled by showSelected and passed to the view model in onStart; confirm reports its first
     * element. showSelected appends to it without clearing it first.
     */
    val selectedLanguages = mutableListOf<Language>()
    var viewModel: LanguageViewModel? = null

    var textWatcher: TextWatcher? = null
    var showAutoDetect: Boolean = true
    var isSourceLanguage: Boolean = false

    var selectListener: SelectListener? = null

    interface SelectListener {
         fun onSelected(isSelected: Boolean, language: Language)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Scoped to this fragment and created before onCreateDialog and onStart, which both use
        // it.
        viewModel = ViewModelProvider(this)[LanguageViewModel::class.java]
        lifecycleScope.launch {
            DialogStateCollector(this@LanguageSelectDialog).start()
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_language_layout, null)
        binding = DataBindingUtil.bind(view)
        dialog.setContentView(view)
        context?.let {
            // Screen height less dp2px(40f); for example, a screen height of 2000 and a dp2px
            // result of 120 give 1880.
            val height = getScreenHeight() - dp2px(40f)
            val params = binding?.container?.layoutParams
            params?.height = height
        }
        // Peek height matches the container height and the state is forced to expanded, so the
        // sheet opens at full size instead of collapsed.
        if (dialog is BottomSheetDialog) {
            val bottomSheet = dialog
            val behavior = bottomSheet.behavior
            val height = getScreenHeight() - dp2px(40f)
            behavior.peekHeight = height
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = true
        }
        dialog.window?.setDimAmount(0.6f)
        binding?.titleView?.text = ResourceUtils.getString(
             if (sourceType == DEFAULT_MODE) {
                R.string.select_language
            } else {
                R.string.select_translate_language
            }
        )
        binding?.closeButton?.click { dismiss() }
        // The watcher is created once and reused, so a re-created dialog does not build a second
        // one; onDestroy removes it from the input.
        if (textWatcher == null) {
            textWatcher = SearchTextWatcher(this)
        }
        binding?.searchInput?.addTextChangedListener(textWatcher)
        binding?.clearButton?.click { binding?.searchInput?.setText("") }
        binding?.searchButton?.click {
            viewModel?.onAction(LanguageQueries.SearchAction(binding?.searchInput?.text.toString()))
        }
        binding?.recyclerView?.apply {
            languageAdapter = RecyclerAdapters.create(
                this,
                LinearLayoutManager(this.context)
                )
            languageAdapter?.registerItemType(Language::class.java)

            languageAdapter?.viewHolderListener = LanguageClickAdapter(this@LanguageSelectDialog)
            // The empty view and then the footer are both added through addHeaderView. The
            // wrapping ExtraViewAdapter, not languageAdapter, becomes the RecyclerView's adapter.
            languageAdapter?.let { typeAdapter ->
                headerAdapter = ExtraViewAdapter(typeAdapter)
                emptyView = LayoutInflater.from(this.context).inflate(
                    R.layout.item_language_empty,
                    this,
                    false
                )
                emptyContainer = emptyView?.findViewById(R.id.empty_container)
                emptyView?.let {
                    headerAdapter?.addHeaderView(it)
                }
                footerView = LayoutInflater.from(this.context).inflate(
                    R.layout.item_language_footer,
                    this,
                    false
                )
                footerView?.let {
                    headerAdapter?.addHeaderView(it)
                }
                this.adapter = headerAdapter
            }
        }

        // The sheet is dismissed before the listener fires; when no languages are selected,
        // nothing is reported.
        binding?.confirmButton?.click {
            dismiss()
            selectedLanguages.firstOrNull()?.let { selectListener?.onSelected(true, it) }
        }
        return dialog
    }

    fun showSelected(
        manager: FragmentManager,
        sourceType: Int,
        selectedCode: String,
        list: List<Language>?
    ) {
        this.sourceType = sourceType
        this.selectedCode = selectedCode
        if (!list.isNullOrEmpty()) {
            selectedLanguages.addAll(list)
        }
        // Showing after the manager has saved its state would throw, so the method returns early;
        // the arguments above are still kept.
        if (manager.isStateSaved) {
            return
        }
        val dialog = dialog
        if (dialog != null && dialog.isShowing) {
            return
        }
        show(manager, "LanguageSelectedDialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any callbacks or messages posted to the shared main handler with the
        // search_delayed_token token.
        MainHandlerHolder.handler.removeCallbacksAndMessages("search_delayed_token")
        binding?.searchInput?.removeTextChangedListener(textWatcher)
    }

    override fun onStart() {
        // Runs on every start, so the init action is sent again with the current stored values.
        super.onStart()
        viewModel?.onAction(
            LanguageQueries.InitDataAction(sourceType, selectedCode, showAutoDetect, selectedLanguages)
        )
    }
}
