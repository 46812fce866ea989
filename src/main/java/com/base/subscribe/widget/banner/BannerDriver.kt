/*
 * Drives a looping, auto-advancing banner on a ViewPager2 whose adapter must be a
 * BannerPagerAdapter that is also a SubscribeBannerAdapter. attach() creates a main-looper Handler
 * that moves one page per message. It also registers a page-change callback that re-posts that
 * message when scrolling goes idle and grows the adapter's span count near either end, plus a data
 * observer that resets the start page on full data changes. Setters forward settings to the
 * callback once it exists. attach() needs an adapter and may run only once until detach();
 * bindLifecycleOwner ties start, pause and detach to a lifecycle.
 */
package com.base.subscribe.widget.banner

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator
import com.raltevo.simple.BannerPagerAdapter
import com.raltevo.simple.BindingDataObserver
import com.raltevo.simple.PagerPositionHelper
import com.raltevo.simple.SubscribeBannerAdapter
import java.lang.ref.WeakReference

@Keep
class BannerDriver(
    val mViewPager2: ViewPager2
) {

  // 轮播的adapter
  private var mAdapter: BannerPagerAdapter? = null

  // 是否有自动轮播的功能
  var isAutoLoop: Boolean = true
    set(value) {
      field = value
      onPagerChangeCallback?.isAutoLoop = value
      // Before attach() the handler is null, so turning the loop on only takes effect once
      // attach() calls onStart().
      if (value) {
        onStart()
      } else {
        onPause()
      }
    }

  // 轮播间隔时间
  var loopIntervalTime: Long = LOOP_INTERVAL_TIME
    set(value) {
      // A message already queued keeps its old delay; the new interval applies the next time a
      // message is posted.
      field = value
      onPagerChangeCallback?.loopIntervalTime = value
    }

  // 预加载空间个数
  var preLoadSpaceCount: Int = PRELOAD_SPACE_COUNT
    set(value) {
      field = value
      mAdapter?.let {
        // The value is clamped to the real item count, e.g. 5 with 3 items becomes 3; the cast
        // throws if the adapter is not a SubscribeBannerAdapter.
        val adapterSize = (it as SubscribeBannerAdapter).items.size
        if (field > adapterSize) {
          field = adapterSize
        }
      }
      onPagerChangeCallback?.preLoadSpaceCount = field
    }

  // 轮播指示器
  var indicator: BaseBannerIndicator? = null
    set(value) {
      field = value
      if (value != null) {
        // An indicator can be bound only once; a second assignment of the same instance throws.
        if (value.isAttached) {
          throw IllegalStateException("Indicator is already attached")
        }
        // Unlike attach(), the indicator needs the adapter to be on the ViewPager2 at the moment
        // it is assigned.
        val adapter: BannerPagerAdapter = mViewPager2.adapter as? BannerPagerAdapter
          ?: throw IllegalStateException(
            "Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator"
          )
        // Register a new data observer to automatically notify the indicator when the data set changes
        adapter.registerAdapterDataObserver(BindingDataObserver { value.initDots() })
        // Initial setup:
        // * Initialize dot views
        // * Retrieve pager, pager adapter, item count
        value.setPager(PagerPositionHelper(mViewPager2, adapter))
        value.initDots()
        value.isAttached = true
      }
    }

  // 轮播监听器
  private var pagerAdapterObserver: PagerAdapterObserver? = null

  // 轮播监听器
  private var onPagerChangeCallback: BannerOnPagerChangeCallback? = null

  // 轮播生命周期观察者
  private var lifecycleObserver: BannerLifecycleObserver? = null

  // 自动轮播的handler
  private var mBannerHandler: Handler? = null

  // 轮播页切换回调
  var onBannerChangeCallback: ((Int) -> Unit)? = null

  companion object {
    const val TAG = "BannerMediator"
    /**
     * Default delay between automatic page turns, in milliseconds.
     */
    const val LOOP_INTERVAL_TIME = 3000L
    const val PRELOAD_SPACE_COUNT = 2
    const val LOOP_MESSAGE_WHAT = 0
  }

  /**
   * An adapter set later is picked up by attach(), which throws only if there is still none.
   */
  init {
    val adapter = mViewPager2.adapter
    if (adapter != null) {
      // A wrong adapter type fails at construction; a missing adapter is allowed here.
      if (adapter !is BannerPagerAdapter) {
        throw IllegalArgumentException("ViewPager2 adapter must be extend BannerAdapter")
      }
      mAdapter = adapter
    }
  }

  /**
   * 计算开始位置
   *
   * @return 开始位置
   */
  private fun calculateStartPosition(): Int {
    // Returns -1 when there is no adapter or no pages. A single item starts at page 1 when there
    // are at least 3 pages, else -1. Otherwise it returns items.size; with 4 items that is page 4,
    // which onPageSelected maps to 4 % 4 = 0, the first item, with pages 0–3 to its left.
    val adapter = mAdapter
    if (adapter != null) {
      val adapterSize = (adapter as SubscribeBannerAdapter).items.size
      val adapterItemCount = adapter.itemCount
      if (adapterItemCount <= 0) {
        return -1
      }
      return when {
        // 无限轮播
        adapterSize == 1 -> if (adapterItemCount >= 3) 1 else -1
        // 轮播数据源大于1
        else -> adapterSize
      }
    }
    return -1
  }

  // 是否已绑定
  private var attached = false

  /**
   * 绑定
   */
  fun attach() {
    if (attached) {
      throw IllegalStateException("BannerMediator is already attached")
    }
    // Takes the adapter captured in init, or else one set on the ViewPager2 after construction.
    val adapter = mAdapter ?: (mViewPager2.adapter as? BannerPagerAdapter) ?: throw IllegalStateException(
      "BannerMediator attached before ViewPager2 has an adapter"
    )
    mAdapter = adapter
    attached = true
    val adapterSize = (adapter as SubscribeBannerAdapter).items.size
    // The clamp goes through the preLoadSpaceCount setter, so an existing callback also gets the
    // clamped value.
    if (preLoadSpaceCount > adapterSize) {
      preLoadSpaceCount = adapterSize
    }
    if (mBannerHandler == null) {
      // Each message moves one page with a smooth scroll and does nothing on the last page. The
      // message does not repost itself; the next one is posted by the page callback when that
      // scroll settles to idle, which keeps the loop going.
      mBannerHandler = Handler(Looper.getMainLooper()) {
        // 轮播下一个position
        var nextItem = mViewPager2.currentItem
        nextItem++
        if (nextItem < adapter.itemCount) {
          mViewPager2.setCurrentItem(nextItem, true)
        }
        true
      }
    }
    if (onPagerChangeCallback == null) {
      // Built once from the current settings. Later setters forward isAutoLoop, interval and
      // preload count, but onBannerChangeCallback is copied only here.
      val pageChangeCallback = BannerOnPagerChangeCallback(adapter, mBannerHandler).apply {
        this.isAutoLoop = this@BannerDriver.isAutoLoop
        this.loopIntervalTime = this@BannerDriver.loopIntervalTime
        this.preLoadSpaceCount = this@BannerDriver.preLoadSpaceCount
        this.onBannerChangeCallback = this@BannerDriver.onBannerChangeCallback
      }
      onPagerChangeCallback = pageChangeCallback
    }
    onPagerChangeCallback?.let { mViewPager2.registerOnPageChangeCallback(it) }
    // 注册观察者
    if (pagerAdapterObserver == null) {
      pagerAdapterObserver = PagerAdapterObserver()
    }
    pagerAdapterObserver?.let { adapter.registerAdapterDataObserver(it) }
    // 设置初始位置
    val startPosition = calculateStartPosition()
    // Jumps without animation so the banner opens on the first real item with pages available on
    // both sides.
    mViewPager2.setCurrentItem(startPosition, false)
    // 恢复轮播
    onStart()
  }

  /**
   * 绑定lifecycle owner
   *
   * @param owner 生命周期所有者
   */
  fun bindLifecycleOwner(owner: LifecycleOwner) {
    // The same observer instance is reused for every owner it is added to.
    if (lifecycleObserver == null) {
      lifecycleObserver = BannerLifecycleObserver()
    }
    lifecycleObserver?.let { owner.lifecycle.addObserver(it) }
  }

  /**
   * 移除
   */
  fun detach() {
    // The handler and callback are dropped so the next attach() builds new ones;
    // pagerAdapterObserver is kept and re-registered.
    onPagerChangeCallback?.let { mViewPager2.unregisterOnPageChangeCallback(it) }
    mBannerHandler?.removeMessages(LOOP_MESSAGE_WHAT)
    mBannerHandler = null
    onPagerChangeCallback = null
    pagerAdapterObserver?.let { mAdapter?.unregisterAdapterDataObserver(it) }
    mAdapter = null
    attached = false
  }

  /**
   * 轮播停止
   */
  fun onPause() {
    // Only cancels the queued advance; nothing else is torn down, so onStart() can resume it.
    mBannerHandler?.removeMessages(LOOP_MESSAGE_WHAT)
  }

  /**
   * 此方法最好在fragment对应的生命周期的onResume执行
   * 或者在Activity对于的生命周期onResume执行
   * 或者在View状态恢复的时候执行
   */
  fun onResume() {
    onStart()
  }

  /**
   * recoverLoop
   */
  fun onStart() {
    // Posts an advance only when attached, auto-loop is on, an adapter exists and it holds more
    // than a single item. Removing the message first keeps at most one advance pending.
    val handler = mBannerHandler ?: return
    val isAutoLoop = isAutoLoop
    if (!isAutoLoop) return
    val adapter = mAdapter ?: return
    val isSingleItem = adapter.isSingleItem
    if (isSingleItem) return
    handler.removeMessages(LOOP_MESSAGE_WHAT)
    handler.sendEmptyMessageDelayed(LOOP_MESSAGE_WHAT, loopIntervalTime)
  }

  /**
   * BannerOnPagerChangeCallback
   */
  @Keep
  class BannerOnPagerChangeCallback(
      adapter: BannerPagerAdapter,
      /**
       * 当前轮播handler
       */
      var bannerHandler: Handler? = null
  ) :
      ViewPager2.OnPageChangeCallback() {
    var onBannerChangeCallback: ((Int) -> Unit)? = null

    var preLoadSpaceCount = PRELOAD_SPACE_COUNT

    /**
     * 切换时间
     */
    var loopIntervalTime = LOOP_INTERVAL_TIME

    /**
     * 是否支持轮播
     */
    var isAutoLoop = true

    /**
     * banerAdapter
     */
    val adapterRef: WeakReference<BannerPagerAdapter> = WeakReference(adapter)

    override fun onPageSelected(position: Int) {
      super.onPageSelected(position)
      // The adapter is held weakly, so once it is collected the callback does nothing.
      val adapter = adapterRef.get() ?: return
      val subscribeBannerAdapter = adapter as SubscribeBannerAdapter
      val dataSize = subscribeBannerAdapter.items.size
      if (dataSize != 0) {
        // Maps a page in the repeated range to a data index, e.g. page 7 with 3 items reports 1.
        val realPosition = position % dataSize
        onBannerChangeCallback?.invoke(realPosition)
      }
      // 设置轮播个数
      if (position < preLoadSpaceCount) {
        val adapterSetCount = adapter.spanCount

        // 插入到左端
        if (adapter.isSingleItem) return
        // 插入
        var spanCount = if (adapter.isSingleItem) {
          if (adapterSetCount > 2) adapterSetCount + 1 else 3 + 1
        } else {
          if (adapter.spanCount < 2) 2 + 1 else adapterSetCount + 1
        }

        adapter.spanCount = spanCount
        if (adapter.spanCount < 2) {
          adapter.spanCount = 2
        }
        // Announces items.size new pages at index 0, one full copy of the data.
        adapter.notifyItemRangeInserted(0, subscribeBannerAdapter.items.size)
      } else if (position >= adapter.itemCount - preLoadSpaceCount) {
        // 插入到右端
        if (adapter.isSingleItem) return
        val adapterSetCount = adapter.spanCount
        var spanCount =
          if (adapter.isSingleItem) {
            if (adapterSetCount > 2) adapterSetCount + 1 else 3 + 1
          } else {
            if (adapter.spanCount < 2) 2 + 1 else adapterSetCount + 1
          }
        adapter.spanCount = spanCount

        if (adapter.spanCount < 2) {
          adapter.spanCount = 2
        }
        // The new copy is announced as the last items.size pages of the enlarged count.
        adapter.notifyItemRangeInserted(
          adapter.itemCount - subscribeBannerAdapter.items.size,
          subscribeBannerAdapter.items.size
        )
      }
    }

    /**
     * Any scroll state cancels the pending advance and only IDLE posts a new one. A user drag
     * therefore pauses the loop, and release restarts it with a full interval.
     */
    override fun onPageScrollStateChanged(state: Int) {
      super.onPageScrollStateChanged(state)
      val bannerHandler = bannerHandler ?: return
      var isAutoLoop = isAutoLoop
      if (!isAutoLoop) return
      val adapter = adapterRef.get() ?: return
      val isSingleItem = adapter.isSingleItem
      if (isSingleItem) return
      bannerHandler.removeMessages(BannerDriver.LOOP_MESSAGE_WHAT)
      when (state) {
        ViewPager2.SCROLL_STATE_IDLE -> {
          bannerHandler.sendEmptyMessageDelayed(BannerDriver.LOOP_MESSAGE_WHAT, loopIntervalTime)
        }
      }
    }
  }

  /**
   * 数据变化后重置起始位置并恢复轮播
   */
  @Keep
  internal inner class PagerAdapterObserver : RecyclerView.AdapterDataObserver() {
    /**
     * Only full data changes land here; the range inserts from onPageSelected use other observer
     * methods and do not reset the position.
     */
    override fun onChanged() {
      super.onChanged()
      val startPosition = calculateStartPosition()
      mViewPager2.setCurrentItem(startPosition, false)
      onStart()
    }
  }

  /**
   * onStart and onResume both call the driver's onStart, which clears the queue first, so only one
   * advance is pending; destroying the owner detaches the driver.
   */
  @Keep
  inner class BannerLifecycleObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
      this@BannerDriver.onStart()
    }

    override fun onResume(owner: LifecycleOwner) {
      this@BannerDriver.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
      this@BannerDriver.onPause()
    }

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
      this@BannerDriver.detach()
    }
  }
}
