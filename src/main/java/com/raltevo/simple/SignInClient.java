/*
 * Sign-in connection callback that, once its client connects, sends a sign-in request for the
 * configured account over a binder call and passes itself as the callback binder for the reply.
 * The constructor only captures the context, handler, settings and scopes, and it always uses
 * SIGN_IN_BUILDER. client and callbacks are public fields that must be assigned before the
 * connection callbacks fire, since onConnected, onConnectionSuspended and onConnectionFailed cast
 * and use them directly. A failed remote call is turned into a completion posted on the handler
 * instead of being thrown.
 */
package com.raltevo.simple;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

import java.util.Objects;
import java.util.Set;

public final class SignInClient extends SignInCallbacksStub implements ApiClient.ConnectionCallbacks, ApiClient.OnConnectionFailedListener {
    public static final Api.ClientBuilder<? extends SignInApiClient, SignInOptions> SIGN_IN_BUILDER = SignInApi.CLIENT_BUILDER;
    public final Context context;
    public final Handler handler;
    public final com.google.android.gms.common.internal.c settings;
    public final Set<Scope> scopes;
    public SignInApiClient client;
    public ConnectionCallback callbacks;
    public final Api.ClientBuilder<? extends SignInApiClient, SignInOptions> signInBuilder;

    @WorkerThread
    public SignInClient(Context context, Handler handler, @NonNull com.google.android.gms.common.internal.c clientSettings) {
        Api.ClientBuilder<? extends SignInApiClient, SignInOptions> builder = SIGN_IN_BUILDER;
        this.context = context;
        this.handler = handler;
        this.settings = clientSettings;
        this.scopes = clientSettings.a_6;
        this.signInBuilder = builder;
    }

    @Override
    @WorkerThread
    public final void onConnected(@Nullable Bundle bundle) {
        SignInApiClientImpl signInClient = (SignInApiClientImpl) this.client;
        Objects.requireNonNull(signInClient);
        com.google.android.gms.common.internal.g.e(this, "Expecting a valid ISignInCallbacks");
        try {
            Account account = signInClient.clientSettings.a_5;
            // With no account configured, a placeholder account named "<<default account>>" stands
            // in, and only that placeholder name triggers the GoogleSignInAccount lookup below; a
            // real account is sent with null.
            if (account == null) {
                account = new Account("<<default account>>", "com.google");
            }
            GoogleSignInAccount googleAccount;
            if ("<<default account>>".equals(account.name)) {
                googleAccount = com.google.android.gms.auth.api.signin.internal.a.a(signInClient.a_18).b();
            } else {
                googleAccount = null;
            }
            Integer sessionId = signInClient.sessionId;
            // sessionId must already be set; a null value throws a NullPointerException with the
            // message "null reference".
            Objects.requireNonNull(sessionId, "null reference");
            zat accountRequest = new zat(account, sessionId.intValue(), googleAccount);
            SignInService service = (SignInService) signInClient.s();
            zai signInRequest = new zai(1, accountRequest);
            Parcel data = service.obtainData();
            ParcelWriter.writeParcelable(data, signInRequest);
            // Writing this object as a strong binder lets the remote side call back into it when
            // sign-in completes.
            data.writeStrongBinder(this);
            Parcel reply = Parcel.obtain();
            try {
                // Flags 0 makes this a two-way call, and readException rethrows any exception the
                // remote side wrote into the reply.
                service.remote.transact(12, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled whether or not the call throws.
                data.recycle();
                reply.recycle();
            }
        } catch (RemoteException e) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // A RemoteException is reported as a ConnectionResult with code 8 and no
                // resolution, delivered through SignInCompleteRunnable on the handler's thread.
                ConnectionResult connectionResult = new ConnectionResult(8, null);
                zak response = new zak(1, connectionResult, null);
                this.handler.post(new SignInCompleteRunnable(this, response));
            } catch (RemoteException e2) {
                Log.wtf("SignInClientImpl", "ISignInCallbacks#onSignInComplete should be executed from the same process, unexpected RemoteException.", e);
            }
        }
    }

    @Override
    @WorkerThread
    public final void onConnectionSuspended(int cause) {
        ((com.google.android.gms.common.internal.b) this.client).m();
    }

    /**
     * Failures are forwarded unchanged, so callbacks must be a ConnectionCallbackImpl.
     */
    @Override
    @WorkerThread
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        ((ConnectionCallbackImpl) this.callbacks).onFailed(connectionResult);
    }
}
