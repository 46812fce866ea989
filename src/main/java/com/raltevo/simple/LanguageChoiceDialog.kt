/*
 * Bottom sheet that lists languages to choose from and fills nearly the whole screen height.
 * showWithSelection stores the current code and the selected languages, then shows the sheet.
 * onCreateDialog reads the arguments, then inflates and binds the layout. It also wires the search
 * field and buttons, builds the list adapters with their header and footer, and starts coroutines
 * in lifecycleScope. Finally it asks the view model to load languages for fromPage. The header
 * with recent languages is only built when fromPage is "from_page_voice", and it lists
 * selectedLanguages.
 */
package com.raltevo.simple

import android.app.Dialog
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.launch

class LanguageChoiceDialog : BottomSheetDialogFragment() {

    @JvmField
    var binding: DialogLanguageLayoutBinding? = null
    val viewModel: LanguageListViewModel by viewModels()
    @JvmField
    var languageAdapter: MultiTypeAdapter<Language>? = null
    @JvmField
    var recentAdapter: MultiTypeAdapter<Language>? = null
    @JvmField
    var headerAdapter: ExtraViewAdapter? = null
    @JvmField
    var headerLayout: ViewGroup? = null
    @JvmField
    var footerView: View? = null
    @JvmField
    var listener: OnLanguageSelectedListener? = null
    /**
     * Each showWithSelection call replaces this list rather than adding to it. It fills the
     * recent-languages header.
     */
    @JvmField
    val selectedLanguages: MutableList<Language> = mutableListOf()
    /**
     * A value of 1900 selects the source-language title. Any other value selects the destination
     * title. The same default applies when no argument is given.
     */
    @JvmField
    var langMode: Int = 1900
    @JvmField
    var fromPage: String = "from_page_sim_voice"
    @JvmField
    var searchWatcher: TextWatcher? = null
    /**
     * Stays "-1" until showWithSelection sets it.
     */
    @JvmField
    var selectedCode: String = "-1"

    /** The search field's text, searched for when the search button is tapped. */
    val selection: String
        get() = binding?.searchInput?.text?.toString().orEmpty()

    /**
     * The values are stored before show, so onCreateDialog sees them when the sheet is created. A
     * null or empty list leaves selectedLanguages empty.
     */
    fun showWithSelection(manager: FragmentManager, selectedLanguageCode: String, selected: List<Language>?) {
        selectedCode = selectedLanguageCode
        selectedLanguages.clear()
        if (!selected.isNullOrEmpty()) {
            selectedLanguages.addAll(selected)
        }
        show(manager, "SimLangChoiceDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The outer elvis covers the case where the fragment has no arguments bundle at all.
        langMode = arguments?.getInt("lang_mode", 1900) ?: 1900
        fromPage =
            arguments?.getString("from_page", "from_page_sim_voice") ?: "from_page_sim_voice"
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        // The layout is inflated without a parent because the dialog itself hosts it through
        // setContentView.
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_language_layout, null)
        binding = DataBindingUtil.bind(inflate)
        dialog.setContentView(inflate)

        context?.let {
            // For example, with a 2400 px screen and 40 dp converting to 110 px, the container is
            // 2290 px tall.
            val height = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(40f)
            binding?.container?.layoutParams?.height = height
        }

        (dialog as? BottomSheetDialog)?.let { dlg ->
            val behavior = dlg.behavior
            dlg.context
            // The peek height matches the container height, so the sheet shows the whole list area
            // when it opens.
            behavior.setPeekHeight(ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(40f))
            behavior.setState(3)
            behavior.setDraggable(true)
        }
        dialog.window?.setDimAmount(0.6f)

        val title = if (langMode == 1900) {
            R.string.language_dialog_title_select_src_sim
        } else {
            R.string.language_dialog_title_select_dst_sim
        }
        binding?.titleView?.setText(ResourceUtils.getString(title))
        binding?.closeButton
            ?.clickWithDebounce {
                dismissAllowingStateLoss()
            }
        // The watcher is created only once per fragment instance and reused by later
        // onCreateDialog calls.
        if (searchWatcher == null) {
            searchWatcher = SearchTextWatcher(this)
        }
        searchWatcher?.let { binding?.searchInput?.addTextChangedListener(it) }
        binding?.clearButton?.clickWithDebounce(action = ClearInputClickAction(this))
        binding?.cancelText?.clickWithDebounce(action = CancelSearchClickAction(this))

        binding?.recyclerView?.let { rv ->
            val adapter = RecyclerAdapters.create<Language>(rv, LinearLayoutManager(rv.context))
            languageAdapter = adapter
            adapter.registerItemType(Language::class.java)
            adapter.viewHolderListener =
                LanguageClickAdapter(this)
            val header = ExtraViewAdapter(adapter)
            headerAdapter = header
            val view = LayoutInflater.from(rv.context).inflate(R.layout.item_language_header, rv, false)
            val layout = view as FrameLayout
            headerLayout = layout

            if (fromPage == "from_page_voice") {
                selectedLanguages.toString()
                val headerContainer = headerLayout
                // Adding the recent list only when the container is empty stops a second copy from
                // being inserted into the same header.
                if (headerContainer != null && headerContainer.childCount == 0) {
                    val recentView = LayoutInflater.from(headerContainer.context)
                        .inflate(R.layout.item_language_header_recent, headerContainer, false)
                    val recyclerView: RecyclerView = recentView.findViewById<RecyclerView>(R.id.recycler_view)!!
                    val recent =
                        RecyclerAdapters.create<Language>(
                            recyclerView,
                            LinearLayoutManager(recyclerView.context)
                        )
                    recentAdapter = recent
                    recent.registerItemType(Language::class.java)
                    recent.viewHolderListener =
                        LanguageItemClickListener(this)
                    recyclerView.setAdapter(recent)
                    headerContainer.addView(recentView)
                }
                // This runs on every voice-page creation, so the recent list always reflects the
                // latest selectedLanguages.
                recentAdapter?.setItems(selectedLanguages)
            }

            // The header layout is registered before the footer view, so it comes first among the
            // extra views.
            header.addHeaderView(layout)
            val footer = LayoutInflater.from(rv.context)
                .inflate(R.layout.item_language_foot, rv, false)
            footerView = footer
            header.addHeaderView(footer)
            rv.setAdapter(headerAdapter)
        }

        binding?.searchButton?.clickWithDebounce(action = ViewClickAction(this))

        // These coroutines are started before loadLanguages and are cancelled when the fragment's
        // lifecycle ends.
        lifecycleScope.launch { LanguageLifecycleLauncher(this@LanguageChoiceDialog).launch() }
        lifecycleScope.launch(block = LanguageSearchCollector(this))
        lifecycleScope.launch(block = LanguageStateCollector(this))

        // Uses the fromPage value read from the arguments above.
        viewModel.loadLanguages(fromPage)
        return dialog
    }

    /**
     * Callback for a chosen language. isSrcSim tells the receiver whether the choice was for the
     * source side.
     */
    interface OnLanguageSelectedListener {
        fun onSelected(isSrcSim: Boolean, language: Language)
    }

    companion object {
        @JvmField
        val FLAG_NONE = 0
    }
}
