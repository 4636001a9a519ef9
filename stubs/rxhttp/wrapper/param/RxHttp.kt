// Stand-in for the RxHttp class that RxHttp's annotation processor (rxhttp-compiler) generates, and
// for the toResponse extension it generates from ResponseParser. Only what the app calls:
// RxHttp.postJsonArray(path).addAll(json).toResponse<T>().await() (or toParser(parser)).
package rxhttp.wrapper.param

import com.garroto.aman.easy.http.ResponseParser
import s.e.a.c as Await
import s.e.g.i_2 as JsonArrayParam
import rxhttp.wrapper.parse.AbstractParser

class RxHttp private constructor(private val param: JsonArrayParam) {

    fun addAll(jsonArray: String): RxHttp {
        param.e(jsonArray)
        return this
    }

    fun <T> toParser(parser: AbstractParser<T>): Await<T> = Await(param, parser)

    companion object {
        @JvmStatic
        fun postJsonArray(url: String): RxHttp = RxHttp(JsonArrayParam.a(url))
    }
}

inline fun <reified T> RxHttp.toResponse(): Await<T> = toParser(object : ResponseParser<T>() {})
