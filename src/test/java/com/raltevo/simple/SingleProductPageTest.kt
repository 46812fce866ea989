package com.raltevo.simple

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.base.subscribe.module.product.SingleProductActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The single-product paywall, which nothing in the app opens: started by its Intent it loads its product (after a retry) and closes. */
@RunWith(AndroidJUnit4::class)
class SingleProductPageTest {

    private lateinit var app: Launcher

    @Before
    fun install() {
        app = Launcher()
    }

    @After
    fun stop() = app.stop()

    /**
     * Only page4's product-list calls count, so product loads made for other pages are not mixed
     * in.
     */
    private fun productRequests() = app.server.requests.count { it.startsWith("/api/v1/sku/skuAll") && "page=page4" in it }

    @Test
    fun startedByItsIntentItLoadsItsProductAfterARetryAndCloses() {
        val main = app.openMain().get()
        // Set before the page is built, so its very first product load fails.
        app.server.failing += "/api/v1/sku/skuAll"
        val intent = Intent(main, SingleProductActivity::class.java).putExtra("source", "test")
        val page = Robolectric.buildActivity(SingleProductActivity::class.java, intent).setup().get()
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<SingleProductFragment>().single()
        // the product load fails, so page4 offers no product and the page offers a retry
        val dialog = app.awaitUntil { ShadowDialog.getLatestDialog() as? NetErrorDialog }
        // Exactly one call: the failed load is not retried until the dialog's retry is pressed.
        assertEquals(1, productRequests())
        assertNull(fragment.product)
        // once the server answers, the retry shows the product with its price and protocol links
        app.server.failing.clear()
        app.idleFor(1000)
        dialog.findViewById<AppCompatTextView>(com.base.subscribe.R.id.net_error_tv_retry)!!.performClick()
        val binding = fragment.binding!!
        val article = app.awaitUntil { binding.vipSingleBottomTvArticle.text.toString().takeIf { "Renews" in it } }
        assertEquals(2, productRequests())
        // The product comes from page4's own list, whose ids carry the page in them.
        assertTrue(fragment.product!!.sku.id.startsWith("sku_page4_"))
        assertTrue(article, "Sub member service protocol" in article && "Sub auto renew protocol" in article)
        // the close icon replaces the countdown after three seconds and closes the page
        val close = binding.vipSingleIvClose
        app.idleFor(3000)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun recreatedItKeepsOnePage() {
        val main = app.openMain().get()
        val page = Robolectric.buildActivity(SingleProductActivity::class.java, Intent(main, SingleProductActivity::class.java)).setup()
        // After recreation the restored fragment is reused rather than a second one added, so
        // exactly one remains.
        assertEquals(1, page.recreate().get().supportFragmentManager.fragments.filterIsInstance<SingleProductFragment>().size)
    }
}
