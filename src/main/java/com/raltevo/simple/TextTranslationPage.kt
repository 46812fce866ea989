/*
 * Runs the text translation screen as a fragment: the input field, result area, language labels,
 * recent history list and several animations. initView wires each control to a listener object
 * that holds this fragment. It also sets up the history RecyclerView, starts a lifecycle-bound
 * coroutine, sends a first action to the view model and posts follow-up work to the main handler.
 * Typing, focus and lifecycle changes reach HomeTextTranslationViewModel as ViewClickEvents. The
 * public setters only change the views' visibility, text, padding and animation state.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.UserManager
import com.raltevo.simple.database.bean.TextTransHistoryBean
import com.raltevo.simple.event.MsgAnyEvent
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import com.raltevo.simple.module.vip.VipStatusActivity
import com.raltevo.simple.utils.NetChangeObserver
import com.raltevo.simple.widget.ScrollLinearLayoutManager
import org.greenrobot.eventbus.EventBus

class TextTranslationPage : BaseFragment<FragmentTranslateBinding>() {
    @JvmField var viewModel: HomeTextTranslationViewModel? = null
    var presenter: TranslatePresenter? = null
    var translateSession: TranslateSession? = null
    var loadingDialog: TranslatePresenter? = null
    var overflowDialog: TranslateConfig? = null
    var popup: VoiceTranslatePopup? = null

    var lastTimestamp = 0L
    var historyAdapter: MultiTypeAdapter<TextTransHistoryBean>? = null

    var pendingState = false
    /**
     * The JvmName avoids a JVM signature clash: the property's default setter setInputText(String)
     * would collide with the setInputText(String?) function below.
     */
    @set:JvmName("setInputTextValue")
    var inputText = ""
    var topInset: Int = 0

    companion object {
        const val defaultPosition = 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Passing the fragment as owner scopes the view model to this fragment, so the same
        // instance survives configuration changes.
        viewModel = ViewModelProvider(this)[HomeTextTranslationViewModel::class.java]

        // The cast of this.view throws if the fragment has no view yet.
        ViewCompat.setOnApplyWindowInsetsListener(this.view as View, CallbackAdapter(this))



        binding?.inputEdit?.addTextChangedListener(inputWatcher)
        binding?.inputEdit?.onFocusChangeListener = focusListener
        binding?.actionButton?.click(ActionButtonClickListener(this))

        binding?.secondaryText?.click(TextSubmitClickAction(this))


        binding?.clearImage?.click(TranslateClickListener(this))

        binding?.speakButton?.click(LoginClickHandler(this))

        binding?.copyImage?.click(ViewClickHandler(this))
        // Tapping loadingAnimation stops resultAnimation, and tapping decorAnimation stops
        // secondaryAnimation, not the tapped views themselves.
        binding?.loadingAnimation?.click { setPrimaryAnimation(false) }
        binding?.decorAnimation?.click { setSecondaryAnimation(false) }
        binding?.shareImage?.click(ShareClickListener(this))
        binding?.starButton?.click(ToggleSelectListener2(this))
        binding?.copyButton?.click(VipCheckClickHandler(this))

        binding?.targetImage?.click(ActionButtonClick(this))
        binding?.targetLabel?.click(ViewClickEmitter(this))
        binding?.sourceLabel?.click(ViewClickHandler3(this))



        // Tapping the result card or the bottom bar drops input focus. The focus listener only
        // reports gains, so nothing reaches the view model here.
        binding?.resultCard?.click { setInputFocus(false) }


        binding?.bottomBar?.click { setInputFocus(false) }



        context?.apply {

            historyAdapter = MultiTypeAdapter()
            val layoutManager = ScrollLinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // With vertical scrolling off in the layout manager, the history list does not scroll
            // on its own.
            layoutManager.verticalScrollEnabled = false
            binding?.historyList?.layoutManager = layoutManager
            historyAdapter?.registerItemBinder(
                TextTransHistoryBean::class.java,
                HistoryItemBinder()
            )
            binding?.historyList?.adapter = historyAdapter
            historyAdapter?.viewHolderListener = HistoryItemListener2(this@TextTranslationPage)

        }

        binding?.historyButton?.click(OpenHistoryClickListener)
        binding?.closeButton?.click(CloseClickListener(this))




        // Tied to lifecycleScope, so the launched block is cancelled when the fragment is
        // destroyed.
        CoroutineLauncher.launch(lifecycleScope, block = HomeLifecycleLauncher(this))

        viewModel?.handleViewAction(ViewClickEvents.CopyClickAction)


        // Posting defers the runnable until after initView has returned and the current
        // main-thread message is done.
        MainHandlerHolder.post(
            DispatchRunnable2(this)
        )

        val tag = logTag()


        val isAppFree = AppSettings.instance.enabled
        // ActionRunnable is posted only when VipSettings.check() fails and the AppSettings flag is
        // off.
        if (!VipSettings.check() && !AppSettings.instance.enabled) {
            MainHandlerHolder.post(
                ActionRunnable(this)
            )
        }


        setupBackPress()
        observeNetWork()
    }


    //观察网络变化
    private fun observeNetWork() {
        val observer = NetChangeObserver(this)
        val listener = object : NetChangeObserver.NetworkStateListener {

            override fun onNetworkAvailable(networkType: NetChangeObserver.NetworkType) {
                val tag = logTag()
            }

            override fun onNetworkLost() {
                val tag = logTag()
            }

            override fun onNetworkTypeChanged(newNetworkType: NetChangeObserver.NetworkType) {
                val tag = logTag()
            }

        }
        // The network observer starts one second after setup rather than at once.
        // 启动观察器
        MainHandlerHolder.handler.postDelayed(DelegatingRunnable(observer, listener), 1000)
    }

    private fun setupBackPress() {
        // Bound to the fragment's lifecycle, the callback is only active while the fragment is at
        // least STARTED and is removed on destroy.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressHandler(this))
    }

    /** A long press on a recent history row opens that row's popup (delete, copy). */
    fun handleLongClick(holder: ItemViewHolder): Boolean =
        ItemLongClickListener(holder, this).onLongClick(holder.itemView)

    fun setInputFocus(focus: Boolean) {
        if (focus) {
            binding?.inputEdit?.requestFocus()
        } else {
            binding?.inputEdit?.clearFocus()
        }
    }

    /**
     * VIP users land on the status page and everyone else on the subscription products page. Both
     * intents carry fromSource. Only the second adds FLAG_ACTIVITY_NEW_TASK, which starting an
     * activity from a non-Activity context requires.
     */
    fun openVipPage(fromSource: String) {
        val context = context ?: return
        if (UserManager.isVip()) {
            val intent = Intent(context, VipStatusActivity::class.java)
            intent.putExtra("fromSource", fromSource)
            context.startActivity(intent)
        } else {
            val intent = Intent(context, SubMultiProductsActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("fromSource", fromSource)
            context.startActivity(intent)
        }
    }

    /**
     * Null or empty text clears the field. Otherwise the cursor moves to the end. The text!!
     * cannot throw because TextUtils.isEmpty returns true for null.
     */
    fun setInputText(text: String?) {
        if (TextUtils.isEmpty(text)) {
            binding?.inputEdit?.text?.clear()
        } else {
            binding?.inputEdit?.setText(text)
            binding?.inputEdit?.setSelection(text!!.length)
        }
    }

    val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // The limit is checked on the trimmed text but the cut is made on the raw text. For
        // example, 2001 non-blank characters become the first 2000. The setText call re-enters
        // this watcher, but the second pass sees at most 2000 trimmed characters and stops, so
        // there is no loop. After a cut the view model receives HistoryClickAction.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val textLength = s?.toString()?.trim() ?: ""
            if (textLength.length >= 2001) {
                try {
                    binding?.inputEdit?.setText((s?.toString()?.substring(0, 2000)))
                    binding?.inputEdit?.setSelection(2000)
                } catch (_: Exception) {
                    binding?.inputEdit?.setSelection(0)
                }

                viewModel?.handleViewAction(ViewClickEvents.HistoryClickAction)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // The flag is true only when the field holds at least one character, whitespace
            // included.
            val value = s != null && !TextUtils.isEmpty(s.toString())
            viewModel?.handleViewAction(ViewClickEvents.EdInputAfterTextChangeAction(value))
        }
    }

    val focusListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            // Only focus gain is reported, together with whether the field has text. Losing focus
            // sends nothing.
            viewModel?.handleViewAction(ViewClickEvents.EdInputFocusChangeAction(true, !binding?.inputEdit?.text.isNullOrEmpty()))
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy. The watcher is removed so later text
        // changes do not reach the view model.
        loadingDialog?.dismiss()
        super.onDestroy()
        TtsUploadManager.cancel()
        binding?.inputEdit?.removeTextChangedListener(inputWatcher)
    }

    override fun onPause() {
        super.onPause()
        // Pausing notifies the view model and stops audio playback. It hides the result and
        // secondary animations. It then freezes loading and decor on their final frame at full
        // opacity, so the screen shows a still image while paused.
        viewModel?.handleViewAction(ViewClickEvents.SettingsClickAction)
        AudioPlayer.AudioPlayerHolder.INSTANCE.stop()
        setPrimaryAnimation(false)
        setSecondaryAnimation(false)

        binding?.loadingAnimation?.apply {
            cancelAnimation()
            alpha = 1f
            progress = 1f
        }

        binding?.decorAnimation?.apply {
            cancelAnimation()
            alpha = 1f
            progress = 1f
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including the first, sends ShareClickAction to the view model.
        viewModel?.handleViewAction(ViewClickEvents.ShareClickAction)
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_text_translation_layout

    fun setActionButtonState(
        visible: Boolean,
        enable: Boolean
    ) {
        // enable is applied only when the button is shown. Hiding it keeps its last selected and
        // clickable state.
        binding?.actionButton?.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (visible) {
            binding?.actionButton?.isSelected = enable
            binding?.actionButton?.isClickable = enable
        }
    }

    fun updateTopPadding(isSubscribeIconVisible: Boolean) {

        // The visibility is broadcast on the default EventBus with code 2 before the padding
        // changes, so subscribers learn of it even if the binding is gone.
        EventBus.getDefault().post(
            MsgAnyEvent(
                code = 2,
                any = isSubscribeIconVisible
            )
        )

        // The padding is topInset, plus ScreenUtils.dpToPx(58f) when the subscribe icon shows. For
        // example, with topInset 80 and a 116 pixel conversion, the top padding is 196.
        val finalPadding = if (isSubscribeIconVisible) {
            val subscribeIconBarHeight = ScreenUtils.dpToPx(58f)
            topInset + subscribeIconBarHeight
        } else {
            topInset
        }
        binding?.topContainer?.setPadding(0, finalPadding, 0, 0)
    }

    fun showErrorBanner(show: Boolean, title: String?, message: String?) {
        if (show) {
            binding?.errorBanner?.visibility = View.VISIBLE
            binding?.errorTitle?.text = title
            binding?.errorMessage?.text = message
        } else {
            binding?.errorBanner?.visibility = View.GONE
        }
    }

    fun updateBottomBarVisibility(show: Boolean) {
        // The bar shows only when requested and the error banner exists and is GONE. An INVISIBLE
        // banner or a missing binding keeps the bar hidden.
        val isErrorBannerGone =
            binding?.errorBanner != null && binding?.errorBanner?.visibility == View.GONE
        val finalVisibility = if (show) isErrorBannerGone else false

        binding?.bottomBar?.visibility = if (finalVisibility) View.VISIBLE else View.GONE

    }

    fun updateResultState(
        isLoading: Boolean,
        resultText: String?,
        showArrowButton: Boolean,

        ) {
        // While loading, secondaryText turns INVISIBLE so it keeps its layout space, and the
        // partial result text shows. Afterwards showArrowButton shows or hides secondaryText and
        // clearImage together.
        if (isLoading) {
            binding?.secondaryText?.visibility = View.INVISIBLE
            binding?.clearImage?.visibility = View.GONE
            binding?.resultText?.visibility = View.VISIBLE
            binding?.resultText?.text = resultText
            binding?.loadingAnimation?.visibility = View.VISIBLE
            binding?.resultAnimation?.visibility = View.VISIBLE
        } else {
            binding?.resultText?.visibility = View.GONE
            binding?.loadingAnimation?.visibility = View.GONE
            binding?.resultAnimation?.visibility = View.GONE

            if (showArrowButton) {
                binding?.secondaryText?.visibility = View.VISIBLE
                binding?.clearImage?.visibility = View.VISIBLE
            } else {
                binding?.secondaryText?.visibility = View.GONE
                binding?.clearImage?.visibility = View.GONE
            }
        }
    }

    fun setLabels(sourceLabel: String?, targetLabel: String?) {
        binding?.sourceLabel?.text = sourceLabel
        binding?.targetLabel?.text = targetLabel
    }

    /**
     * Showing restarts from frame 0. Hiding only sets alpha to 0, so the view keeps its visibility
     * and layout space.
     */
    fun setPrimaryAnimation(visible: Boolean) {
        binding?.resultAnimation?.apply {
            if (visible) {
                progress = 0f
                alpha = 1f
                playAnimation()
            } else {
                pauseAnimation()
                cancelAnimation()
                alpha = 0f
            }
        }
    }

    fun setSecondaryAnimation(visible: Boolean) {
        binding?.secondaryAnimation?.apply {
            if (visible) {
                progress = 0f
                alpha = 1f
                playAnimation()
            } else {
                pauseAnimation()
                cancelAnimation()
                alpha = 0f
            }
        }
    }

    /**
     * Unlike setPrimaryAnimation, showing resumes from the current progress rather than frame 0.
     * Hiding pauses it and sets alpha to 0 without changing visibility.
     */
    fun setLoadingAnimation(visible: Boolean) {
        binding?.loadingAnimation?.apply {
            if (visible) {
                isVisible = true
                alpha = 1f
                playAnimation()
            } else {
                alpha = 0f
                pauseAnimation()
            }
        }
    }

    /**
     * Decor playback resumes from its current frame. Visibility is never changed here, only alpha.
     */
    fun setDecorAnimation(visible: Boolean) {
        binding?.decorAnimation?.apply {
            if (visible) {
                alpha = 1f
                playAnimation()
            } else {
                alpha = 0f
                pauseAnimation()
            }
        }
    }

}
