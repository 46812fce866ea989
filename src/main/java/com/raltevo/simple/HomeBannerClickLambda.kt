/*
 * Banner click that calls openVipPage with "home_banner".
 */
package com.raltevo.simple

import android.view.View

class HomeBannerClickLambda(val owner: TextTranslationPage) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.openVipPage("home_banner")
    }
}
