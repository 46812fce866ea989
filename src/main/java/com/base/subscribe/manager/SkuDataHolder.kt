package com.base.subscribe.manager

import androidx.annotation.Keep
import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.google.gson.Gson
import com.tools.pay.entity.Sku
import com.raltevo.simple.AppLogger
import com.raltevo.simple.SkuTagCallback
import com.raltevo.simple.TimerTagCallback
import com.raltevo.simple.updatePaySkuToCache
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

/**
 * Keeps the SKU lists loaded per page ("page1".."page5") and turns SKU lists into products: one
 * ProductEntity per product, holding that product's SKU of every supported pay channel.
 *
 * Products are told apart by their sku tag (PaySdkManager.getSkuTag: name, original price and sku
 * type); countdowns are keyed by the timer tag (PaySdkManager.getTimerTag, which adds the page).
 */
@Keep
object SkuDataHolder {
    private const val TAG = "SkuDataHolder"

    /**
     * Maps page name to its SKU list. The map is concurrent so pages can be saved and read from
     * different threads.
     */
    private val localSkuMap = ConcurrentHashMap<String, List<Sku>>()

    /**
     * When false (the default), a SKU without an "external" config is not offered.
     */
    @Volatile
    private var allowExternalEmpty = false

    fun setAllowExternalEmpty(allow: Boolean) {
        allowExternalEmpty = allow
    }

    /**
     * Stores the SKUs loaded for page; an empty or null list removes what was stored.
     */
    fun saveLocalDataList(page: String, skuList: List<Sku>?) {
        if (skuList.isNullOrEmpty()) {
            localSkuMap.remove(page)
        } else {
            // A copy is stored, so later changes to the caller's list do not change what is held
            // for the page.
            localSkuMap[page] = ArrayList(skuList)
        }
    }

    fun clear(page: String) {
        localSkuMap.remove(page)
    }

    fun clearAll() {
        localSkuMap.clear()
    }

    fun isLocalMultiHadData(page: String): Boolean {
        // False both for a page that was never saved and for one that was cleared.
        return !localSkuMap[page].isNullOrEmpty()
    }

    /**
     * A copy of the SKUs stored for page, or null when none are stored.
     */
    fun getMultiProductList(page: String): MutableList<Sku>? {
        // A fresh list on each call, so the caller may change it without touching the stored one.
        return localSkuMap[page]?.let { ArrayList(it) }
    }

    /**
     * True for a Huawei or Honor SKU whose store product has not been loaded.
     */
    fun isThirdSkuNull(sku: Sku): Boolean {
        val isThirdChannel = PaySdkManager.isHuaWeiSku(sku.payChannel) || PaySdkManager.isHonorSku(sku.payChannel)
        return isThirdChannel && sku.thirdSku == null
    }

    /**
     * The SKU's "external" JSON as SkuExternal; null when it is missing or cannot be read, or an
     * empty SkuExternal (no countdown) when that is allowed.
     */
    private fun parseExternal(sku: Sku): SkuExternal? {
        val json = sku.external
        var external: SkuExternal? = null
        // A blank external string counts as missing, the same as null.
        if (!json.isNullOrBlank()) {
            external = try {
                Gson().fromJson(json, SkuExternal::class.java)
            } catch (e: Exception) {
                AppLogger.log(TAG, "external 解析失败: ${sku.id}")
                null
            }
        }
        // This also covers unreadable JSON, not only an absent one.
        if (external == null && allowExternalEmpty) {
            external = SkuExternal()
        }
        return external
    }

    /**
     * Products of a multi-product page, in SKU order. SKUs of channels outside config are left
     * out; a SKU whose sku tag is already listed adds its channel to that product. Products
     * whose countdown has ended are left out when isRemoveCountdownProduct. The first SKU marked
     * defaultSelected is selected, else the first product.
     */
    fun mergeSkuList(
        page: String,
        isUseMultiPage: Boolean,
        skuList: List<Sku>,
        config: PayChanelConfig,
        isRemoveCountdownProduct: Boolean = false
    ): MutableList<ProductEntity> {
        val productList = ArrayList<ProductEntity>()
        val skuMap = ConcurrentHashMap<Any, ProductEntity>()
        // Handed to TimerTagCallback. If it is still false after the loop, the first product is
        // selected.
        val isSelected = Ref.BooleanRef()
        // Countdowns of the multi-product page are shared by every page that shows its SKUs.
        val timerPage = if (isUseMultiPage) PaySdkManager.PAGE_MULTIPLE else page
        for (sku in skuList) {
            if (!config.supportPayChanelList.contains(sku.payChannel)) {
                continue
            }
            val productId = Ref.ObjectRef<Any>()
            productId.element = sku.id
            // The key starts as sku.id and becomes the sku tag only if getSkuTag calls back before
            // returning, because it is read on the next line.
            PaySdkManager.getSkuTag(sku) { productId.element = it }
            val listed = skuMap[productId.element]
            // A later SKU with the same tag only adds its channel. Its own external config is
            // never read, so the first SKU decides the product's config and show flag.
            if (listed != null) {
                listed.putPaySku(sku.payChannel, sku)
                continue
            }
            val external = parseExternal(sku) ?: continue
            if (!external.isShowEnable) {
                continue
            }
            val pe = ProductEntity()
            pe.sku = sku
            pe.external = external
            pe.putPaySku(sku.payChannel, sku)
            // The product is not added here. productList, skuMap and isSelected go to
            // TimerTagCallback, so whether pe is listed depends on that callback.
            PaySdkManager.getTimerTag(
                sku, timerPage,
                TimerTagCallback(
                    external.isNotTimerSku, productList, pe, skuMap, productId, isSelected, sku,
                    isRemoveCountdownProduct, external
                )
            )
        }
        // Example: three products and none marked defaultSelected gives productList[0] selected.
        if (!isSelected.element && productList.isNotEmpty()) {
            productList[0].isDefaultSelected = true
        }
        AppLogger.log(TAG, "mergeSkuList page = $page, size = ${productList.size}")
        return productList
    }

    /**
     * The product for one SKU of a single-product page or dialog: null when its channel is not
     * in config, when needExternal and the SKU has no external config, or when its countdown
     * has ended.
     */
    fun createNewSkuDetail(needExternal: Boolean, page: String, sku: Sku, config: PayChanelConfig): ProductEntity? {
        if (!config.supportPayChanelList.contains(sku.payChannel)) {
            return null
        }
        // With needExternal, a blank external is refused even when allowExternalEmpty would supply
        // an empty one.
        if (needExternal && sku.external.isNullOrBlank()) {
            return null
        }
        val external = parseExternal(sku) ?: return null
        val ref = Ref.ObjectRef<ProductEntity?>()
        // The result is set only if getSkuTag calls back before returning; otherwise this returns
        // null.
        PaySdkManager.getSkuTag(sku, SkuTagCallback(sku, page, external, ref))
        return ref.element
    }

    /**
     * The first product of skuList that can be offered, with the SKUs of its other channels.
     * Mode 0 adds every SKU of the same product, mode 1 only those of another channel than the
     * product's own SKU.
     */
    private fun findProduct(
        page: String,
        skuList: List<Sku>,
        config: PayChanelConfig,
        needExternal: Boolean,
        mode: Int
    ): ProductEntity? {
        // A new cache per call, so SKUs from earlier calls never join this product.
        val skuCache = ConcurrentHashMap<String, ProductEntity>()
        val resultRef = Ref.ObjectRef<ProductEntity?>()
        for (sku in skuList) {
            if (!config.supportPayChanelList.contains(sku.payChannel)) {
                continue
            }
            PaySdkManager.getSkuTag(
                sku,
                updatePaySkuToCache(skuCache, sku, resultRef, needExternal, page, config, mode)
            )
        }
        AppLogger.log(TAG, "findProduct page = $page, product = ${resultRef.element}")
        return resultRef.element
    }

    /**
     * The product offered by the exit (retain) dialog of page.
     */
    fun findExitDialogSku(page: String, skuList: List<Sku>, config: PayChanelConfig): ProductEntity? {
        return findProduct(page, skuList, config, true, 0)
    }

    /**
     * The product offered by the discount page.
     */
    fun findDiscountSku(page: String, skuList: List<Sku>, config: PayChanelConfig): ProductEntity? {
        return findProduct(page, skuList, config, true, 1)
    }

    /**
     * The product of the single-product page; without config every channel in skuList counts.
     */
    fun findSingleSku(page: String, skuList: List<Sku>, config: PayChanelConfig? = null): ProductEntity? {
        // Each channel present counts once; SKUs on channels a, a, b give a config of a, b.
        val channels = config ?: PayChanelConfig(skuList.map { it.payChannel }.distinct())
        return findProduct(page, skuList, channels, false, 0)
    }
}
