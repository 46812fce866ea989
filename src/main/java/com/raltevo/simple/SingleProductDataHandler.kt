/*
 * Handles the outcome of the single-product load: kind 0 carries the loaded entity and any other
 * kind carries a failure, and both paths first dismiss the loading indicator. On success it fills
 * the agreement toggle, description, animated subscribe button, tag hint and clickable agreement
 * text from the fragment's product. A null entity or a failure shows the fail dialog.
 */
package com.raltevo.simple

import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity

/**
 * Handles the product load result (kind 0) or its failure (any other kind).
 */
class SingleProductDataHandler(
    private val fragment: SingleProductFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
  /**
   * p1 is cast according to kind, so kind 0 needs a ProductEntity or null and other kinds need a
   * Throwable; a mismatch throws ClassCastException.
   */
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val it = p1 as ProductEntity?
        fragment.dismissLoading()
        // The entity only gates this block, because the values shown are read from
        // fragment.product.
        if (it != null) {
          val vipIcon = fragment.binding?.ivAgree
          if (vipIcon != null) {
            val visibility: Int
            if (fragment.needAgreement()) {
              // The toggle shows only for a subscription.
              visibility = View.VISIBLE
            } else {
              visibility = View.GONE
            }
            vipIcon.setVisibility(visibility)
          }

          val product: ProductEntity? = fragment.product
          if (product != null) {
            val sku = product.sku
            if (sku != null) {
              PaySdkManager.getTimerTag(sku, PaySdkManager.PAGE_SINGLE)
              var detail: String? = sku.detail
              // A missing detail or button text becomes an empty string, so no view receives null.
              if (detail == null) {
                detail = ""
              }

              val external = product.external
              var btnText: String?
              if (external != null) {
                btnText = external.btnText
              } else {
                btnText = null
              }

              if (btnText == null) {
                btnText = ""
              }

              val tagExternal = product.external
              var btnTag: String? = null
              if (tagExternal != null) {
                btnTag = tagExternal.btnTag
              }

              // tagLabel stays empty when there is no external data or no tag.
              var tagLabel = ""
              if (btnTag != null) {
                tagLabel = btnTag
              }

              fragment.binding?.tvVipSingleContent?.setText(detail)
              fragment.binding?.vipBtSubscribe?.setAnimation("lottie_sub_vip_blue_botton.json")
              fragment.binding?.vipBtSubscribe?.setRepeatCount(-1)
              fragment.binding?.vipBtSubscribe?.setSpeed(1.4F)
              fragment.binding?.vipBtSubscribe?.playAnimation()
              fragment.binding?.vipBtSubscribe?.setFontAssetDelegate(BoldTypefaceFetcher())
              val iw = LottieTextDelegate(fragment.binding?.vipBtSubscribe)
              // The button label goes under the "$" key before the delegate is attached to the
              // view.
              iw.stringMap.put("\$", btnText)
              iw.animationView?.invalidate()
              fragment.binding?.vipBtSubscribe?.setTextDelegate(iw)
              // The hint is only ever made visible here, so an empty tag leaves its visibility
              // unchanged.
              if (!TextUtils.isEmpty(tagLabel)) {
                fragment.binding?.vipBtSubscribeRightHint?.setVisibility(View.VISIBLE)
                fragment.binding?.vipBtSubscribeRightHint?.setText(tagLabel)
              }
            }
          }

          val serviceProtocolText: String = fragment.getString(R.string.sub_member_service_protocol)
          val autoRenewText: String = fragment.getString(R.string.sub_auto_renew_protocol)
          // For example, a converted price of 30 and a period of month give 30, then the yuan
          // text, then /month.
          val priceText: String = StringBuilder()
              .append(AppUtils.changeF2Y(fragment.product?.sku?.subscribePrice.toString()))
              .append(fragment.getString(R.string.string_yuan))
              .append('/')
              .append(fragment.product!!.renewalPeriod)
              .toString()
          val articleText: String = fragment.getString(R.string.sub_vip_single_article_str, priceText)
          val spannable = SpannableString(articleText)
          val protocolIndex: Int = articleText.indexOf(serviceProtocolText)
          val autoIndex: Int = articleText.indexOf(autoRenewText)
          val protocolSpan = ServiceProtocolSpan(fragment)
          val autoSpan = AutoRenewProtocolSpan(fragment)
          // Each span covers its start index up to start plus length, so text at index 12 with
          // length 6 covers 12 to 18.
          spannable.setSpan(protocolSpan, protocolIndex, serviceProtocolText.length + protocolIndex, 33)
          spannable.setSpan(autoSpan, autoIndex, autoRenewText.length + autoIndex, 33)
          val context = fragment.getContext()
          if (context != null) {
            // A transparent highlight stops a tapped span from showing a colored background.
            fragment.binding?.vipSingleBottomTvArticle?.setHighlightColor(ContextCompat.getColor(context, R.color.transparent))
          }

          fragment.binding?.vipSingleBottomTvArticle?.setText(spannable)
          // LinkMovementMethod is what delivers taps to the ClickableSpans.
          fragment.binding?.vipSingleBottomTvArticle?.setMovementMethod(LinkMovementMethod.getInstance())
        }

        if (it == null) {
          fragment.showFailDialog()
        }
      }
      else -> {
        val error = p1 as Throwable
        fragment.dismissLoading()
        val message = error.message
        // The message is logged, or an empty string when there is none, before the dialog is
        // shown.
        AppLogger.log("SingleProductFragment", "initData() \u5f02\u5e38 = " + (message ?: ""))
        fragment.showFailDialog()
      }
    }
  }
}
