package com.raltevo.simple

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk
import com.raltevo.simple.Logger2 as Logger

class SingleProductQueryBlock(private val viewModel: SingleProductFragment) {
    suspend operator fun invoke(): ProductEntity? {
        Logger.d("MultProductViewModel", "mSource = " + viewModel.mSource)
        Logger.d("SingleProductFragment", "网络请求")
        val netList = PaySdk.querySkus(PaySdkManager.PAGE_SINGLE)
        Logger.d("SingleProductFragment", "netList = $netList")
        // A null or empty result leaves the product untouched and yields null; otherwise the
        // product is read back after it is set.
        if(netList?.isNotEmpty() == true){
            viewModel.product = SkuDataHolder.findSingleSku(PaySdkManager.PAGE_SINGLE,netList)
            return viewModel.product
        }
        return null
    }
}
