// Stand-in for the Huawei HMS SDK (hwid account kit): no Huawei ID is signed in, and the sign-in page (which nothing here answers) never
// returns an account.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public final class AccountAuthManager {
    /** Code of every failure: no Huawei ID is signed in. */
    public static final int SIGN_IN_REQUIRED = -1;
    /** Action of the sign-in page intent. */
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";

    private AccountAuthManager() {}

    private static Task<AuthAccount> notSignedIn() {
        return Tasks.fromException(new ApiException(new Status(SIGN_IN_REQUIRED, "not signed in")));
    }

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService() {
            @Override
            public Task<AuthAccount> silentSignIn() {
                return notSignedIn();
            }

            @Override
            public Intent getSignInIntent() {
                return new Intent(ACTION_SIGN_IN);
            }
        };
    }

    /**
     * Ignores data; HMS reads the account that the sign-in page returned.
     */
    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        return notSignedIn();
    }
}
