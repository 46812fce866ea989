/*
 * PayCoin keeps the user's coin balance in a StateFlow and offers suspend calls that add, spend or
 * query coins over HTTP. Each call builds an OkHttp request against apiBaseUrl and enqueues it
 * with a callback. The callback parses a BaseResponse<Coin> with Gson and resumes the suspended
 * coroutine with the Coin, or with null. When the result is not null, the caller emits the
 * server's totalCoin into totalCoinFlow. setHost swaps the base address for later calls, and
 * updateTotalCoin pushes a balance without any request.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.Coin
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import com.raltevo.simple.ServerAddress
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

object PayCoin {
    /**
     * The base address is picked once, from PaySdk.payConfig.environment, when the object is first
     * touched. The environment must therefore be configured before that first use, or setHost must
     * be called afterwards.
     */
    private var apiBaseUrl = ServerAddress.of(if (PaySdk.payConfig.environment == SandBox) "http://203.0.113.10:8883" else "https://pay-api.example")


    /**
     * Holds the latest balance known to the client. A StateFlow does not notify collectors again
     * when the emitted value equals the current one.
     */
    val totalCoinFlow: MutableStateFlow<Long> = MutableStateFlow(0L)

    val totalCoin: Long
        get() = totalCoinFlow.value

    suspend fun addCoin(
        amount: Long,
        businessType: String
    ): Boolean {
        val url = "$apiBaseUrl/api/v1/coin/add"
        val params = mapOf(
            "amount" to amount,
            "code" to businessType
        )
        // Suspends until one of the callback's methods resumes the continuation. Every outcome of
        // the call resumes it exactly once.
        val coin = suspendCancellableCoroutine<Coin?> { cont ->
            val req = okhttp3.Request.Builder()
                .url(url)
                .post(params.toFormBody())
                .build()
            Request.getClient().newCall(req).enqueue(AddCoinCallback(cont))
        }
        coin?.let { totalCoinFlow.tryEmit(it.totalCoin) }
        // Returns true only when the server's reply parsed into a Coin. A network failure, a
        // non-2xx status, an empty body or a parse error all give false and leave the balance
        // unchanged.
        return coin != null
    }

    private class AddCoinCallback(private val cont: CancellableContinuation<Coin?>) : Callback {

        private class AddCoinResponseType : TypeToken<BaseResponse<Coin>>()

        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            /**
             * Skips resuming if the waiting coroutine has already been cancelled.
             */
            if (cont.isActive) {
                cont.resume(null)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            // A non-2xx status is mapped to an empty string, so parsing is skipped and the
            // coroutine resumes with null.
            val r: String = if (response.isSuccessful) {
                response.body?.string().orEmpty()
            } else {
                ""
            }
            var coin: Coin? = null
            if (r.isNotEmpty()) {
                try {
                    val baseResp: BaseResponse<Coin>? =
                        GsonHolder.gson.fromJson(r, AddCoinResponseType().getType())
                    // The safe cast gives null when the reply has no result.
                    coin = baseResp?.result as? Coin
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Resumes with the parsed Coin, or with null when the body was empty or invalid.
            if (cont.isActive) {
                cont.resume(coin)
            }
        }
    }

    suspend fun consumeCoin(
        amount: Long,
        businessType: String
    ): Boolean {
        val url = "$apiBaseUrl/api/v1/coin/sub"
        val params = mapOf(
            "amount" to amount,
            "code" to businessType
        )

        val coin = suspendCancellableCoroutine<Coin?> { cont ->
            val req = okhttp3.Request.Builder()
                .url(url)
                .post(params.toFormBody())
                .build()
            Request.getClient().newCall(req).enqueue(ConsumeCoinCallback(cont))
        }
        // A successful spend sets the balance to the server's total after the deduction, not to
        // the old balance minus amount.
        coin?.let { totalCoinFlow.tryEmit(it.totalCoin) }
        return coin != null
    }

    private class ConsumeCoinCallback(private val cont: CancellableContinuation<Coin?>) : Callback {

        private class ConsumeCoinResponseType : TypeToken<BaseResponse<Coin>>()

        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            if (cont.isActive) {
                cont.resume(null)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            val r: String = if (response.isSuccessful) {
                response.body?.string().orEmpty()
            } else {
                ""
            }
            var coin: Coin? = null
            if (r.isNotEmpty()) {
                try {
                    val baseResp: BaseResponse<Coin>? =
                        GsonHolder.gson.fromJson(r, ConsumeCoinResponseType().getType())
                    coin = baseResp?.result as? Coin
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (cont.isActive) {
                cont.resume(coin)
            }
        }
    }

    /**
     * Returns nothing. On failure the flow keeps its previous value, so callers see no error
     * signal.
     */
    suspend fun queryUserCoin() {
        val url = "$apiBaseUrl/api/v1/coin/getUserCoin"
        val coin = suspendCancellableCoroutine<Coin?> { cont ->
            val req = okhttp3.Request.Builder()
                .url(url)
                .get()
                .build()
            Request.getClient().newCall(req).enqueue(QueryCoinCallback(cont))
        }

        coin?.let { totalCoinFlow.tryEmit(it.totalCoin) }
    }


    private class QueryCoinCallback(private val cont: CancellableContinuation<Coin?>) : Callback {

        private class QueryCoinResponseType : TypeToken<BaseResponse<Coin>>()

        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            if (cont.isActive) {
                cont.resume(null)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            val r: String = if (response.isSuccessful) {
                response.body?.string().orEmpty()
            } else {
                ""
            }
            var coin: Coin? = null
            if (r.isNotEmpty()) {
                try {
                    val baseResp: BaseResponse<Coin>? =
                        GsonHolder.gson.fromJson(r, QueryCoinResponseType().getType())
                    coin = baseResp?.result as? Coin
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (cont.isActive) {
                cont.resume(coin)
            }
        }
    }

    fun setHost(host: String) {
        // Each request reads apiBaseUrl when it builds its URL, so this change affects only calls
        // started afterwards.
        apiBaseUrl = ServerAddress.of(host)
    }

    fun updateTotalCoin(coin: Long) {
        // Sets the balance locally. A later add, consume or query replaces it with the server's
        // value.
        totalCoinFlow.tryEmit(coin)
    }
}
