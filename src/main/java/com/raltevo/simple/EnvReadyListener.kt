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
import com.tools.pay.platform.HWA
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment
import com.raltevo.simple.module.collect.HomeCollectFragment
import com.raltevo.simple.module.home.HomeFragment
import kotlinx.coroutines.flow.launchIn
import java.util.concurrent.TimeUnit

/**
 * One class serves many callback interfaces; kind records which constructor ran and each callback
 * casts target to the matching type. A callback invoked on an instance built for another target
 * throws ClassCastException.
 */
class EnvReadyListener :
    ActivityResultCallback<Any?>,
    ViewListener, EventCallback, ObserverWrapper.HeaderCountCallback,
    OnApplyWindowInsetsListener, InsetsListener2, TaskCallback, RomHelper.Callback {
    val kind: Int
    val target: Any

    private constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    constructor(fragment: PlPhoneInputFrag) : this(4, fragment)

    constructor(task: OaidRequestTask) : this(12, task)

    constructor(adapter: MultiTypeAdapter<*>) : this(6, adapter)

    constructor(fragment: AboutFragment) : this(10, fragment)

    constructor(fragment: CameraTranslationFragment) : this(7, fragment)

    constructor(fragment: HomeCollectFragment) : this(8, fragment)

    constructor(fragment: HomeFragment) : this(9, fragment)

    constructor(dstContent: MultProductOwner) : this(3, dstContent)

    constructor(theme: HomeTextTranslationViewModel) : this(11, theme)

    constructor(pathConfig: Function1<*, *>) : this(5, pathConfig)

    /**
     * Valid only for the HomeCollectFragment constructor; collection stops when the fragment's
     * lifecycleScope ends.
     */
    override fun onRefresh(recordsResult: RefreshView) {
        val fragment = this.target as HomeCollectFragment
        val index = HomeCollectFragment.DEFAULT_INDEX
        val currentList = fragment.viewModel.listFlow
        val observer = CollectListUpdater(fragment, null)
        collectListFlow(currentList, observer).launchIn(
            fragment.lifecycleScope
        )
    }

    operator fun invoke(updateUnionId: Boolean, oaid: String?) {
        val task = this.target as OaidRequestTask

        // Retries only when oaid is null or empty and updateUnionId is true; otherwise oaid goes
        // to the listener unchanged.
        if (TextUtils.isEmpty(oaid) && updateUnionId) {
            val retryCount = task.context.getSharedPreferences(
                "openid_sdk_oaid_spf",
                0
            )
                .getInt("key_retry_count", 0)

            // 计算下次重试的时间间隔
            var retryInterval = 0
            // Backoff by stored count: 0 gives 2 s, 1 gives 4 s, 2 gives 6 s, so at most 12 s of
            // waiting in total.
            when (retryCount) {
                0 -> retryInterval = 2 // 首次失败，2秒后重试
                1 -> retryInterval = 4 // 第二次失败，4秒后重试
                2 -> retryInterval = 6 // 第三次失败，6秒后重试
            }


            // 如果失败次数小于3次，则继续重试
            if (retryCount < 3) {
                // The sleep blocks the calling thread for the whole interval.
                try {
                    // 等待指定时间后重试
                    TimeUnit.SECONDS.sleep(retryInterval.toLong())
                    // 更新失败次数
                    task.context.getSharedPreferences("openid_sdk_oaid_spf", 0).edit()
                        .putInt("key_retry_count", retryCount + 1).apply()
                    // 重新提交任务
                    ThreadPool.executor.execute(task)
                } catch (e: InterruptedException) {
                    // An interrupt ends retrying and reports null.
                    e.printStackTrace()
                    val listener = task.listener
                    listener?.onGetOaid(null)
                }
            } else {
                // 多次重试失败后，通过listener通知调用方
                val listener = task.listener
                listener?.onGetOaid(null)
            }
        } else {
            // 成功获取到OAID，通知调用方
            val listener = task.listener
            listener?.onGetOaid(oaid)
        }
    }

    override fun onActivityResult(result: Any?) {
        val owner = this.target as MultProductOwner
        val activityResult = result as ActivityResult
        val wxPayChannel = MultProductOwner.WX_PAY_CHANNEL
        // Other result codes do nothing; on success login is reported before the payment chosen
        // before login is resumed.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            owner.subCallback?.loginSuccess(UserManager.getLocalUserInfo())
            owner.selectedProduct?.let {
                owner.doPay(
                    it,
                    owner.pendingPayChannel
                )
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (this.kind) {
            7 -> {
                val fragment = this.target as CameraTranslationFragment
                val index = CameraTranslationFragment.INITIAL_INDEX
                // 状态栏高度为0时使用默认值
                val statusTop =
                    if (insets.getInsets(WindowInsetsCompat.Type.statusBars()).top == 0) ScreenUtils.dp2px(
                        36f
                    ) else insets.getInsets(
                        WindowInsetsCompat.Type.statusBars()
                    ).top

                val binding = fragment.binding
                if (binding != null) {
                    binding.previewContainer?.setPadding(0, statusTop, 0, 0)
                }
            }

            9 -> {
                val index = HomeFragment.INITIAL_TAB_INDEX
                val binding = (this.target as HomeFragment).binding
                if (binding != null) {
                    val headerView = binding.headerView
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

            else -> {
                // Every kind other than 7 and 9 lands here and is cast to AboutFragment.
                val index = AboutFragment.INITIAL_STATE
                val fragment = this.target as AboutFragment
                // autoPlayEnabled acts as a once-only flag: the padding is applied on the first
                // insets pass only, while the seek bar below updates on every pass.
                if (!fragment.autoPlayEnabled) {
                    val viewHolderContainer =
                        fragment.viewHolderContainer
                    if (viewHolderContainer != null && viewHolderContainer.container != null) {
                        viewHolderContainer.container
                            .setPadding(
                                ScreenUtils.dp2px(16f), insets.getInsets(
                                    WindowInsetsCompat.Type.statusBars()
                                ).top + ScreenUtils.dp2px(58f),
                                ScreenUtils.dp2px(14f), 0
                            )
                    }
                    fragment.autoPlayEnabled = true
                }
                val viewHolderContainer = fragment.viewHolderContainer
                if (viewHolderContainer != null && viewHolderContainer.seekBar != null) {
                    val statusTop = viewHolderContainer.seekBar
                    statusTop.setStatueHeight(insets.systemWindowInsetTop)
                }
            }
        }

        // Insets are returned unconsumed so child views still receive them.
        return insets
    }

    override fun onFailure(e: Exception) {
        val viewModel =
            this.target as HomeTextTranslationViewModel
        val events = viewModel.eventFlow
        val event =
            UiEvent.ShowToastEvent(ResourceUtils.getString(R.string.ts_language_check_error))
        events.post(event)
    }

    override fun onHeightChanged(newHeight: Int) {
        PlPhoneInputFrag.onImeHeightChanged(this.target as PlPhoneInputFrag, newHeight)
    }

    override fun onSuccess(result: Any?) {
        // target is the Function1 given to the kind 5 constructor.
        HWA.handleEnvReadyResult(
            this.target as Function1<Any?, Any?>, result as IsEnvReadyResult?
        )
    }
}
