/*
 * Shows a paged list of push messages under a header that opens a contact dialog. initView sets up
 * the window insets, the back button and load-more, then builds a RecyclerView whose adapter wraps
 * messageAdapter and adds the header. It then collects viewModel.uiState, replacing the list on
 * each MsgListEvent, and finally requests page 1. onDestroy reads the AppStateHolder.isDetailOpen
 * flag that MsgDetailActivity sets, posts an event if it is set, and clears it.
 */
package com.raltevo.simple.module.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tools.pay.entity.PushMessage
import com.raltevo.simple.AppStateHolder
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CallbackAdapter
import com.raltevo.simple.DividerConfig
import com.raltevo.simple.ContactUsInfoNetAdapter
import com.raltevo.simple.ExtraViewAdapter
import com.raltevo.simple.ListUiEvent
import com.raltevo.simple.NoticeItemBinder
import com.raltevo.simple.NoticeCollectSuspendLambda
import com.raltevo.simple.NoticeContactDialogLambda
import com.raltevo.simple.NoticeCenterLaunchLambda
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.RequestWrapper
import com.raltevo.simple.ResultDispatchCoroutine
import com.raltevo.simple.DispatcherHolder
import com.raltevo.simple.bean.ContactUsInfoBean
import com.raltevo.simple.MultiTypeAdapter
import com.raltevo.simple.NoticeListListener
import com.raltevo.simple.NoticeViewModel
import com.raltevo.simple.ActivityNoticeCenterBinding
import com.raltevo.simple.R
import com.raltevo.simple.TopInsetsListener
import com.raltevo.simple.click
import com.raltevo.simple.event.MsgAnyEvent
import com.raltevo.simple.withInLifecycle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class NoticeCenterActivity : BaseBindingActivity<ActivityNoticeCenterBinding>(R.layout.activity_notice_center) {
    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes.
     */
    val viewModel: NoticeViewModel by viewModels()
    /**
     * One lazily created instance is both wrapped by ExtraViewAdapter and fed by setItems, so list
     * updates reach the adapter that is on screen.
     */
    val messageAdapter by lazy {
        MultiTypeAdapter<PushMessage>()
    }

    // 消息条目的绑定回调
    val noticeItemBinder by lazy { NoticeItemBinder() }

    val stateHolder = ContactUsInfoNetAdapter()

    companion object {
        const val DEFAULT_PAGE = 0
    }

    // 上下文状态
    var pendingMsgId: String? = null
    var lastTitle: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // 1. 在 RESUMED 状态下启动收集
        lifecycleScope.withInLifecycle(this, Lifecycle.State.RESUMED, block = NoticeCollectSuspendLambda(this))
        // 2. 视图初始化，处理状态栏高度
        binding?.container?.let { ViewCompat.setOnApplyWindowInsetsListener(it, TopInsetsListener(it, 3)) }
        // 3. 返回按钮点击
        binding?.backButton?.click { finish() }
        // 4. 刷新与加载配置
        binding?.refreshLayout?.apply {
            // Only load-more is enabled, so pulling down does nothing and further pages come
            // through the CallbackAdapter listener.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setOnLoadMoreListener(CallbackAdapter(this@NoticeCenterActivity))
        }
        // 5. RecyclerView 配置
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            // 配置条目间距
            with(DividerConfig) { context.builder() }
                .apply { cachedAsSpace = true }
                .setSize(10, 1)
                .apply { includeStart = true; includeEnd = true }
                .createDivider()
                .reattach(this)

            // 构建 Adapter 组合 (Header + Content)
            val combinedAdapter = ExtraViewAdapter(
                messageAdapter
            )

            val header = LayoutInflater.from(context)
                .inflate(R.layout.notice_center_tip, this, false)
            // The header is created with parent set but not attached (false), because
            // ExtraViewAdapter places it itself.
            header.click(action = NoticeContactDialogLambda(this@NoticeCenterActivity))
            // The header's dialog shows the contact info fetched here (the defaults until it comes).
            val contactRequest = RequestWrapper<ContactUsInfoBean>().also(NoticeCenterLaunchLambda(this@NoticeCenterActivity))
            // The request is configured by NoticeCenterLaunchLambda first, then handed to both the
            // exception handler and the coroutine body, so both work on the same instance.
            lifecycleScope.launch(RequestExceptionHandler(CoroutineExceptionHandler, contactRequest),
                block = ResultDispatchCoroutine(DispatcherHolder.io, contactRequest))
            combinedAdapter.addHeaderView(header)

            // 注册 Cell 绑定关系
            messageAdapter.registerItemBinder(PushMessage::class.java, noticeItemBinder)

            // 设置条目点击监听
            messageAdapter.viewHolderListener = NoticeListListener(this@NoticeCenterActivity, this)

            // Assigned last, after the header is added and the PushMessage binder is registered,
            // so the first layout pass already has both.
            adapter = combinedAdapter
        }

        // 6. 数据流收集
        lifecycleScope.launch {
            // This collection runs in lifecycleScope with no state gate, unlike step 1. It keeps
            // going until the activity is destroyed, and it ignores every event that is not a
            // MsgListEvent. Each MsgListEvent replaces the whole item list with mList.
            viewModel.uiState.collect { state ->
                // 列表数据更新
                if (state is ListUiEvent.MsgListEvent) {
                    messageAdapter.setItems(state.mList)
                }
            }
        }

        // 7. 触发初始数据加载
        viewModel.page = 1
        // page is set to 1 just before this call, so the view model's page counter and this first
        // request start from the same page.
        viewModel.loadMessages(1)
    }

// --- Handler 区域 ---

    // Handler: 隐藏空视图
    fun hideEmptyView() {
        // GONE also removes the view from layout, so the list takes its space.
        binding?.emptyView?.visibility = View.GONE
    }

    // Handler: 隐藏加载中
    fun hideLoadingView() {
        binding?.loadingView?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()

        // Each detail-screen visit is reported once, because the flag is cleared right after
        // posting. Without the reset, a later destroy would post again.
        if (AppStateHolder.isDetailOpen) {
            EventBus.getDefault().post(MsgAnyEvent(6,true))
            AppStateHolder.isDetailOpen = false
        }
    }

}
