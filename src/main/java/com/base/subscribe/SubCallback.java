package com.base.subscribe;

import androidx.annotation.Keep;

import com.base.subscribe.bean.ProductEntity;
import com.base.subscribe.bean.UserInfo;
import com.base.subscribe.module.product.adapter.ProductAdapter;

/**
 * 订阅回调
 */
@Keep
public interface SubCallback {

    /**
     * 点击支付
     */
    void clickPay(String pageId, ProductEntity product);

    /**
     * 支付成功
     */
    void paySuccess(String pageId, ProductEntity product);

    /**
     * 支付失败
     */
    void payFailed(String pageId, ProductEntity product, int payType, String message);

    /**
     * 页面展示
     */
    void onPageShow(String pageId);

    /**
     * 选中商品具体某一项
     */
    void onSelectedProductItem(String pageId, ProductEntity product, int index, ProductAdapter.BaseProductViewHolder viewHolder);

    /**
     * 点击商品具体某一项
     */
    void clickProductItem(String pageId, ProductEntity product, int index, ProductAdapter.BaseProductViewHolder viewHolder);

    /**
     * 登录回调
     */
    boolean onLogin(boolean isLoginPage);

    /**
     * 登录成功 返回 userInfo
     */
    void loginSuccess(UserInfo userInfo);
}
