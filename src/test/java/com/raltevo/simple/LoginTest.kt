package com.raltevo.simple

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.raltevo.simple.login.AliLoginActivity
import com.raltevo.simple.module.bind.BindAccountActivity
import com.raltevo.simple.module.setting.LogoutActivity
import com.raltevo.simple.module.voice.VoiceTranslationActivity
import com.tools.pay.platform.RealWXEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast

/** From the launcher, logging in by SMS code, Alipay, Huawei and WeChat; bind account; account removal. */
@RunWith(AndroidJUnit4::class)
class LoginTest {

    private lateinit var app: Launcher
    private lateinit var main: MainActivity

    @Before
    fun install() {
        // Each test gets its own Launcher, and JUnit runs stop() in @After even when the test
        // fails.
        app = Launcher()
    }

    @After
    fun stop() = app.stop()

    /** The voice tab's hold-to-talk button asks a logged-out user to log in first. */
    private fun holdToTalk(huawei: Boolean = false): VoiceTranslationActivity {
        // This is set before the main screen is built, so the login pages opened from it see a
        // Huawei device. Robolectric resets the manufacturer between tests.
        if (huawei) ShadowBuild.setManufacturer("HUAWEI")
        main = app.openMain().get()
        return app.holdToTalk(main)
    }

    /** The settings page's profile row, and the screen it opens. */
    private fun <T : Activity> openProfile(screen: Class<T>): T {
        // Advance the clock a second so this tap is not ignored as too close to the previous one.
        // One test opens the profile twice.
        app.idleFor(1000)
        main.findViewById<View>(R.id.profileLayout)!!.performClick()
        return app.follow(main, screen)
    }

    /** The screens started since the last look. */
    private fun started() = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()

    /**
     * awaitUntil waits for a non-null value. takeIf turns "not shown yet" into null, which keeps
     * it waiting.
     */
    private fun awaitToast(id: Int) = app.awaitUntil { ShadowToast.showedToast(main.getString(id)).takeIf { it } }

    @Test
    fun smsCodeLogsInAfterAWrongOneAndTheProfileThenOpensBindAccount() {
        val sms = app.follow(holdToTalk(), PlNoteLoginActivity::class.java)
        val codePage = app.requestCode(sms, PHONE)
        val code = app.server.phoneLogin.codeFor(PHONE)!!
        // This code is sure to be wrong: "000000", or "111111" when the server's code happens to
        // be "000000".
        app.enterCode(codePage, if (code == "000000") "111111" else "000000")
        // A wrong code ends in the network error toast, and the user stays logged out.
        awaitToast(R.string.network_error)
        assertFalse(UserManager.isLogin())
        app.enterCode(codePage, code)
        app.awaitUntil { UserManager.isLogin().takeIf { it } }
        // logged in, the profile row opens the bind account page: back closes it, bind starts the Alipay login
        val closed = openProfile(BindAccountActivity::class.java)
        for ((view, text) in listOf(closed.binding!!.titleView to R.string.str_account_bind_title, closed.binding!!.bindView to R.string.str_login_ali)) {
            app.assertShows(closed.getString(text), view)
        }
        closed.binding!!.closeView.performClick()
        assertTrue(closed.isFinishing)
        // started() drains the queue of started screens, so the check after the bind tap sees only
        // what that tap started.
        assertFalse(AliLoginActivity::class.java.name in started())
        val bind = openProfile(BindAccountActivity::class.java)
        bind.binding!!.bindView.performClick()
        assertTrue(AliLoginActivity::class.java.name in started())
    }

    @Test
    fun earlyResendIsRefusedAndHuaweiAnswersNotSignedIn() {
        val voice = holdToTalk(huawei = true)
        val sms = app.follow(voice, PlNoteLoginActivity::class.java)
        app.requestCode(sms, PHONE).binding!!.ivClose.performClick()
        // back on the number page, a second code inside the interval is refused
        val input = app.awaitUntil { sms.page<PlPhoneInputFrag>()?.binding }
        input.etInputPhone.setText(PHONE)
        input.btnGetPhone.performClick()
        awaitToast(com.callaren.phonelogin.R.string.str_pl_verify_time_space_short_text)
        // Huawei: no Huawei ID is signed in, so its sign-in page opens and answers without an account
        assertEquals(View.VISIBLE, input.llGoHwLogin!!.visibility)
        input.llGoHwLogin!!.performClick()
        // The sign-in is started for a result from the voice screen. Answering RESULT_OK with an
        // empty Intent carries no account.
        val signIn = app.awaitUntil { shadowOf(voice).nextStartedActivityForResult }
        shadowOf(voice).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        awaitToast(R.string.network_error)
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun profileRowOpensTheAlipayLoginWhichAnswersCancelled() {
        main = app.openMain().get()
        val login = openProfile(ALiLoginActivity::class.java)
        val terms = login.viewBinding.tvLoginBottomInfo.text.toString()
        assertTrue(terms, terms.contains(login.getString(R.string.str_privacy_policy)) && terms.contains(login.getString(R.string.str_user_protocol)))
        // the login button's word
        app.assertShows(login.getString(R.string.str_login_ali), login.viewBinding.flAliLogin.getChildAt(0) as TextView)
        // the app's name and logo, the back button, and an agreement tick that shows whether it is ticked
        assertEquals(login.getString(R.string.app_name), login.viewBinding.appName.text.toString())
        assertTrue(listOf(login.viewBinding.appName, login.viewBinding.cbProtocol).all { app.seen(it) })
        assertTrue(listOf(login.viewBinding.ivAppLaunch, login.viewBinding.back).all { app.seen(it) && it.drawable != null })
        // Drawable.current is the drawable shown for the present state. A different object after
        // the click means the tick's look changed.
        val unticked = login.viewBinding.cbProtocol.background.current
        login.viewBinding.cbProtocol.performClick()
        assertNotSame(unticked, login.viewBinding.cbProtocol.background.current)
        login.viewBinding.flAliLogin.performClick()
        awaitToast(R.string.str_login_fail)
        // The failure comes after the app asked the server for Alipay auth parameters.
        assertTrue(app.server.requests.any { it.startsWith("/api/v1/user/ali/auth/param") })
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun weChatAnswersAtTheManifestCallbackNamesReachThePaySdkReceiver() {
        main = app.openMain().get()
        val context = ApplicationProvider.getApplicationContext<Application>()
        // WeChat answers auth at <package>.wxapi.WXEntryActivity and pay at .wxapi.WXPayEntryActivity
        for (name in listOf(".wxapi.WXEntryActivity", ".wxapi.WXPayEntryActivity")) {
            val answer = Intent().setClassName(context.packageName, context.packageName + name)
            // targetActivity is set only on an activity alias, so both answer names must be
            // aliases of RealWXEntryActivity.
            val target = context.packageManager.resolveActivity(answer, 0)!!.activityInfo
            assertEquals(RealWXEntryActivity::class.java.name, target.targetActivity)
            // These must be exported, because the WeChat app starts them from outside this app.
            assertTrue(target.exported)
            // the pay SDK's receiver starts from the answer (without a WeChat app id it has no API to hand it to)
            Robolectric.buildActivity(RealWXEntryActivity::class.java, answer).setup()
        }
    }

    @Test
    fun accountRemovalSignsOutAndAFailedRemovalKeepsThePage() {
        app.logIn(holdToTalk())
        // the account removal page works when started by its Intent (the about page that opens it has no entry)
        val page = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        val confirm = page.binding!!.titleView
        // The confirm button stays disabled until the subtitle is tapped.
        assertFalse(confirm.isEnabled)
        page.binding!!.subtitleView.performClick()
        assertTrue(confirm.isEnabled)
        // a failed removal request: the error, and no logout
        val logouts = { app.server.requests.count { it.startsWith("/api/v1/user/logout") } }
        val before = logouts()
        app.server.failing += "/api/v1/user/cancel"
        confirm.performClick()
        awaitToast(R.string.request_failed)
        assertTrue(UserManager.isLogin())
        assertFalse(page.isFinishing)
        assertEquals(before, logouts())
        app.server.failing.clear()
        // With the failure cleared, wait a second so the second confirm tap is not taken as a
        // repeat of the first.
        app.idleFor(1000)
        confirm.performClick()
        app.awaitUntil { page.isFinishing.takeIf { it } }
        assertFalse(UserManager.isLogin())
    }

    private companion object {
        const val PHONE = "13800138000"
    }
}
