/*
 * Funnels several unrelated platform and SDK callbacks into one class: each constructor pairs a
 * target object with a kind number, and the callback methods cast that target to the one type they
 * serve. Only the insets callback checks the kind; the load-more, failure, IME-step and success
 * callbacks cast without checking it. An instance must therefore be registered only for the
 * callback that matches its constructor.
 */
package com.raltevo.simple

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.UserManager
import com.huawei.hms.iap.entity.IsEnvReadyResult
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.tools.pay.platform.HuaweiIapHelper
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment
import com.raltevo.simple.module.collect.HomeCollectFragment
import com.raltevo.simple.module.home.HomeFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.TimeUnit

class EnvReadyListener :
    ActivityResultCallback<Any?>,
    ViewListener, com.google.android.gms.tasks.OnFailureListener,
    OnApplyWindowInsetsListener, InsetsListener2, com.huawei.hmf.tasks.OnSuccessListener<Any?> {
    /**
     * Set by the constructor: 4 phone input, 5 IAP callback, 6 adapter, 7 camera page, 8 collect
     * page, 9 home page, 11 translation view model.
     */
    val kind: Int
    val target: Any

    /**
     * Private, so a kind can only be paired with its matching target type through the typed
     * constructors.
     */
    private constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    constructor(fragment: PlPhoneInputFrag) : this(4, fragment)

    // Kind 12 (OaidRequestTask, the OAID SDK's retry task, a type nothing in the app has or uses) dropped.

    constructor(adapter: MultiTypeAdapter<*>) : this(6, adapter)

    // Kind 10 (AboutFragment of another version, whose about_main binding had the container and
    // status bar it padded) dropped: nothing builds it, and page 2 applies its own insets.

    constructor(fragment: CameraTranslationFragment) : this(7, fragment)

    constructor(fragment: HomeCollectFragment) : this(8, fragment)

    constructor(fragment: HomeFragment) : this(9, fragment)

    // Kind 3 (MultProductFragment's login result) dropped: that paywall page stays out of the build.

    constructor(theme: HomeTextTranslationViewModel) : this(11, theme)

    /**
     * Kind 5. Generic types are erased, so nothing here checks that the function accepts
     * Result<Boolean>.
     */
    constructor(pathConfig: Function1<*, *>) : this(5, pathConfig)

    /**
     * Kind 8 only. Each call launches another collection of collectFlow in the fragment's
     * lifecycleScope, feeding every emitted value to a CollectListUpdater until that scope is
     * cancelled.
     */
    override fun onLoadMore(recordsResult: RefreshView) {
        val fragment = this.target as HomeCollectFragment
        val index = HomeCollectFragment.DEFAULT_INDEX
        val currentList = fragment.viewModel.collectFlow
        val observer = CollectListUpdater(fragment)
        currentList.onEach { observer.update(it) }.launchIn(
            fragment.lifecycleScope
        )
    }

    override fun onActivityResult(result: Any?) {
        // Only kind 3 (dropped, see above) took activity results.
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (this.kind) {
            // Camera page: pads the preview container's top by the status-bar inset, or by 36dp
            // when that inset is 0.
            7 -> {
                val fragment = this.target as CameraTranslationFragment
                // 状态栏高度为0时使用默认值
                val statusTop =
                    if (insets.getInsets(WindowInsetsCompat.Type.statusBars()).top == 0) ScreenUtils.dp2px(
                        36f
                    ) else insets.getInsets(
                        WindowInsetsCompat.Type.statusBars()
                    ).top

                val binding = fragment.binding
                if (binding != null) {
                    binding.cameraLayout?.previewContainer?.setPadding(0, statusTop, 0, 0)
                }
            }

            // Home page: with a 63px inset and dp2px(10f) giving 26px, the tab layout's top margin
            // becomes 89px. The cast requires the tab layout's parent to give it margin layout
            // params. Reassigning layoutParams requests a new layout so the margin applies.
            9 -> {
                val index = HomeFragment.INITIAL_TAB_INDEX
                val binding = (this.target as HomeFragment).binding
                if (binding != null) {
                    val headerView = binding.tabLayout
                    if (headerView != null) {

                        // 获取 MarginLayoutParams
                        val params = headerView.layoutParams as ViewGroup.MarginLayoutParams
                        val statusTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

                        // 设置 topMargin 为状态栏高度 + 10dp
                        params.topMargin = statusTop + ScreenUtils.dp2px(10f)

                        // 重新设置 LayoutParams
                        headerView.layoutParams = params
                    }
                }
            }

        }

        // The insets are returned unchanged, so nothing is consumed here.
        return insets
    }

    /**
     * Kind 11: a failed language check becomes a toast event posted to uiState.
     */
    override fun onFailure(e: Exception) {
        val viewModel =
            this.target as HomeTextTranslationViewModel
        val events = viewModel.uiState
        val event =
            UiEvent.ShowToastEvent(ResourceUtils.getString(R.string.ts_language_check_error))
        events.post(event)
    }

    /**
     * Kind 4: forwards each IME height step to the phone input page.
     */
    override fun onStep(newHeight: Int) {
        PlPhoneInputFrag.onImeHeightChanged(this.target as PlPhoneInputFrag, newHeight)
    }

    /**
     * Kind 5: hands the stored callback and the Huawei environment result to HuaweiIapHelper. A
     * null or differently typed result makes the cast throw.
     */
    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        HuaweiIapHelper.handleEnvReadyResult(
            this.target as (Result<Boolean>) -> Unit, result as IsEnvReadyResult
        )
    }
}
