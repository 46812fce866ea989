package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.google.android.material.tabs.TabLayout
import com.raltevo.simple.module.complaint.ComplaintActivity
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import com.raltevo.simple.module.renewal.RenewalManagerActivity
import com.raltevo.simple.module.setting.AboutUsActivity
import com.raltevo.simple.module.setting.ExperiencePlanActivity
import com.raltevo.simple.module.setting.LogoutActivity
import com.raltevo.simple.module.setting.WebClientActivity
import com.raltevo.simple.module.vip.VipStatusActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.base.subscribe.module.web.WebClientActivity as KitWebClientActivity

/** From the launcher, home page 2 (settings), the about page started by its Intent, complaint, web pages. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {

    private lateinit var app: Launcher
    private lateinit var main: MainActivity
    private lateinit var page: FragmentSettingBinding

    @Before
    fun install() {
        app = Launcher()
    }

    @After
    fun stop() = app.stop()

    /** Home page 2 of [screen], once its card shows the pay SDK's user as [vip] or not. */
    private fun openSettings(vip: Boolean = false, screen: MainActivity = app.openMain().get()) {
        main = screen
        main.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(2)!!.select()
        app.idle()
        // single() fails on zero or two fragments, and binding is only set once the view exists,
        // hence the idle first.
        page = main.supportFragmentManager.fragments.filterIsInstance<AboutFragment>().single().binding!!
        awaitText(page.vipButtonText, if (vip) R.string.vip_member else R.string.upgrade_vip)
        // Drains the screens started so far, so later checks see only starts caused by their own
        // click.
        started(main)
    }

    private fun click(view: View?) {
        // Runs pending main-thread work from the previous step before the click lands.
        app.idleFor(1000)
        view!!.performClick()
    }

    private fun awaitText(view: TextView, id: Int) = awaitText(view, main.getString(id))

    private fun awaitText(view: TextView, text: String) = app.awaitUntil { view.takeIf { it.text.toString() == text } }

    private fun awaitToast(text: String) = app.awaitUntil { ShadowToast.showedToast(text).takeIf { it } }

    /**
     * Each call consumes the started intents, so a second call lists only newer ones.
     */
    private fun started(from: Activity) = generateSequence { shadowOf(from).nextStartedActivity }.map { it.component?.className }.toList()

    private fun requests(path: String) = app.server.requests.count { it.startsWith(path) }

    /** The url that the web view of the page [web] loaded. */
    private fun loaded(web: Activity): String? = generateSequence(listOf(web.window.decorView)) { views ->
        views.flatMap { (it as? ViewGroup)?.children ?: emptySequence() }.takeIf { it.isNotEmpty() }
    }.flatten().filterIsInstance<WebView>().firstOrNull()?.let { shadowOf(it).lastLoadedUrl }

    /** The about page, started by its Intent (nothing in the app opens it). */
    private fun about() = Robolectric.buildActivity(AboutUsActivity::class.java).setup()

    @Test
    fun loggedOutUnpaidUserRowsAndPlaySettings() {
        openSettings()
        // the VIP card's texts and its upgrade button show
        assertTrue(listOf(page.vipTitleText, page.vipDescText, page.vipButtonText).all { app.seen(it) })
        // the profile names the device's user (no nickname: its name)
        assertTrue(page.nicknameText.text.toString().startsWith("user_"))
        assertEquals(main.getString(R.string.vip_renewal), page.accountStatusText.text.toString())
        assertEquals(View.GONE, page.vipBadgeImage.visibility)
        // contact us shows what /contact_us/info answered when the page opened
        app.awaitUntil { main.supportFragmentManager.fragments.filterIsInstance<AboutFragment>().single().onlineServiceTime }
        click(page.contactLayout)
        val contact = ShadowDialog.getLatestDialog() as PhoneInfoDialog
        assertEquals("400-000-0000", contact.requireViewById<TextView>(R.id.phone_dialog_phone).text.toString())
        assertEquals("9:00-18:00", contact.requireViewById<TextView>(R.id.phone_dialog_time).text.toString())
        click(page.renewalLayout)
        awaitToast(main.getString(R.string.string_7f1101ef))
        click(page.vipCenterLayout)
        assertEquals(listOf(SubMultiProductsActivity::class.java.name), started(main))
        assertEquals(View.GONE, page.languageLayout.visibility)
        assertEquals(View.GONE, page.payTypeLayout.visibility)
        assertEquals(View.GONE, page.debugLayout.visibility)
        // play settings: the voice page reads auto-play, the audio player the speed
        val prefs = SettingsStore.getInstance().getPrefs()
        click(page.autoPlaySwitch)
        click(page.recommendSwitch)
        assertTrue(prefs.getBoolean("key_is_auto_play", false) && page.autoPlaySwitch.isSelected)
        assertFalse(prefs.getBoolean("settingRecommendTag", true) || page.recommendSwitch.isSelected)
        val bar = page.speedSeekBar
        val y = bar.height / 2f
        // Presses at half the width and drags to 90%: 0.9 of six sections is 5.4, which snaps to 5
        // or 6, that is 1.75 or 2.0.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to bar.width / 2f, MotionEvent.ACTION_MOVE to bar.width * 0.9f,
                MotionEvent.ACTION_UP to bar.width * 0.9f)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
        }
        // 0.5..2.0 in six sections of 0.25: the speed snaps to one
        val speed = prefs.getFloat("key_play_speed", 1.0f)
        // A multiple of 0.25 times 4 is whole, for example 1.75 * 4 = 7; the message carries the
        // value on failure.
        assertTrue("$speed", speed > 1.5f && speed * 4 == Math.round(speed * 4).toFloat())
    }

    @Test
    fun vipUserByTheTestsOwnCallSeesTheVipCard() {
        app.server.vip = true
        openSettings(vip = true)
        assertEquals(View.VISIBLE, page.vipBadgeImage.visibility)
        assertEquals(View.GONE, page.accountStatusText.visibility)
        click(page.vipCenterLayout)
        assertEquals(listOf(VipStatusActivity::class.java.name), started(main))
        // not renewing: the renewal row tells so
        click(page.renewalLayout)
        awaitToast(main.getString(R.string.string_7f1101ef))
    }

    @Test
    fun aRenewingVipsRenewalRowOpensRenewalManagement() {
        openSettings()
        // from the card's paywall the user orders the monthly subscription with Alipay, logging in on the way
        click(page.vipCenterLayout)
        val paywall = app.follow(main, SubMultiProductsActivity::class.java)
        // The fragment is created before its products arrive; wait until one is selected.
        val plan = app.awaitUntil { paywall.supportFragmentManager.all().filterIsInstance<MultiProductsFragment>().firstOrNull()?.takeIf { it.curSelectedProduct != null } }
        assertTrue(plan.curSelectedProduct!!.isSubProduct())
        click(plan.requireView().requireViewById(R.id.multi_pay_radio_second))
        click(plan.requireView().requireViewById(R.id.sub_bt_pay))
        // The confirm dialog is a child fragment added after the pay click, so it has to be
        // awaited.
        click(app.awaitUntil { plan.childFragmentManager.fragments.firstOrNull { it is ProtocolDialog }?.view?.requireViewById<View>(R.id.sub_confirm) })
        app.logIn(paywall)
        awaitToast(paywall.getString(R.string.sub_str_vip_pay_cancel))
        // the test's own call: the user has paid and the order renews; the app learns it when it starts again
        app.server.vip = true
        openSettings(vip = true, screen = app.reopen())
        assertEquals(View.GONE, page.accountStatusText.visibility)
        click(page.renewalLayout)
        val renewal = app.follow(main, RenewalManagerActivity::class.java)
        // its VIP tag and back button show their images
        assertTrue(listOf(renewal.mBinding.ivSubVipTag, renewal.mBinding.backButton).all { app.seen(it) && it.drawable != null })
        // the header names the user as the settings page does (no nickname: its name); the two tabs are labelled
        val header = renewal.mBinding
        assertEquals(page.nicknameText.text.toString(), header.personName.text.toString())
        val tabs = header.radioGroup.children.map { it as TextView }.toList()
        assertEquals(listOf(R.string.renewal_tab_subscription, R.string.renewal_tab_records).map { renewal.getString(it) }, tabs.map { it.text.toString() })
        assertTrue((tabs + header.personName).all { app.seen(it) })
    }

    @Test
    fun sixTapsOnTheAboutPageVersionReQueryANonVipAndOfferAVipTheRefusedClear() {
        openSettings()
        val about = about().get()
        val version = about.binding!!.versionText!!
        val queries = requests("/api/v1/user/info")
        // Five taps stay under the threshold: the query count must not change.
        repeat(5) { version.performClick() }
        app.idle()
        assertEquals(queries, requests("/api/v1/user/info"))
        // the user paid meanwhile (the test's own call): the sixth tap queries again, and the card follows
        app.server.vip = true
        version.performClick()
        awaitToast("已经是Vip")
        awaitText(page.vipButtonText, R.string.vip_member)
        // six more as a VIP: the tip, then /vip/clear, which the server refuses, so the user stays VIP
        repeat(6) { version.performClick() }
        val tip = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.string_7f110097), tip.findViewById<TextView>(android.R.id.message)!!.text.toString())
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // the clear, the re-query after it and the check after that
        app.awaitUntil { requests("/api/v1/vip/clear").takeIf { it == 1 && requests("/api/v1/user/info") >= queries + 3 } }
        // Real time, unlike idle: lets work outside the main looper finish before the last idle
        // delivers its results.
        Thread.sleep(300)
        app.idle()
        assertTrue(UserManager.isVip())
        // No toast demanding VIP means the refused clear did not drop the privileges.
        assertFalse(ShadowToast.showedToast(main.getString(R.string.privilege_function_need_vip)))
        assertEquals(main.getString(R.string.vip_member), page.vipButtonText.text.toString())
    }

    @Test
    fun aboutPageOpensItsWebPagesAndTheExperiencePlanAndRemovesTheAccount() {
        openSettings()
        // a paid account (the test's own call) logs in: the card follows
        app.server.vip = true
        app.logIn(app.holdToTalk(main))
        awaitText(page.vipButtonText, R.string.vip_member)
        val aboutPage = about()
        val about = aboutPage.get()
        val rows = about.binding!!
        // Each row paired with the string resource of the url its web page must load.
        val pages = listOf(rows.aboutUsLink to R.string.privacy_policy_url, rows.openWebPage to R.string.url_team,
            rows.webLink to R.string.ts_user_url, rows.cameraResult to R.string.url_app_guide)
        for ((row, url) in pages) {
            click(row)
            val web = app.follow(about, WebClientActivity::class.java)
            assertEquals(about.getString(url), loaded(web))
            assertFalse(web.isFinishing)
        }
        // without a url the page closes
        assertTrue(Robolectric.buildActivity(WebClientActivity::class.java).setup().get().isFinishing)
        // experience plan: the switch is stored and shown again; the first image closes the page
        click(rows.experiencePlan)
        val plan = app.follow(about, ExperiencePlanActivity::class.java)
        // the page shows its title, the switch's label and what the switch does
        for ((id, text) in listOf(R.id.experienceTitle to R.string.str_experience_plan_title,
                R.id.experienceJoin to R.string.str_experience_plan_join, R.id.experienceHint to R.string.str_experience_plan_hint)) {
            app.assertShows(plan.getString(text), plan.requireViewById(id))
        }
        assertTrue(app.seen(plan.binding!!.imageSecond))
        assertFalse(plan.binding!!.imageSecond.isSelected)
        plan.binding!!.imageSecond.performClick()
        assertTrue(SettingsStore.getInstance().getPrefs().getBoolean("key_experience_plan", false))
        // A fresh page must read the stored choice back, not keep it in memory.
        val again = Robolectric.buildActivity(ExperiencePlanActivity::class.java).setup().get()
        assertTrue(again.binding!!.imageSecond.isSelected)
        click(again.binding!!.imageFirst)
        assertTrue(again.isFinishing)
        // account removal (shown to a logged-in user): the agreement ticked, Confirm applies for it, then logs out
        assertEquals(View.VISIBLE, rows.cameraState!!.visibility)
        click(rows.cameraState)
        val logout = app.follow(about, LogoutActivity::class.java)
        app.assertShows(logout.getString(R.string.str_logout_agreement), logout.binding!!.subtitleView)
        // the tick shows whether the user agreed
        val tick = logout.binding!!.subtitleView.compoundDrawablesRelative[0]
        // The drawable's current state picture; a different instance after the tap means its state
        // changed.
        val unticked = tick.current
        logout.binding!!.subtitleView.performClick()
        assertNotSame(unticked, tick.current)
        click(logout.binding!!.titleView)
        app.awaitUntil { logout.isFinishing.takeIf { it } }
        assertEquals(1, requests("/api/v1/user/cancel"))
        assertFalse(UserManager.isLogin())
        // Pausing and resuming makes the page re-read the login state, which hides the removal
        // row.
        aboutPage.pause().resume()
        app.idle()
        assertEquals(View.GONE, rows.cameraState!!.visibility)
    }

    @Test
    fun complaintRefusesEmptyTextAndSubmitsTypedTextWithAnImage() {
        openSettings()
        click(page.complaintLayout)
        val complaint = app.follow(main, ComplaintActivity::class.java)
        val content = complaint.requireViewById<EditText>(R.id.complaint_content)
        // the content box stands on the screen
        val box = complaint.requireViewById<View>(R.id.contentBox)
        // A laid-out box that ends inside the window, not pushed below it.
        assertTrue(box.height > 0 && box.bottom <= complaint.window.decorView.height)
        // Whitespace only counts as empty text.
        content.setText("   ")
        click(complaint.requireViewById(R.id.complaint_submit))
        awaitToast(complaint.getString(R.string.complaint_content_empty))
        assertFalse(complaint.isFinishing)
        // an image from the album
        val image = complaint.requireViewById<android.widget.ImageView>(R.id.complaint_image)
        val before = image.drawable
        click(image)
        val pick = shadowOf(complaint).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // An app drawable serves as the picked photo, so the image view has real content to
        // decode.
        val photo = Uri.parse("android.resource://${complaint.packageName}/${R.drawable.icon_ts_person}")
        shadowOf(complaint).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertNotEquals(before, image.drawable)
        content.setText("  the translation was wrong  ")
        click(complaint.requireViewById(R.id.complaint_submit))
        // A dialog stays up while the submission is in flight.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        app.awaitUntil { complaint.isFinishing.takeIf { it } }
        assertEquals(complaint.getString(R.string.string_7f11022f), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun agreementLinksOpenTheKitAndPhoneLoginWebPages() {
        openSettings()
        // logged out, the profile row opens the kit's login page, whose agreement links open the kit's web page
        click(page.profileLayout)
        val login = app.follow(main, ALiLoginActivity::class.java)
        val terms = login.viewBinding.tvLoginBottomInfo
        for (span in (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java)) {
            span.onClick(terms)
            val web = app.follow(login, KitWebClientActivity::class.java)
            // The url must be one of the two agreement urls and not empty; the message shows it on
            // failure.
            assertTrue(web.url, web.url in listOf(login.privacyUrl, login.userProtocolUrl) && web.url.isNotEmpty())
            assertEquals(web.url, loaded(web))
        }
        // the SMS login page's agreement links open the phone login's web page
        val sms = app.follow(app.holdToTalk(main), PlNoteLoginActivity::class.java)
        val agree = app.awaitUntil { sms.page<PlPhoneInputFrag>()?.binding }.agreeInfo
        val links = (agree.text as Spanned).getSpans(0, agree.text.length, ClickableSpan::class.java)
        // Two links; the first must open the privacy policy.
        assertEquals(2, links.size)
        links.first().onClick(agree)
        val web = app.follow(sms, PhoneLoginWebClientActivity::class.java)
        assertEquals(main.getString(R.string.privacy_policy_url), loaded(web))
        assertTrue(Robolectric.buildActivity(PhoneLoginWebClientActivity::class.java).setup().get().isFinishing)
    }
}
