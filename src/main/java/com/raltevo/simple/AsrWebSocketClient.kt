/*
 * Keeps one OkHttp WebSocket open for speech recognition and reports its events to the registered
 * AsrResponseListener objects. connect() checks the Context and the network, opens the socket and
 * arms a connect timeout. The socket callbacks run on OkHttp threads: each cancels that timeout
 * and posts the listener work through AsrHandler. A failure that was not caused by close() or by
 * the timeout leads to scheduleReconnect, which retries with a growing delay and gives up after
 * five attempts. The state field, manuallyClosed, connectTimedOut and reconnectCount are shared
 * between these paths.
 */
package com.raltevo.simple

import android.content.Context
import android.net.ConnectivityManager
import com.youdao.ydasr.AsrParams
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import com.raltevo.simple.MainHandler as AsrHandler
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.locks.ReentrantLock

class AsrWebSocketClient @JvmOverloads  constructor(
    context: Context,
    var url: String,
    flag: Boolean,
    private var params: AsrParams?
) {

    /**
     * removeListener sets this back to null when the last listener is removed, so every fan-out
     * uses ?. and does nothing when there are no listeners.
     */
    var listeners: ArrayList<AsrResponseListener>? = null

    /**
     * Set by close(). After that, scheduleReconnect returns early and onFailure reports a manual
     * close instead of retrying.
     */
    private var manuallyClosed = false

    private var httpClient: OkHttpClient? = null

    private var request: Request? = null

    /**
     * Incremented by each scheduleReconnect call and reset to 0 in onOpen. It drives both the
     * retry delay and the five-attempt limit.
     */
    private var reconnectCount: Int = 0

    /**
     * Set when the connect timeout fires, so a later onFailure does not schedule a reconnect after
     * the timeout error was already reported. Each new attempt in connect() clears it.
     */
    private var connectTimedOut = false

    private val lock = ReentrantLock()

    var state: Int = -1 // -1idle, 0connecting, 1connected, 2reconnecting
    /**
     * Held weakly so this client does not keep the Context alive. If it has been collected,
     * connect() reports "context lost" and returns.
     */
    private val contextRef = WeakReference(context)
    private var webSocket: WebSocket? = null

    fun removeListener(listener: AsrResponseListener) {
        listeners?.let {
            it.remove(listener)
            if (it.size == 0) {
                listeners = null
            }
        }
    }

    /**
     * Returns false unless a socket exists and state is 1 (connected). A null message while
     * connected fails at message!!.
     */
    fun send(message: ByteString?): Boolean {
        if (this.webSocket != null && this.state == 1) {
            return webSocket!!.send(message!!)
        }
        return false
    }

    /**
     * When offline, a reconnect is scheduled instead of an attempt. When state is already 0 or 1,
     * the call does nothing, so repeated calls do not open a second socket.
     */
    @Synchronized
    fun connect() {
        val context = contextRef.get()
        if (context == null) {
            state = -1
            AsrHandler.post(Runnable {
                listeners?.forEach {
                    it.onError("context lost")
                }
            })
            return
        }
        val activeNetworkInfo = (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            scheduleReconnect()
            return
        }
        if (this.state != 0 && this.state != 1) {
            state = 0
            connectTimedOut = false
            // The client is built once and reused. With retryOnConnectionFailure(false), a failure
            // reaches onFailure and this class's own backoff instead of being retried inside
            // OkHttp.
            var okHttpClient = httpClient
            if (okHttpClient == null) {
                okHttpClient = OkHttpClient.Builder()
                    .retryOnConnectionFailure(false).build()
                httpClient = okHttpClient
            }
            this.request = Request.Builder().url(this.url)
                .build()
            // Cancels calls still queued or running on the client's dispatcher before the new
            // socket is started.
            okHttpClient.dispatcher.cancelAll()
            try {
                // If the thread is interrupted, no socket is created and the exception is
                // swallowed. The timeout posted below then reports the failure.
                lock.lockInterruptibly()
                try {
                    this.webSocket = okHttpClient.newWebSocket(this.request!!, this.socketListener)
                } finally {
                    lock.unlock()
                }
            } catch (e: Throwable) {
                // ignored; the connect timeout below still applies
            }
            // Example: with params null, the timeout is 10000 ms.
            val timeout = if (params != null) params!!.connectTimeout else 10000L
            AsrHandler.postDelayed(connectTimeoutRunnable, timeout)
        }
    }

    /**
     * Closes the socket on purpose: no reconnect or timeout follows, and the socket listener
     * reports a normal close.
     */
    fun close() {
        // Set before the socket is closed, so the onFailure that may follow is reported as a
        // manual close rather than retried.
        manuallyClosed = true
        AsrHandler.handler.removeCallbacks(connectTimeoutRunnable)
        AsrHandler.handler.removeCallbacks(reconnectRunnable)
        webSocket?.close(1000, "manual close")
        webSocket = null
        state = -1
    }

    /**
     * Worked delays for attempts 1 to 4: 500, 1000, 1500 and 2000 ms. Because the limit is 5, the
     * 10 s cap is not reached. On the fifth call, each listener gets "network unavailable" if
     * there is no connected active network, or "reconnect failure" if the Context is gone or a
     * network is connected. state stays 2, and reconnectCount stays at 5 or more until onOpen
     * resets it.
     */
    fun scheduleReconnect() {
        if (this.manuallyClosed) {
            return
        }
        this.state = 2
        val i = this.reconnectCount + 1
        this.reconnectCount = i
        if (i >= 5) {
            AsrHandler.post(Runnable {
                listeners?.forEach {
                    (contextRef.get()?.let { context ->
                        ((context.getSystemService("connectivity")) as ConnectivityManager)
                            .activeNetworkInfo?.isConnected == true
                    }).let { isConnected ->
                        if (isConnected == false) {
                            it.onError("network unavailable")
                        } else {
                            it.onError("reconnect failure")
                        }
                    }
                }
            })
            return
        }

        val delayMs = this.reconnectCount * 500L
        AsrHandler.postDelayed(reconnectRunnable, if (delayMs > 10_000L) 10_000L else delayMs)
    }

    /**
     * For each listener, refreshes the signed URL and the session URL. mHasReconnect ensures
     * onAsrReconnecting fires only once per run of retries. It then calls connect().
     */
    private val reconnectRunnable = Runnable {
        listeners?.forEach {
            it.buildSignedUrl()
            it.socketSession?.url = it.url
            val mAsrCallback = it.asrCallback
            if (!mAsrCallback.manager.mHasReconnect) {
                mAsrCallback.manager.mAsrListener.onAsrReconnecting()
                mAsrCallback.manager.isHasConnected = true
            }
            mAsrCallback.manager.mHasReconnect = true
        }
        connect()
    }

    /**
     * Runs on AsrHandler, so it calls the listeners directly. The flag it sets makes a late
     * onFailure skip the reconnect.
     */
    private val connectTimeoutRunnable = Runnable {
        this.connectTimedOut = true
        this.state = -1
        listeners?.forEach {
            it.onError("connect timeout")
        }
    }

    /**
     * Every callback first cancels the pending connect timeout.
     */
    private val socketListener: WebSocketListener = object : WebSocketListener() {
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            AsrHandler.handler.removeCallbacks(connectTimeoutRunnable)
            AsrHandler.post(Runnable {
                listeners?.forEach {
                    it.onClosed(code, reason)
                }
            })
            state = -1
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            AsrHandler.handler.removeCallbacks(connectTimeoutRunnable)
            AsrHandler.post(Runnable {
                listeners?.forEach {
                    // Detaches each listener from its session on the handler thread.
                    it.socketSession?.removeListener(it)
                }
            })
        }

        // A failure after close() is reported as onClosed(0, "manual close"). After a timeout,
        // nothing more is done because the error was already sent. Any other failure schedules a
        // reconnect.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            AsrHandler.handler.removeCallbacks(connectTimeoutRunnable)
            if (this@AsrWebSocketClient.manuallyClosed) {
                AsrHandler.post(Runnable {
                    listeners?.forEach {
                        it.onClosed(0, "manual close")
                    }
                })
            } else if (!this@AsrWebSocketClient.connectTimedOut) {
                this@AsrWebSocketClient.scheduleReconnect()
            }
        }

        // Binary frames only cancel the timeout; their bytes are not passed to the listeners.
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            AsrHandler.handler.removeCallbacks(connectTimeoutRunnable)
            AsrHandler.post(Runnable {
                listeners?.forEach {
                    Objects.requireNonNull(it)
                }
            })
        }

        // Stores the open socket, marks state 1, cancels any pending reconnect and resets the
        // attempt count. Then, for each listener whose manager has started: a first connection
        // calls onAsrStart and arms the start and end silence timers, while a reconnection calls
        // onAsrRestart. Both cases clear mHasReconnect.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            val handler = AsrHandler.handler
            handler.removeCallbacks(this@AsrWebSocketClient.connectTimeoutRunnable)
            this@AsrWebSocketClient.webSocket = webSocket
            this@AsrWebSocketClient.state = 1
            handler.removeCallbacks(this@AsrWebSocketClient.reconnectRunnable)
            this@AsrWebSocketClient.reconnectCount = 0

            AsrHandler.post(Runnable {
                listeners?.forEach {
                    val mAsrCallback = it.asrCallback
                    if (mAsrCallback.manager.mHasStart) {
                        mAsrCallback.manager.isHasConnected = true
                        if (!mAsrCallback.manager.mHasReconnect) {
                            mAsrCallback.manager.mAsrListener.onAsrStart()
                            AsrHandler.postDelayed(mAsrCallback.manager.silentStartRunnable, mAsrCallback.manager.mAsrParams.timeoutStart)
                            AsrHandler.postDelayed(mAsrCallback.manager.silentEndRunnable, mAsrCallback.manager.mAsrParams.timeoutEnd)
                        } else {
                            mAsrCallback.manager.mAsrListener.onAsrRestart()
                        }
                        mAsrCallback.manager.mHasReconnect = false
                    }
                }
            })
        }


        // Text frames are forwarded to every listener on the handler thread.
        override fun onMessage(webSocket: WebSocket, text: String) {
            AsrHandler.handler.removeCallbacks(connectTimeoutRunnable)
            AsrHandler.post(Runnable {
                listeners?.forEach {
                    it.onMessage(text)
                }
            })
        }
    }

}
