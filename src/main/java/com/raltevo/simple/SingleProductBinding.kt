package com.raltevo.simple

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.base.subscribe.widget.SubLottieView

/**
 * The views of fragment_single_product the single product page keeps: the agreement toggle, the
 * content text, the subscribe button and its hint, the bottom article text and the close icon with
 * its countdown label.
 */
class SingleProductBinding(
    val root: FrameLayout,
    val ivAgree: ImageView,
    val tvVipSingleContent: AppCompatTextView,
    val vipBtSubscribe: SubLottieView,
    val vipBtSubscribeRightHint: AppCompatTextView,
    val vipSingleBottomTvArticle: AppCompatTextView,
    val vipSingleIvClose: AppCompatImageView,
    val vipSingleTvCloseTimer: AppCompatTextView
)
