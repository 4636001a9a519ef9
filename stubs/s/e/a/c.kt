// Stand-in for RxHttp's coroutine await type (IAwait / the Await a parser gives; minified s.e.a.c,
// where b() is await()). await() runs the param-assembly hook (s.d_2.a_4), sends the request with
// the OkHttpClient RxHttpManager set up (d.g.c.o.i_2.a_4) and parses the response with the parser.
package s.e.a

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import d.g.c.o.i_2 as HttpSender
import s.d_2 as RxHttpPlugins
import s.e.g.h as Param
import rxhttp.wrapper.parse.AbstractParser
import s.e.k.g_2 as LogUtil

class c<T>(private val param: Param<*>, private val parser: AbstractParser<T>) {

    suspend fun await(): T {
        val request = (RxHttpPlugins.a_4?.apply(param) ?: param).a()
        LogUtil.log("<-- ${request.method} ${request.url}")
        val call = (HttpSender.a_4 ?: defaultClient).newCall(request)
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

    suspend fun b(): T = await()

    private companion object {
        // RxHttp's own client, used only until RxHttpManager.init has set one.
        val defaultClient by lazy { OkHttpClient() }
    }
}
