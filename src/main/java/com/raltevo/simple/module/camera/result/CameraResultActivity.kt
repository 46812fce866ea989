/*
 * Shows the result of a camera capture and turns each event from CameraResultViewModel into a UI
 * action: a toast, a clipboard copy, a share, an image load, the edit screen or a language dialog.
 * initView starts collecting the view model's state flow, fits the image area to the screen shape
 * and wires the buttons. If the intent carries an image path, initView then passes it to the view
 * model as a ShowOriginalPhotoAction. The loading view is shown by ShowOriginalPhotoEvent and
 * hidden by ShowYouDaoOcrResultEvent, ShowEmptyResultEvent or onDestroy. Leaving the screen clears
 * the OCR result cache held in the shared CameraLanguageStore singleton.
 */
package com.raltevo.simple.module.camera.result

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.raltevo.simple.AppContextHolder
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ActivityCameraResultBinding
import com.raltevo.simple.CameraLanguageStore
import com.raltevo.simple.ClipboardHelper
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.GlideRequestListener
import com.raltevo.simple.ImageClickListener
import com.raltevo.simple.ImageToggleClick
import com.raltevo.simple.InsetsListener
import com.raltevo.simple.LanguageSelectDialog
import com.raltevo.simple.MainHandlerHolder
import com.raltevo.simple.MoreClickListener
import com.raltevo.simple.PhotoTouchListener
import com.raltevo.simple.R
import com.raltevo.simple.ScreenUtils
import com.raltevo.simple.ToastUtils2
import com.raltevo.simple.VipGate
import com.raltevo.simple.WindowStyleUtils
import com.raltevo.simple.bean.TranslateShowBean
import com.raltevo.simple.click
import com.raltevo.simple.setDebouncedClickListener
import kotlinx.coroutines.flow.distinctUntilChanged
import com.raltevo.simple.module.EditResultActivity
import kotlinx.coroutines.flow.asStateFlow

class CameraResultActivity : BaseBindingActivity<ActivityCameraResultBinding>(R.layout.activity_camera_result){

    /**
     * Null until initView runs, so every use goes through a safe call.
     */
    var viewModel: CameraResultViewModel? = null
    var placeholderDrawable: Drawable? = null
    var flag = false
    var count = 0
    /**
     * A ConstraintLayout dimension-ratio string; the W prefix marks width as the side derived from
     * the ratio.
     */
    var aspectRatio = "W,16:9"

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        window?.setBackgroundDrawable(null)
        // The view model must be assigned before the collector starts, or the safe call on the
        // next lines would skip collection.
        viewModel = ViewModelProvider(this)[CameraResultViewModel::class.java]
        CoroutineLauncher.launch(lifecycleScope) {
            // Restarts the block whenever the lifecycle reaches CREATED and cancels it on destroy.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel?.apply {
                    // flowWithLifecycle pauses collection below STARTED and restarts it on return.
                    // Because this is a state flow, the current event is delivered again after
                    // each restart and its handling runs again. An event equal to the one already
                    // held is not delivered at all.
                    uiState.asStateFlow().flowWithLifecycle(lifecycle)
                        .distinctUntilChanged().collect {
                            when (it) {
                                is CameraResultEvent.ShowToastEvent -> {
                                    val msg = it.msg
                                    // isEmpty already treats null as empty; the explicit null
                                    // check is needed so msg smart-casts to a non-null String for
                                    // showToast.
                                    if (!TextUtils.isEmpty(msg) && msg != null) {
                                        ToastUtils2.showToast(msg)
                                    }
                                }

                                is CameraResultEvent.CopyResultEvent -> {
                                    val content = it.content
                                    ToastUtils2.showResourceToast(R.string.copied_to_clipboard)
                                    ClipboardHelper.copyToClipboard(this@CameraResultActivity, content)
                                }

                                is CameraResultEvent.ShareResultEvent -> {
                                    val content = it.content
                                    AppContextHolder.shareText(this@CameraResultActivity, content)
                                }

                                is CameraResultEvent.ShowOriginalPhotoEvent -> {
                                    val uri = it.uri
                                    setLoading(true)
                                    // The photo view is hidden with alpha 0 rather than
                                    // visibility, so it keeps its place in the layout until the
                                    // OCR image arrives.
                                    binding?.content?.photoView?.alpha = 0f
                                    binding?.content?.imageView?.visibility = View.VISIBLE


                                    // Glide loads the original photo into imageView; that drawable
                                    // later serves as the placeholder for the OCR view's toggle.
                                    binding?.content?.imageView?.apply {
                                        Glide.with(this).asBitmap()
                                            .load(uri)
                                            .listener(ImageLoadListener(this@CameraResultActivity))
                                            .into(this)
                                    }
                                }

                                is CameraResultEvent.ShowYouDaoOcrResultEvent -> {
                                    setLoading(false)
                                    val ocrUrl = it.ocrUrl

                                    VipGate.consumeFreeUse()
                                    binding?.content?.let { content ->
                                        content.photoView?.let { photoView ->
                                            val placeholderDrawable = content.imageView?.drawable
                                            // Undoes the alpha 0 set when the original photo was
                                            // shown.
                                            photoView.alpha = 1f
                                            // The OCR result URL is decoded as a GIF, not as a
                                            // bitmap.
                                            Glide.with(photoView).asGif()
                                                .load(ocrUrl)
                                                .listener(GlideRequestListener(this@CameraResultActivity))
                                                .into(photoView)
                                            // One Matrix is shared by the drag listener, the scale
                                            // listener and the toggle click, so all three act on
                                            // the same transform; only the last PhotoTouchListener
                                            // argument (0 or 1) tells the two listeners apart.
                                            val matrix = Matrix()
                                            photoView.setOnViewDragListener(
                                                PhotoTouchListener(
                                                    photoView,
                                                    matrix,
                                                    0
                                                )
                                            )
                                            photoView.setOnScaleChangeListener(
                                                PhotoTouchListener(
                                                    photoView,
                                                    matrix,
                                                    1
                                                )
                                            )
                                            photoView.click(
                                                ImageToggleClick(
                                                    this@CameraResultActivity,
                                                    placeholderDrawable,
                                                    photoView,
                                                    matrix
                                                )
                                            )
                                        }
                                    }
                                }

                                is CameraResultEvent.StartEditedEvent -> {
                                    val imageUrl = it.imgContent
                                    val translatedText = it.tranContent
                                    val ttsCode = it.ttsCode

                                    // The edited-result data is bundled into one
                                    // TranslateShowBean; EditResultActivity has to read it under
                                    // the same "extra_name" key.
                                    TranslateShowBean(
                                        imageUrl,
                                        translatedText,
                                        ttsCode
                                    ).let { translateShow ->
                                        Intent(this@CameraResultActivity, EditResultActivity::class.java).also {
                                            it.putExtra("extra_name", translateShow)
                                            startActivity(it)
                                        }
                                    }

                                }

                                is CameraResultEvent.ShowEmptyResultEvent -> {
                                    // A string lookup whose result is still null-checked, so the
                                    // smart cast to String works.
                                    val msg = AppContextHolder.getString(R.string.invalid_result)
                                    if (!TextUtils.isEmpty(msg) && msg != null) {
                                        ToastUtils2.showToast(msg)
                                    }
                                    // The loading view is hidden after the toast, so the empty
                                    // result also ends the loading state.
                                    setLoading(false)
                                }

                                is CameraResultEvent.ShowSourceLanguageSelectDialogEvent -> {
                                    // The source and target dialogs differ only in their listener,
                                    // their isSourceLanguage flag, their request number and their
                                    // language list from CameraLanguageStore.
                                    LanguageSelectDialog().also { dialog ->
                                        dialog.selectListener = LanguagePickedListener(this@CameraResultActivity)
                                        dialog.isSourceLanguage = true
                                        dialog.showSelected(
                                            supportFragmentManager,
                                            1900,
                                            it.selectedLanguageCode,
                                            CameraLanguageStore.getInstance().sourceLanguages
                                        )
                                    }
                                }

                                is CameraResultEvent.ShowTargetLanguageSelectDialogEvent -> {
                                    LanguageSelectDialog().also { dialog ->
                                        dialog.selectListener = LanguageSwitchListener(this@CameraResultActivity)
                                        dialog.isSourceLanguage = false
                                        dialog.showSelected(
                                            supportFragmentManager,
                                            1901,
                                            it.selectedLanguageCode,
                                            CameraLanguageStore.getInstance().targetLanguages
                                        )
                                    }
                                }

                                is CameraResultEvent.ShowLanguageEvent -> {
                                    // The title shows the source language and the subtitle shows
                                    // the target language.
                                    setTitleText(it.sourceLanguageName,it.targetLanguageName)
                                }
                                else -> {}
                            }
                        }
                }
            }
        }

        WindowStyleUtils.setLightStatusBar(window,false)
        // Fills the titles from the store right away, before any ShowLanguageEvent arrives.
        setTitleText(CameraLanguageStore.getInstance().sourceLanguageName,CameraLanguageStore.getInstance().targetLanguageName)
        binding?.content?.container?.let {
            val screenWidth = ScreenUtils.getScreenWidth(it.context)
            val screenHeight = ScreenUtils.getScreenHeight(it.context)
            // Height over width. For example, 1080×2400 gives 2.22, which falls to the else branch
            // and yields "W,4:3". A landscape 2400×1080 gives 0.45, which yields "W,16:9".
            val screenRatio = screenHeight * 1.0f / screenWidth
            aspectRatio = "W,16:9"
            if (screenRatio < 0.5) {//小于18：9
                aspectRatio = "W,16:9"
            } else if (screenRatio < 0.6) {//小于5：3
                aspectRatio = "W,4:3"
            } else if (screenRatio > 0.8) {//大于4：5
                aspectRatio = "W,4:3"
            } else {
                aspectRatio = "W,4:3"
            }
            // Cloning copies the container's current constraints, so only imageView's ratio
            // changes when the set is applied back. A ConstraintSet acts on direct children, so
            // imageView must be a child of container.
            val set = ConstraintSet()
            set.clone(it)
            set.setDimensionRatio(R.id.imageView, aspectRatio)
            set.applyTo(it)
        }
        (binding?.root as? ConstraintLayout)?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(this@CameraResultActivity, this))
        }
        binding?.backButton?.click(ImageClickListener(this))
        binding?.content?.languageText?.click(ClickEventForwarderI(this))
        binding?.content?.switchButton?.click(ClickEventForwarderC(this))
        // Sets the photo view's lowest zoom level to 1× and its middle zoom level to 1.5×.
        binding?.content?.photoView?.setMinimumScale(1f)
        binding?.content?.photoView?.setMediumScale(1.5f)
        // Clicks on the more button within 2000 ms of the last one are ignored.
        binding?.moreButton?.setDebouncedClickListener(2000L, MoreClickListener(this))
        binding?.titleText?.click(ClickEventForwarderF(this))
        binding?.subtitleText?.click(ClickEventForwarderG(this))

        // A missing or empty path sends no action, so neither the loading view nor the original
        // photo appears.
        val imagePath = intent?.getStringExtra("key_res_img_path")
        if (imagePath != null && !TextUtils.isEmpty(imagePath)) {
            // Sent after the collector is launched; because uiState is a state flow, its latest
            // value still reaches the collector even if it is set before collection begins.
            viewModel?.handleAction(CameraResultAction.ShowOriginalPhotoAction(imagePath))
        }
    }

    /**
     * Either name may be null, which leaves that text view empty.
     */
    fun setTitleText(sourceLanguage: String?, targetLanguage: String?) {
        binding?.titleText?.text = sourceLanguage
        binding?.subtitleText?.text = targetLanguage
    }

    fun setLoading(isShow: Boolean) {
        binding?.content?.loadingView?.apply {
            // Showing makes the view visible before the animation plays. Hiding pauses and then
            // cancels the animation before removing the view, so nothing keeps animating off
            // screen.
            if (isShow) {
                visibility = View.VISIBLE
                playAnimation()
            } else {
                pauseAnimation()
                cancelAnimation()
                visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The store is a singleton that outlives this activity, so cached OCR results are cleared
        // here rather than on the next visit.
        CameraLanguageStore.getInstance().ocrResultCache.clear()
        // Stops the loading animation in case the screen closes before a result event arrives.
        setLoading(false)
        MainHandlerHolder.handler.removeCallbacksAndMessages(300L)
    }

    companion object {
        const val NO_VALUE = 0
    }
}
