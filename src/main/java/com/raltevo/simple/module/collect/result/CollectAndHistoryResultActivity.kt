package com.raltevo.simple.module.collect.result

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.AudioPlayer
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CheckCollectedCoroutine
import com.raltevo.simple.CollectResultCache
import com.raltevo.simple.CollectSelectedObserver
import com.raltevo.simple.CopyTextClickLambda
import com.raltevo.simple.FinishClickAction
import com.raltevo.simple.InsetsListener
import com.raltevo.simple.OneKeyLoginClick
import com.raltevo.simple.PlayerLayoutBinding
import com.raltevo.simple.R
import com.raltevo.simple.ResultErrorHandler
import com.raltevo.simple.ShowLandscapeClickHandler
import com.raltevo.simple.TtsUploadManager
import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.database.bean.TextTransCollectBean
import com.raltevo.simple.database.dao.TextTransCollectDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 收藏 / 历史记录的详情页。要展示的条目由 CollectResultCache 传入：type 为 -1 时是历史记录，
 * 否则是收藏。可朗读、复制、横屏展示译文，并可收藏或取消收藏。
 */
class CollectAndHistoryResultActivity :
    BaseBindingActivity<PlayerLayoutBinding>(R.layout.activity_collect_and_history_result) {

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun getCollectDao(context: Context): TextTransCollectDao =
            AppDatabase.getDatabase(context.applicationContext).textTransCollectDao()
    }

    /**
     * 状态栏内边距只设置一次
     */
    var loading = false

    override fun initView(savedInstanceState: Bundle?) {
        // No binding means no views yet, so the whole setup is skipped.
        val binding = binding ?: return
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout, InsetsListener(this, binding.contentLayout))

        // -1 marks a history entry. Any other type is a collect entry.
        val isHistory = CollectResultCache.type == -1
        if (isHistory) {
            binding.titleText.text = CollectResultCache.historyBean?.srcContent
            binding.subtitleText.text = CollectResultCache.historyBean?.dstContent
            // Only history entries look up their collect state. A collect entry is collected by
            // definition, so its icon starts selected.
            refreshCollectState()
        } else {
            binding.titleText.text = CollectResultCache.collectBean?.srcContent
            binding.subtitleText.text = CollectResultCache.collectBean?.dstContent
            binding.favoriteButton.isSelected = true
        }

        binding.backButton.setOnClickListener { FinishClickAction(this).invoke(it) }
        binding.deleteButton.setOnClickListener { CopyTextClickLambda.invoke(it) }
        binding.shareButton.setOnClickListener { ShowLandscapeClickHandler.invoke(it) }
        binding.root.findViewById<View>(R.id.id_7f0900fc)?.setOnClickListener { OneKeyLoginClick(this).invoke(it) }
        // The icon's selected state decides which way the toggle goes.
        binding.favoriteButton.setOnClickListener { toggleCollect(it.isSelected) }
    }

    /**
     * 历史记录是否已被收藏，结果同步到收藏图标
     */
    private fun refreshCollectState() {
        lifecycleScope.launch {
            try {
                // The lookup runs on IO, and the icon is updated on the main thread.
                val collected = withContext(Dispatchers.IO) { CheckCollectedCoroutine(this@CollectAndHistoryResultActivity).invoke() }
                CollectSelectedObserver(this@CollectAndHistoryResultActivity).invoke(collected)
            } catch (e: Exception) {
                // Failures go to ResultErrorHandler instead of crashing the page.
                ResultErrorHandler(this@CollectAndHistoryResultActivity).invoke(e)
            }
        }
    }

    /**
     * 已收藏则取消收藏，否则加入收藏
     */
    private fun toggleCollect(collected: Boolean) {
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val dao = getCollectDao(this@CollectAndHistoryResultActivity)
                    if (CollectResultCache.type == -1) {
                        // With no cached entry nothing is written, yet the icon still flips below.
                        val history = CollectResultCache.historyBean ?: return@withContext
                        // A history entry is removed by its history id, or added as a new collect
                        // bean built from it.
                        if (collected) dao.deleteByHistoryId(history.historyId) else dao.insert(TextTransCollectBean(history))
                    } else {
                        val collect = CollectResultCache.collectBean ?: return@withContext
                        // The new row id is kept on the bean, so a later removal on this page
                        // deletes that same row.
                        if (collected) dao.deleteByCollectId(collect.collectId) else collect.collectId = dao.insert(collect)
                    }
                }
                // Runs only after the write finished. An exception skips it, so the icon keeps its
                // old state.
                CollectSelectedObserver(this@CollectAndHistoryResultActivity).invoke(!collected)
            } catch (e: Exception) {
                ResultErrorHandler(this@CollectAndHistoryResultActivity).invoke(e)
            }
        }
    }

    /**
     * 朗读时的加载动画与播放动画
     */
    fun setSpeakAnimation(loading: Boolean, playing: Boolean) {
        val binding = binding ?: return
        // Alpha 0 hides the animation but keeps its layout space.
        binding.loadingAnimation.alpha = if (loading) 1f else 0f
        if (loading) binding.loadingAnimation.playAnimation() else binding.loadingAnimation.cancelAnimation()
        binding.emptyAnimation.alpha = if (playing) 1f else 0f
        if (playing) binding.emptyAnimation.playAnimation() else binding.emptyAnimation.cancelAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page stops both fetching and playback and clears both animations, so nothing
        // keeps playing behind another screen.
        TtsUploadManager.cancel()
        AudioPlayer.AudioPlayerHolder.INSTANCE.stop()
        setSpeakAnimation(false, false)
    }
}
