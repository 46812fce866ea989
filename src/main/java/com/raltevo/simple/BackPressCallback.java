/*
 * Back-press handler whose action depends on which constructor built it. For the login activity it
 * sets result code 0 and finishes the activity. For either phone-login fragment it logs, passes
 * "sms_login" to the login callback if one is set, and finishes the fragment's activity.
 */
package com.raltevo.simple;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.base.subscribe.module.login.ALiLoginActivity;
import com.callaren.phonelogin.PhoneLoginHelper;
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag;
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag;

public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * Set only by the constructors; 1 and 2 both take the default branch, so the two fragment
     * kinds behave the same.
     */
    public final int kind;
    public final Object host;

    public BackPressCallback(ALiLoginActivity host) {
        // Passing true makes the callback enabled from the start, so it catches back presses as
        // soon as it is added.
        super(true);
        kind = 0;
        this.host=host;
    }

    public  BackPressCallback(PlNoSmsFrag host) {
        super(true);
        kind = 1;
        this.host=host;

    }

    /**
     * Kind 2: the same for the phone-number page of the SMS login.
     */
    public BackPressCallback(PlPhoneInputFrag host) {
        super(true);
        kind = 2;
        this.host = host;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0 -> {
                ((ALiLoginActivity) host).setResult(0);
                ((ALiLoginActivity) host).finish();
            }

            // The host must be a Fragment attached to an activity, or requireActivity throws
            // IllegalStateException.
            default -> {
                PhoneLoginHelper2.INSTANCE.logVerbose("PhoneLoginHelper", "inputPhone - handleOnBackPressed");
                BaseLoginHandler phoneLoginHelper = PhoneLoginHelper.INSTANCE.getPlCallback();
                // With no callback set, the activity is still finished.
                if (phoneLoginHelper != null) {
                    phoneLoginHelper.onClose("sms_login");
                }

                ((Fragment) host).requireActivity().finish();
            }
        }
    }
}
