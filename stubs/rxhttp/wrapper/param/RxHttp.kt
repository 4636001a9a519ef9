// Stand-in for the RxHttp class that RxHttp's annotation processor (rxhttp-compiler) generates, and
// for the toResponse extension it generates from ResponseParser. Only what the app calls:
// RxHttp.postJsonArray(path).addAll(json).toResponse<T>().await() (or toParser(parser)).
package rxhttp.wrapper.param

import com.garroto.aman.easy.http.ResponseParser
import rxhttp.wrapper.await.AwaitImpl
import rxhttp.wrapper.parse.AbstractParser

class RxHttp private constructor(private val param: JsonArrayParam) {

    fun addAll(jsonArray: String): RxHttp {
        param.addAll(jsonArray)
        return this
    }

    fun <T> toParser(parser: AbstractParser<T>): AwaitImpl<T> = AwaitImpl(param, parser)

    companion object {
        @JvmStatic
        fun postJsonArray(url: String): RxHttp = RxHttp(Param.postJsonArray(url))
    }
}

inline fun <reified T> RxHttp.toResponse(): AwaitImpl<T> = toParser(object : ResponseParser<T>() {})
