package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.base.subscribe.UserManager
import com.base.subscribe.base.SubBaseMultiFragment
import com.base.subscribe.module.web.WebClientActivity
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import com.raltevo.simple.module.renewal.RenewalManagerActivity
import com.raltevo.simple.module.vip.VipStatusActivity
import com.tools.pay.PaySdk
import com.tools.pay.ui.SubInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * From the launcher, a non-VIP user's paywall (cards, pay method, each channel's
 * unpaid answer); with the test's own VIP call, the VIP page, renewal management and records.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "zh-rCN", instrumentedPackages = ["com.tencent.mm.opensdk"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaywallTest {

    private lateinit var app: Launcher

    @Before
    fun install() {
        app = Launcher()
    }

    @After
    fun stop() = app.stop()

    /**
     * This collects every fragment at every depth. Each step takes the children of the whole
     * previous level, and an empty level ends the sequence.
     */
    private fun fragments(activity: FragmentActivity): List<Fragment> =
        generateSequence(activity.supportFragmentManager.fragments) { list -> list.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().toList()

    /**
     * Waits for the first fragment of type F whose view has been created.
     */
    private inline fun <reified F : Fragment> FragmentActivity.shown(): F =
        app.awaitUntil { fragments(this).filterIsInstance<F>().firstOrNull()?.takeIf { it.view != null } }

    /** The settings page's VIP card: the paywall for a non-VIP, the VIP page for a VIP. */
    private fun vipCard(main: MainActivity) = app.click(main.shown<AboutFragment>().binding!!.vipCenterLayout!!)

    /** The paywall's first [count] cards, once shown: (selection box, name, price). */
    private fun cards(plan: SubBaseMultiFragment, count: Int = 3): List<Triple<View, String, String>> = app.awaitUntil {
        // RecyclerView children are only the cards laid out so far. The wait ends once at least
        // count of them are there.
        plan.mRecyclerView!!.children.map { card ->
            Triple(card.requireViewById<View>(R.id.sub_item_box), card.requireViewById<TextView>(R.id.sub_name).text.toString(),
                card.requireViewById<TextView>(R.id.sub_price).text.toString())
        }.toList().takeIf { it.size >= count }
    }

    private fun paid(activity: Activity, message: Int) =
        app.awaitUntil { ShadowToast.showedToast(activity.getString(message)).takeIf { it } }

    @Test
    fun aNonVipAtTheQuotaGatePaysWithAlipayAndWeChatAndStaysUnpaid() {
        val main = app.openMain().get()
        val text = main.shown<TextTranslationPage>().binding!!
        // Each of the first three inputs is answered with its reverse. The fourth hits the quota
        // and opens the paywall, so its wait has no text to match.
        for (input in listOf("one", "two", "three", "four")) {
            text.inputEdit!!.setText(input)
            app.click(text.actionButton!!)
            app.awaitUntil { text.errorMessage!!.text.takeIf { input == "four" || it.endsWith(input.reversed()) } }
        }
        val paywall = app.follow(main, SubMultiProductsActivity::class.java)
        val plan = paywall.shown<MultiProductsFragment>()
        // the stand-in's three plans, the monthly one chosen, each card with its name and price
        val shown = cards(plan)
        assertEquals(listOf("7 days", "30 days", "36500 days"), shown.map { it.second })
        // This keeps the trailing digits and dots: a price shown as "¥10.9" gives "10.9".
        assertEquals(listOf("10.9", "20.9", "30.9"), shown.map { it.third.takeLastWhile { c -> c.isDigit() || c == '.' } })
        // The middle card is chosen before any tap.
        assertEquals(listOf(false, true, false), shown.map { it.first.isSelected })
        app.click(shown[0].first)
        assertEquals(listOf(true, false, false), cards(plan).map { it.first.isSelected })
        assertEquals("7 days", plan.curSelectedProduct!!.sku.name)
        // its agreement link opens the kit's web page on the agreement's address
        val agreement = plan.requireView().requireViewById<TextView>(R.id.multi_protocol_text)
        (agreement.text as Spanned).getSpans(0, agreement.length(), ClickableSpan::class.java).single().onClick(agreement)
        val web = shadowOf(paywall).nextStartedActivity
        assertEquals(WebClientActivity::class.java.name, web.component!!.className)
        assertEquals(paywall.getString(R.string.vip_service_url), web.getStringExtra("url"))
        // both channels sell it; WeChat comes first, the user picks Alipay
        val weChat = plan.requireView().requireViewById<RadioButton>(R.id.multi_pay_radio_first)
        val alipay = plan.requireView().requireViewById<RadioButton>(R.id.multi_pay_radio_second)
        assertTrue(weChat.isShown && alipay.isShown && weChat.isChecked)
        app.click(alipay)
        assertTrue(alipay.isChecked)
        // paying asks a logged-out user to log in first, then goes on to Alipay, which is cancelled
        val pay = plan.requireView().requireViewById<View>(R.id.sub_bt_pay)
        app.click(pay)
        // The login page opens on top of the paywall. Once the user is logged in, the payment goes
        // on.
        app.logIn(paywall)
        paid(paywall, R.string.sub_str_vip_pay_cancel)
        // WeChat is not installed here
        app.click(weChat)
        app.click(pay)
        paid(paywall, R.string.sub_not_install_wechat)
        // One pay request was sent per channel, and neither made the user VIP.
        assertEquals(2, app.server.requests.count { it.startsWith("/api/v1/sku/payment/pay") })
        assertFalse(UserManager.isVip())
        assertNull(plan.childFragmentManager.findFragmentByTag("SubSuccessDialog"))
    }

    @Test
    fun aVipSeesItsStatusCancelsItsRenewalAndListsItsRecords() {
        val main = app.openMain().get()
        vipCard(main)
        val paywall = app.follow(main, SubMultiProductsActivity::class.java)
        val plan = paywall.shown<MultiProductsFragment>()
        cards(plan)
        // The preselected product is a subscription, which is why the renewal terms appear before
        // paying.
        assertTrue(plan.curSelectedProduct!!.isSubProduct())
        app.click(plan.requireView().requireViewById<View>(R.id.multi_pay_radio_second))
        // a subscription asks to agree to the renewal terms first, whose text reads dark on the light sheet
        app.click(plan.requireView().requireViewById<View>(R.id.sub_bt_pay))
        val terms = app.awaitUntil { plan.childFragmentManager.fragments.firstNotNullOfOrNull { (it as? ProtocolDialog)?.binding } }
        // 4.5:1 is the WCAG AA contrast minimum for body text.
        assertTrue(app.seen(terms.messageView) && ColorUtils.calculateContrast(terms.messageView.currentTextColor, Color.WHITE) >= 4.5)
        app.click(terms.root.requireViewById(R.id.sub_confirm))
        app.logIn(paywall)
        paid(paywall, R.string.sub_str_vip_pay_cancel)
        assertFalse(UserManager.isVip())
        // the test's own call: the user has paid; the app learns it when it starts again
        app.server.vip = true
        // The app learns of the payment only when it starts again, so it is restarted here.
        val vipMain = app.reopen()
        assertTrue(UserManager.isVip())
        vipCard(vipMain)
        // The VIP page is built from the recorded intent, because Robolectric only records started
        // screens.
        val status = Robolectric.buildActivity(VipStatusActivity::class.java, app.awaitUntil {
            generateSequence { shadowOf(vipMain).nextStartedActivity }.firstOrNull { it.component?.className == VipStatusActivity::class.java.name }
        }).setup()
        val renewalArea = status.get().binding!!.multipleAutomaticArea!!
        app.awaitUntil { renewalArea.isShown.takeIf { it } }
        app.click(renewalArea)
        val renewal = app.follow(status.get(), RenewalManagerActivity::class.java)
        // page 0: the Alipay subscription renews; cancelling it goes through the confirm dialog
        val info = renewal.shown<BaseActivity>().binding!!
        val cancelLabel = renewal.getString(R.string.str_cancel_auto_renewal)
        // The cancel label appears once the renewal state has loaded.
        app.awaitUntil { info.renewalText.text.takeIf { it == cancelLabel } }
        app.click(info.renewalText)
        val confirm = ShadowDialog.getLatestDialog() as SubscriptionCancelDialog
        assertTrue(app.seen(confirm.requireViewById(R.id.tv_content)))
        app.click(confirm.requireViewById<View>(R.id.cancel))
        // once the cancel is answered, the page asks again: nothing renews, so it offers no second cancel
        app.awaitUntil { info.renewalText.text.takeIf { it == renewal.getString(R.string.str_close) } }
        app.click(info.renewalText)
        // No new dialog opened: the latest is still the first confirm.
        assertTrue(ShadowDialog.getLatestDialog() === confirm)
        // There is one cancel request in all, and no failure toast.
        assertEquals(1, app.server.requests.count { it.startsWith("/api/v1/user/subscribe/cancel") })
        assertFalse(ShadowToast.showedToast(renewal.getString(R.string.str_renewal_cancel_failed)))
        // back on the VIP page, the renewal entry is gone
        status.pause().resume()
        app.awaitUntil { renewalArea.takeIf { !it.isShown } }
        // page 1: the paid order's record
        app.click(renewal.mBinding.radioGroup.getChildAt(1))
        // The records live in a RecyclerView somewhere inside the fragment's view. The wait ends
        // when it holds exactly one row.
        val records = app.awaitUntil { renewal.shown<PayMethodFragment>().view?.let { findRecycler(it) }?.takeIf { it.childCount == 1 } }
        assertTrue(texts(records.getChildAt(0)).contains("Alipay"))
        // the pay SDK's own pages, public calls the app never makes, show the same
        PaySdk.openSubscribeInfoPage(renewal, intArrayOf(PaySdk.PAY_CHANNEL_ALI))
        val sdkInfo = app.follow(renewal, SubInfoActivity::class.java)
        app.awaitUntil { sdkInfo.requireViewById<TextView>(R.id.pay_channel).text.takeIf { it == PaySdk.getPayChannelAppName(1) } }
        assertFalse(sdkInfo.requireViewById<View>(R.id.cancel_sub).isEnabled)
        PaySdk.openSubscribeRecordPage(renewal)
        @Suppress("UNCHECKED_CAST")
        val sdkRecords = app.follow(renewal, Class.forName("com.tools.pay.ui.SubRecordActivity") as Class<Activity>)
        app.awaitUntil { sdkRecords.requireViewById<RecyclerView>(R.id.recycler_view).getChildAt(0)?.takeIf { "Alipay" in texts(it) } }
    }

    @Test
    fun planTwoShowsWhenTheServerNamesIt() {
        // Mapping this plan code to "PLAN2" makes the paywall show SubscribePlanFragment.
        app.server.planCodes["UKNDILARZM"] = "PLAN2"
        val main = app.openMain().get()
        vipCard(main)
        val paywall = app.follow(main, SubMultiProductsActivity::class.java)
        val plan = paywall.shown<SubscribePlanFragment>()
        // the screen shows its first card, the others below it
        assertEquals("7 days", cards(plan, 1).first().second)
    }

    @Test
    fun aRecreatedPaywallKeepsOnePlanPage() {
        val main = app.openMain().get()
        val paywall = Robolectric.buildActivity(SubMultiProductsActivity::class.java, Intent(main, SubMultiProductsActivity::class.java)).setup()
        // After recreation, the restored fragment must not be joined by a newly added one.
        assertEquals(1, fragments(paywall.recreate().get()).filterIsInstance<MultiProductsFragment>().size)
    }

    /**
     * This searches depth-first, and the first RecyclerView found wins.
     */
    private fun findRecycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> view.children.firstNotNullOfOrNull { findRecycler(it) }
        else -> null
    }

    /**
     * This gathers all text in the view's subtree, depth-first in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }
}
