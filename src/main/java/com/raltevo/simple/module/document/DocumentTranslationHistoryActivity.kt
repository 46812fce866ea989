/*
 * Shows the saved document-translation history as a list and sets up the screen's controls.
 * initView attaches an insets listener to the root layout and click handlers to the back and clear
 * buttons. It sets up the refresh layout for load-more only, adds a spaced divider to the list,
 * and builds a MultiTypeAdapter that draws each DocumentTransHistoryBean through one lazily
 * created binder, with HistoryItemBinder as the row listener. It then starts one coroutine in the
 * activity's lifecycle scope and a refresh in the view model's scope. adapter, historyDao and
 * showEmptyView are reachable from outside so that the row-delete coroutine can update both the
 * database and the screen.
 */
package com.raltevo.simple.module.document

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.simple.AppContextHolder
import com.raltevo.simple.BackClickListener
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CallbackAdapter
import com.raltevo.simple.ClickHandler2
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.DividerConfig
import com.raltevo.simple.DocumentHistoryBinding
import com.raltevo.simple.DocumentHistoryItemBinder
import com.raltevo.simple.DocumentHistoryViewModel
import com.raltevo.simple.MultiTypeAdapter
import com.raltevo.simple.ObserveHistoryCoroutine
import com.raltevo.simple.R
import com.raltevo.simple.RefreshHistoryCoroutine
import com.raltevo.simple.WindowInsetsListener2
import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.database.bean.DocumentTransHistoryBean
import com.raltevo.simple.database.dao.DocumentTransHistoryDao

class DocumentTranslationHistoryActivity :
    BaseBindingActivity<DocumentHistoryBinding>(R.layout.activity_document_translation_history_layout) {

    private val logTag = "DocumentTranslationHistoryActivity"
    /**
     * Stays null unless binding and its recyclerView exist when initView runs, so every reader
     * goes through safe calls.
     */
    var adapter: MultiTypeAdapter<DocumentTransHistoryBean?>? = null
    val viewModel: DocumentHistoryViewModel by viewModels()
    /**
     * Built on first use from AppContextHolder's context rather than from this activity.
     */
    val historyDao: DocumentTransHistoryDao by lazy {
        AppDatabase.getDatabase(AppContextHolder.context).documentTransHistoryDao()
    }

    private val binder: DocumentHistoryItemBinder by lazy {
        DocumentHistoryItemBinder()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.rootLayout?.let { rootLayout ->
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, WindowInsetsListener2(rootLayout, 0))
        }

        binding?.backButton?.setOnClickListener(BackClickListener(this, DEFAULT_POSITION))

        binding?.clearButton?.setOnClickListener(ClickHandler2(this))

        binding?.refreshLayout?.let {
            // Pull-to-refresh is turned off, so only the load-more gesture reaches the
            // CallbackAdapter.
            it.setEnableRefresh(false)
            it.setOnLoadMoreListener(CallbackAdapter(this))
        }

        binding?.recyclerView?.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(recycler.context)

            val context = recycler.context
            with(DividerConfig) { context.builder() }.run {
                cachedAsSpace = true
                setSize(14, 1)
                includeStart = true
                includeEnd = true
                createDivider()
            }.reattach(recycler)

            // Assigned before either coroutine below is launched; HistoryDeleteCoroutine later
            // reads it back through activity.adapter.
            adapter = MultiTypeAdapter<DocumentTransHistoryBean?>().apply {
                registerItemBinder(DocumentTransHistoryBean::class.java, binder)
                this.viewHolderListener = HistoryItemBinder(this@DocumentTranslationHistoryActivity)
            }
            recycler.adapter = adapter
        }

        CoroutineLauncher.launch(lifecycleScope, block = ObserveHistoryCoroutine(this))

        // Runs in viewModelScope, so this refresh is tied to the view model's lifetime, not to the
        // activity's lifecycleScope used just above.
        CoroutineLauncher.launch(viewModel.viewModelScope) { RefreshHistoryCoroutine(viewModel).run() }
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0

        @JvmStatic
        fun showEmptyView(activity: DocumentTranslationHistoryActivity) {
            activity.binding?.emptyView?.visibility = View.VISIBLE
            activity.binding?.clearButton?.visibility = View.GONE
        }
    }
}
