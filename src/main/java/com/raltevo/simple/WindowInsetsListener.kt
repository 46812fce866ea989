/*
 * Bundles several unrelated callbacks into one class: each constructor stores a kind number and a
 * target, and every callback casts target back to the type its kind implies. An instance is
 * therefore only usable for the callback matching its constructor; any other callback throws
 * ClassCastException. onApplyWindowInsets and onActivityResult branch on kind. onStep, onLoadMore
 * and onSuccess assume kinds 8, 13 and 9 respectively.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.base.subscribe.UserManager
import com.base.subscribe.dialog.BaseSubDialog
import com.huawei.hms.iap.entity.StartIapActivityResult
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import com.tools.pay.platform.HuaweiIapHelper
import com.huawei.hmf.tasks.OnSuccessListener
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment
import com.raltevo.simple.module.camera.result.CameraResultActivity
import com.raltevo.simple.module.collect.HomeCollectFragment
import com.raltevo.simple.module.document.DocumentTransFragment
import com.raltevo.simple.module.history.TextTranslationHistoryActivity

class WindowInsetsListener private constructor(
    private val kind: Int,
    private val target: Any
) : ActivityResultCallback<Any?>,
    ViewListener,
    OnSuccessListener<Any?>,
    OnApplyWindowInsetsListener,
    InsetsListener2 {

    /**
     * Kinds 9, 8 and 13 serve onSuccess, onStep and onLoadMore. Kind 14 serves the FrameLayout
     * insets branch, kind 11 the fragment insets branch, and kinds 7, 10 and 12 the
     * onActivityResult branches.
     */
    constructor(activity: Activity) : this(9, activity)

    constructor(view: FrameLayout) : this(14, view)

    constructor(dialog: BaseSubDialog) : this(7, dialog)

    constructor(fragment: PlNoSmsFrag) : this(8, fragment)

    constructor(fragment: CameraTranslationFragment) : this(10, fragment)

    constructor(fragment: HomeCollectFragment) : this(11, fragment)

    constructor(fragment: DocumentTransFragment) : this(12, fragment)

    constructor(activity: TextTranslationHistoryActivity) : this(13, activity)

    // Kinds 0-6 and 15 (CameraX, ConstraintLayout, Fragment, Room and okhttp library callbacks, used by nothing in the app) dropped.

    override fun onStep(state: Int) {
        val fragment = target as PlNoSmsFrag
        PlNoSmsFrag.onStateChanged(fragment, state)
    }

    override fun onApplyWindowInsets(
        view: View,
        compat: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Every kind other than 11 is treated as a FrameLayout. Its top padding becomes the
        // status-bar height and its other sides are zeroed, so a 24 px status bar gives padding
        // (0, 24, 0, 0).
        if (kind != 11) {
            val frameLayout = target as FrameLayout
            val top = compat.getInsets(WindowInsetsCompat.Type.statusBars()).top
            frameLayout.setPadding(0, top, 0, 0)
            return compat
        }
        val fragment = target as HomeCollectFragment
        // Padding is applied only on the first pass; later inset passes return unchanged.
        if (!fragment.hasLoaded) {
            val insets = compat.getInsets(WindowInsetsCompat.Type.statusBars())
            val top = insets.top
            // The result is added to the status-bar top. For example, if it returns 132 and the
            // top inset is 80, the container's top padding becomes 212.
            val paddingTop = ScreenUtils.dp2px(44.0f)
            val OffsetTop = top + paddingTop

            val binding = fragment.binding
            val container = binding?.container
            if (container != null) {
                container.setPadding(0, OffsetTop, 0, 0)
            }
            // This is set even when binding or container is null, so no padding is applied on
            // later passes either.
            fragment.hasLoaded = true
        }
        // The insets are returned unconsumed, so child views still receive them.
        return compat
    }

    override fun onLoadMore(
        view: RefreshView
    ) {
        val activity = target as TextTranslationHistoryActivity
        val historyFlow = activity.viewModel.historyFlow
        val action = TextHistoryLoadLambda(activity)
        // Each load-more call attaches another collector to historyFlow. The collector runs until
        // lifecycleScope is cancelled at destroy.
        historyFlow.onEach(action).launchIn(activity.lifecycleScope)
    }

    override fun onSuccess(obj: Any?) {
        val activity = target as Activity
        val result = obj as StartIapActivityResult
        // The success value must be a StartIapActivityResult, which is handed to
        // HuaweiIapHelper.launchIapActivity to start the purchase screen.
        HuaweiIapHelper.launchIapActivity(activity, result)
    }

    override fun onActivityResult(output: Any?) {
        when (kind) {
            7 -> {
                val dialog = target as BaseSubDialog
                val result = output as ActivityResult
                // Only RESULT_OK reports the local user to the callback and then resumes the
                // pending product with the dialog's pay channel. A null callback skips the report
                // but not the payment.
                if (result.resultCode == Activity.RESULT_OK) {
                    dialog.callback?.loginSuccess(UserManager.getLocalUserInfo())
                    val product = dialog.pendingProduct
                    if (product != null) {
                        dialog.doPay(product, dialog.payChannel)
                    }
                }
            }

            10 -> {
                val fragment = target as CameraTranslationFragment
                // Results that are not a Uri, or a detached fragment, end the handler silently.
                val uri = output as? Uri ?: return
                val context = fragment.getContext() ?: return
                val imgUri = uri.toString()
                if (!TextUtils.isEmpty(imgUri)) {
                    val intent = Intent(context, CameraResultActivity::class.java)
                    // The image URI travels as a string under "key_res_img_path".
                    intent.putExtra("key_res_img_path", imgUri)
                    context.startActivity(intent)
                    fragment.activity?.overridePendingTransition(2130772015, 2130772014)
                }
            }

            else -> {
                val fragment = target as DocumentTransFragment
                // Reached for kind 12 and any other kind not listed above. It needs RESULT_OK and
                // a result intent carrying a data URI.
                val result = output as ActivityResult?
                if (result != null && result.resultCode == Activity.RESULT_OK && result.data != null) {
                    val uri = result.data!!.data ?: return
                    uri.toString()
                    val context = fragment.getContext() ?: return
                    // Without free quota, the subscribe page opens with source
                    // "document_translator". Otherwise loading runs in viewModelScope, so it is
                    // cancelled when the ViewModel is cleared.
                    if (!VipGate.hasFreeQuota()) {
                        VipGate.openSubscribePage(context, "document_translator")
                    } else {
                        val viewModel = fragment.viewModel
                        CoroutineLauncher.launch(viewModel.viewModelScope) {
                            DocUriLoader(viewModel).load(uri, this)
                        }
                    }
                }
            }
        }
    }
}
