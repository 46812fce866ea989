package com.raltevo.simple

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

/**
 * 订阅主题样式
 *
 * @property productItemBackground 商品条目背景
 * @property productTitleTextColor 商品条目标题字体颜色
 * @property productDescribeTextColor 商品条目描述字体颜色
 * @property productOriginalPriceTextColor 商品条目原始价格字体颜色
 * @property productPriceTextColor 商品条目优惠价格字体颜色
 * @property productItemBadge 商品条目角标背景
 * @property productItemBadgeTextColor 商品条目角标字体颜色
 * @property productItemBadgeGravity 商品条目角标背景和字体位置
 * @property productItemBadgeRightShow 是否强制显示商品条目角标（右上角）
 * @property productItemBadgeRightLottie 商品条目角标（右上角）动画图片路径
 * @property countdownBackground 优惠倒计时背景
 * @property countdownTextColor 优惠倒计时字体颜色
 * @property payChannelBackground 支付方式区域背景
 * @property payChannelTextColor 支付方式区域标题字体颜色
 * @property payChannelButton 支付方式按钮背景选择器
 * @property payChannelAliIcon 支付宝支付方式按钮图标
 * @property payChannelWeChatIcon 微信支付方式按钮图标
 * @property agreeButton 协议复选框
 * @property subButtonLottie 立即开通按钮动画图片路径
 * @property subButtonBadge 会员续费倒计时按钮角标显示区域背景
 * @property subButtonBadgeTextColor 会员续费倒计时按钮角标显示区域字体颜色
 * @property renewalTextColor 享有限时续费特权文字颜色
 * @property bannerBadge Banner标识
 * @property bannerTextColor Banner文字颜色
 * @property bannerIndicatorColor Banner指示器颜色
 * @property bannerIndicatorSelectColor Banner指示器选中颜色
 * @property payChannelHuaWeiIcon 华为支付方式按钮图标
 * @property payChannelHonorIcon 荣耀支付方式按钮图标
 */
data class ProductItemStyle(
    val productItemBackground: Int,
    var productTitleTextColor: ColorStateList?,
    var productDescribeTextColor: ColorStateList?,
    var productOriginalPriceTextColor: ColorStateList?,
    var productPriceTextColor: ColorStateList?,
    var productItemBadge: Drawable?,
    var productItemBadgeTextColor: ColorStateList?,
    val productItemBadgeGravity: Int,
    val productItemBadgeRightShow: Boolean,
    var productItemBadgeRightLottie: String?,
    var countdownBackground: Drawable?,
    var countdownTextColor: ColorStateList?,
    val payChannelBackground: Int,
    var payChannelTextColor: ColorStateList?,
    val payChannelButton: Int,
    var payChannelAliIcon: Drawable?,
    var payChannelWeChatIcon: Drawable?,
    var agreeButton: Drawable?,
    var subButtonLottie: String?,
    var subButtonBadge: Drawable?,
    val subButtonBadgeTextColor: Int,
    val renewalTextColor: Int,
    var bannerBadge: Drawable?,
    val bannerTextColor: Int,
    val bannerIndicatorColor: Int,
    val bannerIndicatorSelectColor: Int,
    var payChannelHuaWeiIcon: Drawable?,
    var payChannelHonorIcon: Drawable?
)
