/*
 * Applies each language-dialog state to the dialog's views and adapters, acting as the collector
 * that DialogStateCollectorJob passes to its flow. Loaded languages fill the main adapter. Loading
 * and error states toggle their layouts and start Glide images. Recent history builds its own list
 * inside emptyContainer on first use. The toast state adds or clears header views. A null binding,
 * container or adapter turns the matching step into a no-op.
 */
package com.raltevo.simple

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.flow.FlowCollector

class StateEventHandler(private val dialog: LanguageSelectDialog) : FlowCollector<LanguageState> {
    override suspend fun emit(value: LanguageState) {
        when (value) {
            is LanguageState.LanguagesLoadedState -> {
                val languages = value.languages
                dialog.languageAdapter?.setItems(languages)
            }

            is LanguageState.LoadingState -> {
                val isLoading = value.isLoading
                // The loading image is loaded only when the layout is shown; hiding just sets
                // GONE.
                dialog.binding?.loadingLayout?.visibility = if (isLoading) View.VISIBLE else View.GONE
                if (isLoading) {
                    dialog.binding?.loadingImage?.let { imageView ->
                        Glide.with(imageView).load(R.drawable.news_load).into(imageView)
                    }
                }
            }

            is LanguageState.Loading -> {
                val visible = value.visible
                dialog.binding?.emptyLayout?.let { container ->
                    if (visible) {
                        // The soft keyboard is hidden before the error layout is shown.
                        hideSoftInput(container)
                        container.visibility = View.VISIBLE
                        dialog.binding?.errorImage?.let { imageView ->
                            Glide.with(imageView).load(R.drawable.load_fail).into(imageView)
                        }
                    } else {
                        container.visibility = View.GONE
                    }
                }
            }

            is LanguageState.RecentHistory -> {
                val recent = value.languages
                dialog.emptyContainer?.let { container ->
                    // The recent-history list is inflated only once
                    if (container.childCount == 0) {
                        val headerView = LayoutInflater.from(container.context)
                            .inflate(R.layout.language_select_layout, container, false)
                        val rv = headerView.requireViewById<RecyclerView>(R.id.dialog_recent_history_rv)
                        val adapter = RecyclerAdapters.create<Language>(rv, LinearLayoutManager(rv.context))
                        // The new adapter is kept on the dialog so that later RecentHistory
                        // states, which skip inflation, can still update it.
                        dialog.searchResultAdapter = adapter
                        adapter.registerItemType(Language::class.java)
                        adapter.viewHolderListener = LanguageClickAdapter(dialog)
                        rv.adapter = adapter
                        container.addView(headerView)
                    }
                }
                // Runs on every RecentHistory state. If emptyContainer is null and no adapter was
                // built earlier, nothing is shown.
                dialog.searchResultAdapter?.setItems(recent)
            }

            is LanguageState.ShowToast -> {
                val shouldShow = value.show
                val footer = dialog.footerView
                val headerAdapter = dialog.headerAdapter
                if (shouldShow) {
                    // Headers are added only when both footer and emptyView exist, with the empty
                    // view first and then the footer.
                    if (footer != null) {
                        dialog.emptyView?.let { empty ->
                            headerAdapter?.addHeaderView(empty)
                            headerAdapter?.addHeaderView(footer)
                        }
                    }
                } else {
                    // A false state removes all header views from headerAdapter, whether or not
                    // any were added.
                    headerAdapter?.clearHeaderViews()
                }
            }
        }
    }
}
