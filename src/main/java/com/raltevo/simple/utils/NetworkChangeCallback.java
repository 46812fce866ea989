/*
 * Receives ConnectivityManager network callbacks and keeps the result in the status and
 * networkType fields of a shared NetChangeObserver. onAvailable classifies the new network as
 * Wi-Fi, cellular or none. When that type differs from the stored one, it posts a NetworkDelayTask
 * one second later: code 0 when coming from no network, code 1 when switching type. It then
 * records STATUS_OK. onLost posts a DispatchRunnable one second later under the token
 * "NetChangeObserver2" unless the stored type is already NETWORK_NO. The other callbacks only log.
 */
package com.raltevo.simple.utils;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.os.HandlerCompat;

import com.raltevo.simple.DispatchRunnable;
import com.raltevo.simple.MainHandlerHolder;
import com.raltevo.simple.NetworkDelayTask;

public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetChangeObserver observer;

    public NetworkChangeCallback(NetChangeObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        observer.log("onAvailable()");

        // Without a ConnectivityManager the capabilities cannot be read, so the callback stops
        // before changing any observer state.
        if (observer.connectivityManager == null) {
            return;
        }

        NetworkCapabilities networkCapabilities = observer.connectivityManager.getNetworkCapabilities(network);
        if (networkCapabilities == null) {
            return;
        }

        NetChangeObserver.NetworkType networkType;
        // Wi-Fi is tested first, so a network that reports both Wi-Fi and cellular transports
        // counts as Wi-Fi.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            networkType = NetChangeObserver.NetworkType.NETWORK_WIFI;
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            networkType = NetChangeObserver.NetworkType.NETWORK_MOBILE;
        } else {
            networkType = NetChangeObserver.NetworkType.NETWORK_NO;
        }
        final Handler handler = MainHandlerHolder.handler;
        // Removes anything posted with this token, which is the delayed onLost dispatch, so a
        // network that returns within that second cancels the pending lost notice.
        handler.removeCallbacksAndMessages("NetChangeObserver2");

        // An unchanged type returns here, before status is set, so neither a notice nor a state
        // change happens.
        if (observer.networkType == networkType) {
            return;
        }

        if (NetChangeObserver.ConnectionStatus.STATUS_NO == observer.status) {
            observer.log("从无网到有网");

            if (observer.listener != null) {
                // Code 0 marks the change from no network to a network, delivered one second later
                // on the main handler.
                handler.postDelayed(new NetworkDelayTask(this, networkType, 0), 1000);
            }
        } else if (observer.status == NetChangeObserver.ConnectionStatus.STATUS_INIT) {
            // 不发送通知
        } else {
            observer.log("之前就有网络，切换网络类型了 mLastStatus = " + observer.status);

            if (observer.listener != null) {
                // Code 1 marks a switch between network types while already connected.
                handler.postDelayed(new NetworkDelayTask(this, networkType, 1), 1000);
            }
        }


        // Reached for every new type, including the STATUS_INIT case that sends no notice, so
        // later callbacks compare against this status and type.
        observer.status = NetChangeObserver.ConnectionStatus.STATUS_OK;
        observer.networkType = networkType;
    }


    @Override
    public void onBlockedStatusChanged(@NonNull Network network, boolean blocked) {
        super.onBlockedStatusChanged(network, blocked);
        observer.log("onBlockedStatusChanged() blocked = " + blocked);
    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
    }

    @Override
    public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);
        observer.log("linkProperties =" + linkProperties);
    }

    @Override
    public void onLosing(@NonNull Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        observer.log("onLosing() maxMsToLive = " + maxMsToLive);
    }

    /**
     * 网络断开时回调，延迟一秒后分发断网通知
     */
    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        observer.log("net is onLost");

        // 已经断开了，none网络
        if (observer.networkType == NetChangeObserver.NetworkType.NETWORK_NO) {
            return;
        }

        // 清除老的可能的任务
        MainHandlerHolder.handler.removeCallbacksAndMessages("NetChangeObserver2");
        // Uses the same token that onAvailable removes, which lets a reconnect inside the
        // one-second delay cancel it; the runnable gets this callback to reach the observer.
        HandlerCompat.postDelayed(MainHandlerHolder.handler, new DispatchRunnable(this), "NetChangeObserver2", 1000);
    }


    @Override
    public void onUnavailable() {
        super.onUnavailable();

        observer.log(" onUnavailable() = ");
    }
}
