/*
 * Shows saved translations in a list and plays their translated text as speech. initView builds
 * the RecyclerView with a MultiTypeAdapter whose only binder is the shared CollectItemDelegate,
 * and starts HomeCollectLifecycleCollector. Playback state lives in currentPlay: ttsCallback turns
 * a finished synthesis into playback through AudioPlayer, downloadCallback handles the end of
 * playback, and both fall back to resetPlayState. resetPlaybackViews stops everything and clears
 * the position, and onDestroyView runs it before the player is released.
 */
package com.raltevo.simple.module.collect

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.lottie.LottieAnimationView
import com.raltevo.simple.AudioPlayer
import com.raltevo.simple.BaseBindingFragment
import com.raltevo.simple.CollectItemDelegate
import com.raltevo.simple.EnvReadyListener
import com.raltevo.simple.CollectViewModel
import com.raltevo.simple.DividerConfig
import com.raltevo.simple.DownloadCallbackHolder
import com.raltevo.simple.FileCacheHelper
import com.raltevo.simple.FragmentCollectBinding
import com.raltevo.simple.HomeCollectLifecycleCollector
import com.raltevo.simple.ItemViewHolder
import com.raltevo.simple.MultiTypeAdapter
import com.raltevo.simple.R
import com.raltevo.simple.ResourceUtils
import com.raltevo.simple.TtsUploadManager
import com.raltevo.simple.VoiceTranslatePopup
import com.raltevo.simple.WindowInsetsListener
import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.database.bean.TextTransCollectBean
import kotlinx.coroutines.launch
import java.io.File
import java.security.MessageDigest

class HomeCollectFragment : BaseBindingFragment<FragmentCollectBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val logTag = "HomeCollectFragment"

    val viewModel by viewModels<CollectViewModel>()
    var adapter: MultiTypeAdapter<TextTransCollectBean>? = null
    var popupWindow: VoiceTranslatePopup? = null

    /**
     * The DAO is created on first use; DeleteCollectItemLambda reads it through value.
     */
    val collectDaoLazy = lazy {
        AppDatabase.getDatabase(ResourceUtils.getContext()).textTransCollectDao()
    }

    /**
     * One delegate instance is kept so resetPlaybackViews can walk the holders it has bound.
     */
    val adapterDelegateLazy = lazy {
        CollectItemDelegate()
    }

    /**
     * pos is -1 when no row is playing; the flags on data drive the row's icons.
     */
    @Keep
    data class CurrentPlayBean(
        var pos: Int = -1,
        val data: TextTransCollectBean? = null
    )

    var hasLoaded = false

    var currentPlay: CurrentPlayBean = CurrentPlayBean()

    override fun getLayoutId(): Int = R.layout.fragment_home_collect_layout

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(this.view as View, WindowInsetsListener(this))

        binding?.refreshLayout?.apply {
            // Pull-to-refresh is turned off and only load-more stays active.
            setEnableRefresh(false)
            setOnLoadMoreListener(EnvReadyListener(this@HomeCollectFragment))
        }

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            // Change animations are turned off, then the animator is removed, so notifyItemChanged
            // rebinds a row without any animation.
            val itemAnimator = this.getItemAnimator()
            if (itemAnimator != null && itemAnimator is SimpleItemAnimator) {
                itemAnimator.setSupportsChangeAnimations(false)
            }
            setItemAnimator(null)
            val divider = with(DividerConfig) { context.builder() }
            divider.cachedAsSpace = true
            divider.setSize(14, 1)
            divider.includeStart = true
            divider.includeEnd = true
            divider.createDivider().reattach(this)
            // The adapter is kept in the fragment field because the listeners and the delete block
            // reach it from there.
            this@HomeCollectFragment.adapter = MultiTypeAdapter<TextTransCollectBean>().apply {
                this.registerItemBinder(TextTransCollectBean::class.java, adapterDelegateLazy.value)
            }
            this@HomeCollectFragment.adapter?.viewHolderListener = CollectAdapterListener(this, this@HomeCollectFragment)
            adapter = this@HomeCollectFragment.adapter
        }

        lifecycleScope.launch(block = HomeCollectLifecycleCollector(this))
    }

    internal fun showContainer() {
        binding?.container?.visibility = View.VISIBLE
    }

    /**
     * Callbacks from TtsUploadManager; a result is used only when its source text equals the
     * translated text of the current item, so results for rows no longer selected are ignored.
     */
    val ttsCallback = object : TtsUploadManager.TtsListener() {
        override fun onSuccess(sourceText: String?, filePath: String?) {
            if (currentPlay.data?.dstContent == sourceText) {
                // Playback starts only if a play request is still pending; otherwise just the row
                // is refreshed.
                if (currentPlay.data?.isPendPlay == true) {
                    currentPlay.data?.isPlaying = true
                    currentPlay.data?.isDowning = false
                    currentPlay.data?.isPendPlay = false
                    if (filePath != null) {
                        try {
                            // Any earlier playback is stopped before the new file plays, and a
                            // failure to stop is ignored.
                            AudioPlayer.getInstance().stop()
                        } catch (e: Exception) {
                            // 停止播放失败时忽略
                        }
                        AudioPlayer.getInstance().play(requireContext(), filePath, downloadCallback)
                    }
                }
                if (currentPlay.pos != -1) {
                    adapter?.notifyItemChanged(currentPlay.pos)
                }
            }
        }

        override fun onError(sourceText: String?, filePath: String?) {
            if (filePath != null) {
                // The file that failed is removed from the cache so a later tap does not reuse it.
                FileCacheHelper.deleteCacheFile(requireContext(), File(filePath))
            }

            resetPlayState()
        }
    }

    val downloadCallback: DownloadCallbackHolder.PlaybackListener =
        object : DownloadCallbackHolder.PlaybackListener() {
            override fun onPlaybackError() {
                resetPlayState()
            }

            override fun onPlaybackCompleted() {
                val text = currentPlay.data?.dstContent
                // The cache file is found by the lowercase hex MD5 of the translated text; each
                // byte gives two digits, so 0x0a becomes "0a" through the padding below.
                val md5 = try {
                    val digest = MessageDigest.getInstance("MD5").digest(text?.toByteArray())
                    val stringBuffer = StringBuffer()
                    for (b in digest) {
                        val toHexString = Integer.toHexString(b.toInt() and 0xff)
                        stringBuffer.append(if (toHexString.length < 2) "0" + toHexString else toHexString)
                    }
                    stringBuffer.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                val cacheFile = FileCacheHelper.createCacheFile(requireContext(), md5)
                // The audio file is deleted once it has played through.
                FileCacheHelper.deleteCacheFile(requireContext(), cacheFile)
                resetPlayState()
            }
        }

    /**
     * Clears the flags and redraws the row but keeps pos, unlike resetPlaybackViews.
     */
    internal fun resetPlayState() {
        currentPlay.data?.isPlaying = false
        currentPlay.data?.isDowning = false
        currentPlay.data?.isPendPlay = false
        if (currentPlay.pos != -1) {
            adapter?.notifyItemChanged(currentPlay.pos)
        }
    }

    /**
     * Stops synthesis and the player, then resets the icons of every bound holder directly rather
     * than through the adapter: the volume animation is stopped at its end frame and hidden, the
     * downloading icon is hidden and the play icon shown.
     */
    fun resetPlaybackViews() {
        TtsUploadManager.cancel()
        try {
            AudioPlayer.getInstance().stop()
        } catch (e: Exception) {
            // 停止播放失败时忽略
        }
        currentPlay.data?.isPendPlay = false
        currentPlay.data?.isDowning = false
        currentPlay.data?.isPlaying = false
        for (v in adapterDelegateLazy.value.boundHolders) {
            if (v is ItemViewHolder) {
                val volume = v.getView(R.id.lottie_playing) as LottieAnimationView
                val play =
                    v.getView(R.id.img_playing) as LottieAnimationView
                val downloading =
                    v.getView(R.id.img_downloading) as LottieAnimationView

                volume.cancelAnimation()
                volume.progress = 1f
                downloading.alpha = 0f
                volume.alpha = 0f
                play.alpha = 1f
            }
        }
        // pos is cleared last, so a later resetPlayState no longer refreshes a row.
        currentPlay.pos = -1
    }

    override fun onResume() {
        super.onResume()
        // Data is reloaded on every resume, not only the first.
        viewModel.loadCollectData()
    }

    override fun onDestroyView() {
        // Popup, playback and player are torn down before super.onDestroyView.
        popupWindow?.dismiss()
        resetPlaybackViews()
        try {
            AudioPlayer.getInstance().release()
        } catch (e: Exception) {
            // 释放播放器失败时忽略
        }
        super.onDestroyView()
    }
}
