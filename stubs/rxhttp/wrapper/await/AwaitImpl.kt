// Stand-in for RxHttp's coroutine await type, rxhttp.wrapper.await.AwaitImpl (the IAwait a parser
// gives). await() runs the param-assembly hook (RxHttpPlugins.onParamAssembly), sends the request
// with the OkHttpClient RxHttpManager set up (HttpSender.okHttpClient) and parses the response with
// the parser.
package rxhttp.wrapper.await

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import rxhttp.HttpSender
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.parse.AbstractParser
import rxhttp.wrapper.utils.LogUtil

class AwaitImpl<T>(private val param: Param<*>, private val parser: AbstractParser<T>) {

    suspend fun await(): T {
        val request = RxHttpPlugins.onParamAssembly(param).buildRequest()
        LogUtil.log("<-- ${request.method} ${request.url}")
        val call = (HttpSender.okHttpClient ?: defaultClient).newCall(request)
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    LogUtil.log("--> ${request.url} failed: $e")
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    LogUtil.log("--> ${response.code} ${request.url}")
                    val result = try {
                        response.use { parser.onParse(it) }
                    } catch (e: Throwable) {
                        continuation.resumeWithException(e)
                        return
                    }
                    continuation.resume(result)
                }
            })
        }
    }

    private companion object {
        // RxHttp's own client, used only until RxHttpManager.init has set one.
        val defaultClient by lazy { OkHttpClient() }
    }
}
