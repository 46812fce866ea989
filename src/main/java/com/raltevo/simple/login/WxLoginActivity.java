/*
 * Hosts the login screen: Launcher.launch either shows a privacy dialog or starts this activity,
 * initView builds the consent text with two clickable spans and attaches the click handlers, and
 * startLogin checks the network before launching one login job through the shared LoginState.
 * initView puts loginListener into LoginState.listener, so callbacks from the running request
 * drive the loading dialog, toasts and finishing. onDestroy clears that listener and the
 * in-progress flag. The loading dialog is built lazily on the first getLoginDialog call and reused
 * after that.
 */
package com.raltevo.simple.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.raltevo.simple.ActivityNavigator;
import com.raltevo.simple.ActivityWxLoginBinding;
import com.raltevo.simple.BackClickAction;
import com.raltevo.simple.BaseBindingActivity;
import com.raltevo.simple.ConstructorMarker;
import com.raltevo.simple.CoroutineJob;
import com.raltevo.simple.CoroutineScopes;
import com.raltevo.simple.EventDispatcher;
import com.raltevo.simple.FrameClickAction;
import com.raltevo.simple.FunctionLambda;
import com.raltevo.simple.InsetsListener;
import com.raltevo.simple.LazyFactory;
import com.raltevo.simple.LazyValue;
import com.raltevo.simple.LoginAction;
import com.raltevo.simple.LoginDialog;
import com.raltevo.simple.LoginListener;
import com.raltevo.simple.LoginRequest;
import com.raltevo.simple.LoginState;
import com.raltevo.simple.NetworkConfig;
import com.raltevo.simple.NetworkUtils;
import com.raltevo.simple.NullChecks;
import com.raltevo.simple.PrivacyDialog;
import com.raltevo.simple.ProtocolClickListener;
import com.raltevo.simple.R;
import com.raltevo.simple.ShowDialogAction;
import com.raltevo.simple.SpanBuilder;
import com.raltevo.simple.StringUtils;
import com.raltevo.simple.ToastUtils;
import com.raltevo.simple.UserSession;
import com.raltevo.simple.ViewClickUtils;
import com.raltevo.simple.ZeroArgFunction;
import com.raltevo.simple.event.MsgEvent;

import java.util.Objects;

public final class WxLoginActivity extends BaseBindingActivity<ActivityWxLoginBinding> {

    /**
     * Holds no state, so one static instance serves every caller.
     */
    public static final Launcher launcher = new Launcher(null);
    /**
     * Built on the first getValue through LoginDialogFactory, then the same dialog is returned on
     * every later call.
     */
    public final LazyValue dialog = LazyFactory.create(new LoginDialogFactory());
    /**
     * Assigned once in the constructor and handed to LoginState in initView, where the active
     * login request reports to it.
     */
    public final LoginListener loginListener;

    /**
     * Supplies the lazy dialog value, using this activity instance as the dialog's context.
     */
    final class LoginDialogFactory extends FunctionLambda implements ZeroArgFunction {
        LoginDialogFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new LoginDialog(WxLoginActivity.this);
        }
    }

    public static final class Launcher {

        public Launcher(ConstructorMarker constructorMarker) {
          
        }

        /**
         * A null context does nothing. When the session still wants the privacy dialog, the
         * activity is not started here; PrivacyConfirmListener receives the context to continue
         * from that dialog.
         */
        public final void launch(Context activity) {
            if (activity != null) {
                UserSession userSession = UserSession.INSTANCE;
                if (UserSession.getInstance().shouldShowPrivacyDialog()) {
                    new PrivacyDialog(activity, new PrivacyConfirmListener(activity)).show();
                } else {
                    ActivityNavigator.start(activity, WxLoginActivity.class);
                }
            }
        }
    }

    /**
     * Base for the privacy and protocol spans: it keeps the default link drawing but replaces the
     * colour, removes the underline and clears any shadow layer.
     */
    public static abstract class LinkSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            NullChecks.checkParameter(ds, "ds");
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#00ADCC"));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }

    }

    public WxLoginActivity() {
        super(R.layout.activity_wx_login);
        this.loginListener = new LoginListener() {
            @Override
            public void onLoginSuccess() {
                ToastUtils.show(R.string.ts_login_suc);
                EventDispatcher.getDefault().post(new MsgEvent(5, null, 2, null));
                Activity activity = WxLoginActivity.this;
                // finish is skipped when the activity is already finishing or destroyed, so a late
                // success only shows the toast and posts the event.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.finish();
            }

            @Override
            public void onDismissLoading() {
                WxLoginActivity activity = WxLoginActivity.this;
                // No dialog call is made on a finishing or destroyed activity, and the isShowing
                // check keeps dismiss from running on a hidden dialog.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                Launcher launcher2 = WxLoginActivity.launcher;
                if (activity.getLoginDialog().isShowing()) {
                    activity.getLoginDialog().dismiss();
                }
            }

            @Override
            public void onShowLoading() {
                WxLoginActivity activity = WxLoginActivity.this;
                Launcher launcher2 = WxLoginActivity.launcher;
                // Repeated show requests are ignored while the dialog is already up.
                if (activity.getLoginDialog().isShowing()) {
                    return;
                }
                activity.getLoginDialog().show();
            }

            @Override
            public void onLoginFailed(int errorCode) {
                // errorCode is not read; every failure shows the same toast and leaves the screen
                // open for another try.
                ToastUtils.show(R.string.ts_login_fail);
            }
        };
    }

    /**
     * Static and given the activity explicitly. With no network it shows a toast and returns
     * before any dialog or shared state changes.
     */
    public static final void startLogin(WxLoginActivity wxLoginActivity) {
        Objects.requireNonNull(wxLoginActivity);
        if (!NetworkUtils.isNetworkAvailable(NetworkConfig.appContext)) {
            ToastUtils.show(R.string.ts_net_error);
            return;
        }
        ShowDialogAction showDialogAction = new ShowDialogAction(wxLoginActivity);
        LoginAction loginAction = new LoginAction(wxLoginActivity);
        // Only one login request runs at a time
        if (!LoginState.isLoggingIn) {
            showDialogAction.invoke();
            // The flag is raised before launch, so a second tap during the request skips this
            // block; onDestroy lowers it again.
            LoginState.isLoggingIn = true;
            // A job still stored from an earlier attempt is cancelled before the new job replaces
            // it, so the two do not run side by side.
            CoroutineJob loginJob = LoginState.loginJob;
            if (loginJob != null) {
                loginJob.cancel(null);
            }
            LoginState.loginJob = CoroutineScopes.launch(LoginState.scope, null, 0,
                    new LoginRequest(loginAction, wxLoginActivity, null), 3, null);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ConstraintLayout backlayout;
        ActivityWxLoginBinding binding = this.binding;
        // Insets go to the container only when the binding and that view exist; each later view
        // access repeats the same null guard.
        if (!(binding == null || (backlayout = binding.container) == null)) {
            ViewCompat.setOnApplyWindowInsetsListener(backlayout, new InsetsListener(backlayout, 0));
        }
        LoginState loginState = LoginState.INSTANCE;
        // Registered before the click handlers below are attached, so a login started from this
        // screen already has a listener.
        LoginState.listener = this.loginListener;
        // The same bracketed strings go into the formatted text and into the searches below, so
        // each span's bounds match the visible title exactly.
        String privacy = SpanBuilder.of('\u300a').append(getString(R.string.ts_privacy_policy)).append('\u300b').toString();
        String protocol = SpanBuilder.of('\u300a').append(getString(R.string.ts_user_protocol_str)).append('\u300b').toString();
        String allStr = getString(R.string.ts_login_info_str, privacy, protocol);
        NullChecks.checkExpressionValue(allStr, "getString(R.string.ts_lo\u2026o_str, privacy, protocol)");
        SpannableString ss = new SpannableString(allStr);
        // Start index of each title in the full text; each span runs from that index for the
        // title's length. For example, a privacy title of 8 chars found at 10 gets a span from 10
        // to 18.
        int p = StringUtils.indexOf(allStr, privacy, 0, false, 6);
        int u = StringUtils.indexOf(allStr, protocol, 0, false, 6);
        ClickableSpan privacySpan = new PrivacySpan(this);
        ClickableSpan protocolSpan = new ProtocolSpan(this);
        ss.setSpan(privacySpan, p, privacy.length() + p, 33);
        ss.setSpan(protocolSpan, u, protocol.length() + u, 33);
        TextView textView = null;

        ActivityWxLoginBinding binding2 = this.binding;
        TextView infoTextView = binding2 != null ? binding2.infoText : null;
        if (infoTextView != null) {
            // A transparent highlight stops a background from flashing when a span is pressed.
            infoTextView.setHighlightColor(ContextCompat.getColor(this, R.color.ts_transparent_color));
        }
        ActivityWxLoginBinding binding3 = this.binding;
        if (binding3 != null) {
            textView = binding3.infoText;
        }
        if (textView != null) {
            textView.setText(ss);
        }
        ActivityWxLoginBinding binding4 = this.binding;
        TextView textView2 = binding4 != null ? binding4.infoText : null;
        if (textView2 != null) {
            // LinkMovementMethod routes taps inside the text to the ClickableSpans; without it the
            // spans are drawn but never receive clicks.
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        ActivityWxLoginBinding binding5 = this.binding;
        AppCompatImageView appCompatImageView = binding5 != null ? binding5.backImage : null;
        if (appCompatImageView != null) {
            ViewClickUtils.onSingleClick(appCompatImageView, 0L, new BackClickAction(this), 1);
        }
        ActivityWxLoginBinding binding6 = this.binding;
        TextView textView3 = binding6 != null ? binding6.infoText : null;
        if (textView3 != null) {
            // A click listener on the whole text is set in addition to the span clicks.
            textView3.setOnClickListener(new ProtocolClickListener(this));
        }
        ActivityWxLoginBinding binding7 = this.binding;
        FrameLayout frameLayout = binding7 != null ? binding7.frameLayout : null;
        if (frameLayout != null) {
            ViewClickUtils.onSafeClick(frameLayout, 0L, new FrameClickAction(this), 1);
        }
    }

    public final LoginDialog getLoginDialog() {
        // The cast holds because the factory only ever returns a LoginDialog.
        return (LoginDialog) this.dialog.getValue();
    }

    @Override
    public void onDestroy() {
        // Reading the dialog here builds it if no loading was ever shown, then dismisses a showing
        // one so it does not outlive the activity.
        if (getLoginDialog().isShowing()) {
            getLoginDialog().dismiss();
        }
        LoginState loginState = LoginState.INSTANCE;
        // Clearing the listener stops a request that ends later from calling back into this
        // destroyed activity, and resetting the flag lets a later startLogin begin a new request.
        LoginState.listener = null;
        LoginState.isLoggingIn = false;
        super.onDestroy();
    }
}
