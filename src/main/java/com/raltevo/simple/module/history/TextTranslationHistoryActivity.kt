/*
 * Shows the text translation history in a paged list and plays a row's translated text aloud.
 * initView sets up insets, the back and empty-text clicks, load-more, and the RecyclerView with
 * its adapter and row listener, then launches the history loaders. Playback state lives in
 * currentPlay. HistoryPlayAction fills it and calls TtsUploadManager with ttsCallback, and
 * ttsCallback starts AudioPlayer with downloadCallback. Both callbacks end in resetCurrentPlay,
 * which clears the entry's flags and redraws its row. Leaving the screen runs stopPlayback and
 * then releases the player.
 */
package com.raltevo.simple.module.history

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.lottie.LottieAnimationView
import com.raltevo.simple.ActivityHistoryBinding
import com.raltevo.simple.AppContextHolder
import com.raltevo.simple.AudioPlayer
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickHandler2
import com.raltevo.simple.CollectViewModel
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.DividerConfig
import com.raltevo.simple.DownloadCallbackHolder
import com.raltevo.simple.FileCacheHelper
import com.raltevo.simple.TextHistoryItemBinder
import com.raltevo.simple.ItemViewHolder
import com.raltevo.simple.LoadHistoryAction
import com.raltevo.simple.LoadHistoryPageCoroutine
import com.raltevo.simple.MultiTypeAdapter
import com.raltevo.simple.R
import com.raltevo.simple.TextHistoryClickListener
import com.raltevo.simple.TopInsetsListener
import com.raltevo.simple.TtsUploadManager
import com.raltevo.simple.VoiceTranslatePopup
import com.raltevo.simple.WindowInsetsListener
import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.database.bean.TextTransHistoryBean
import java.io.File
import java.security.MessageDigest

class TextTranslationHistoryActivity :
    BaseBindingActivity<ActivityHistoryBinding>(R.layout.activity_text_translation_history_layout) {

    val tag = "TextTranslationHistoryActivity"

    val viewModel by viewModels<CollectViewModel>()
    private val historyDao by lazy {
        AppDatabase.getDatabase(AppContextHolder.get())
            .textTransHistoryDao()
    }

    /**
     * stopPlayback walks this binder's holderSet to reset the play icons of each ItemViewHolder in
     * it.
     */
    val itemBinder by lazy {
        TextHistoryItemBinder()
    }

    /**
     * 翻译结果列表
     */
    var adapter: MultiTypeAdapter<TextTransHistoryBean>? = null

    override fun initView(savedInstanceState: Bundle?) {
        /*
         * 适配刘海屏
         */
        binding?.rootLayout?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, TopInsetsListener(it, 1))
        }
        binding?.backButton?.setOnClickListener(ClickHandler2(this))
        binding?.emptyText?.setOnClickListener(TextHistoryClickListener(this, 0))
        binding?.refreshLayout?.apply {
            setEnableRefresh(false)
            setOnLoadMoreListener(WindowInsetsListener(this@TextTranslationHistoryActivity));
        }
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            if (it.itemAnimator is SimpleItemAnimator) {
                (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
            // Removing the animator drops every item animation, so notifyItemChanged redraws a
            // row's play state without a change animation.
            it.itemAnimator = null
            val itemDecoration = with(DividerConfig) { it.context.builder() }
                .apply { cachedAsSpace = true }
                .setSize(14, 1)
                .apply { includeStart = true }
                .apply { includeEnd = true }
                .createDivider()
            itemDecoration.reattach(it)
            adapter = MultiTypeAdapter<TextTransHistoryBean>()
            adapter?.registerItemBinder(TextTransHistoryBean::class.java, itemBinder)
            // Row binding and row clicks go through HistoryItemListener, which opens the result
            // screen for a tapped entry.
            adapter?.viewHolderListener = HistoryItemListener(this)
            it.adapter = adapter
        }
        // Two loaders start here: one runs in the activity's lifecycleScope, and one runs in the
        // view model's scope, which outlives a configuration change.
        CoroutineLauncher.launch(
            scope = lifecycleScope,
            block = LoadHistoryAction(this)
        )

        CoroutineLauncher.launch(
            scope = viewModel.viewModelScope,
            block = LoadHistoryPageCoroutine(viewModel)
        )
    }

    @Keep
    data class CurrentPlayBean(
        /**
         * 当前播放的item在adapter中的索引
         */
        var pos: Int = -1,
        /**
         * 当前播放的数据
         */
        val data: TextTransHistoryBean? = null
    )

    /**
     * 当前播放信息
     */
    var currentPlay =
        CurrentPlayBean(-1, null)

    /**
     * Receives TtsUploadManager results for the request made in HistoryPlayAction.
     */
    val ttsCallback = object : TtsUploadManager.TtsListener() {
        override fun onSuccess(
            text: String?,
            path: String?
        ) {
            // The returned text is compared with the current entry's dstContent, and a result for
            // any other text is dropped without touching flags or rows.
            if (text == currentPlay?.data?.dstContent) {
                /*
                 * 回调已经不一定是当前等待播放的了，需要判断
                 */
                if (currentPlay?.data?.isPendPlay == true) {
                    currentPlay?.data?.isPlaying = true
                    currentPlay?.data?.isDowning = false
                    currentPlay?.data?.isPendPlay = false
                    // Any running audio is stopped before the returned file is played, and
                    // downloadCallback resets the row when that playback ends or fails.
                    if (path != null) {
                        try {
                            AudioPlayer.getInstance().stop()
                        } catch (e: Exception) {
                        }
                        AudioPlayer.getInstance().play(
                            context = this@TextTranslationHistoryActivity,
                            url = path,
                            callback = downloadCallback
                        )
                    }
                }
                if (currentPlay.pos != -1) {
                    adapter?.notifyItemChanged(
                        currentPlay.pos
                    )
                }
            }
        }

        /**
         * On failure, the cache file at path is deleted if a path was given, and the current row
         * is reset.
         */
        override fun onError(text: String?, path: String?) {
            if (path != null) {
                FileCacheHelper.deleteCacheFile(
                    this@TextTranslationHistoryActivity,
                    File(path)
                )
            }
            resetCurrentPlay()
        }

    }

    /**
     * Clears the three state flags of the current entry and redraws its row; pos is kept here,
     * unlike in stopPlayback, which sets it to -1.
     */
    fun resetCurrentPlay() {
        currentPlay.data?.isPendPlay = false
        currentPlay.data?.isDowning = false
        currentPlay.data?.isPlaying = false
        if (currentPlay.pos != -1) {
            adapter?.notifyItemChanged(
                currentPlay.pos
            )
        }
    }

    /**
     * Receives AudioPlayer events for the clip started in ttsCallback.onSuccess.
     */
    val downloadCallback = object : DownloadCallbackHolder.PlaybackListener() {
        override fun onPlaybackError() {
            resetCurrentPlay()
        }

        override fun onPlaybackCompleted() {
            // MD5 of the played text, hex encoded, names the cached audio file
            val fileName = try {
                val instance = MessageDigest.getInstance("MD5")
                val digest = instance.digest(currentPlay.data?.dstContent?.toByteArray(Charsets.UTF_8))
                val sb = StringBuffer()
                for (b in digest) {
                    // Each digest byte is masked with 0xff and padded to two hex digits, so byte
                    // -1 gives ff and byte 10 gives a, padded to 0a. A 16-byte MD5 therefore
                    // yields 32 characters.
                    var hex = Integer.toHexString(b.toInt() and 0xff)
                    if (hex.length < 2) {
                        hex = "0$hex"
                    }
                    sb.append(hex)
                }
                sb.toString()
            } catch (e: Exception) {
                // Any exception from hashing, such as a null dstContent reaching digest, is
                // printed and caught here.
                e.printStackTrace()
                ""
            }
            // The File for that name comes from createCacheFile and is deleted once playback
            // completes, before the row is reset.
            FileCacheHelper.deleteCacheFile(
                this@TextTranslationHistoryActivity,
                FileCacheHelper.createCacheFile(
                    this@TextTranslationHistoryActivity,
                    fileName
                )
            )
            resetCurrentPlay()
        }

    }

    var popupWindow: VoiceTranslatePopup? = null
    companion object {
        const val DEFAULT_POS = 0

        /**
         * Shows the list and hides the empty text; both steps do nothing while binding is null.
         */
        fun showList(activity: TextTranslationHistoryActivity) {
            activity.binding?.listContainer?.visibility = View.VISIBLE
            activity.binding?.emptyText?.visibility = View.GONE
        }
    }

    /**
     * 播放的时候离开当前页面 停止播放
     */
    fun stopPlayback() {
        TtsUploadManager.cancel()
        try {
            AudioPlayer.getInstance().stop()
        } catch (e: Exception) {
        }
        currentPlay.data?.isPendPlay = false
        currentPlay.data?.isDowning = false
        currentPlay.data?.isPlaying = false
        // Instead of going through notifyItemChanged, the views of each ItemViewHolder in
        // holderSet are set directly. The loading animation is stopped at its end frame and
        // hidden, the pause icon is hidden and the play icon is shown.
        for (it in itemBinder.holderSet) {
            if (it is ItemViewHolder) {
                val lottieAnimationView = it.getView(
                    R.id.loadingLav
                ) as LottieAnimationView
                val iconView = it.getView(
                    R.id.playLav
                ) as LottieAnimationView
                val staticIconView = it.getView(
                    R.id.pauseLav
                ) as LottieAnimationView
                lottieAnimationView.cancelAnimation()
                lottieAnimationView.setProgress(1f)
                staticIconView.alpha = 0f
                lottieAnimationView.alpha = 0f
                iconView.alpha = 1f
            }
        }
        // pos becomes -1 only after the loop, and from then on resetCurrentPlay and ttsCallback no
        // longer redraw a row.
        currentPlay.pos = -1
    }

    override fun onDestroy() {
        popupWindow?.dismiss()
        // Playback is stopped and the row state cleared before the player is released, and
        // super.onDestroy runs last.
        stopPlayback()
        try {
            AudioPlayer.getInstance().release()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }
}
