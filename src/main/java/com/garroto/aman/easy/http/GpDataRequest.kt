/*
 * Posts json as a JSON array to "products/all" and suspends until the reply is parsed into a
 * PageList of ProductData. Success is logged and the page goes to the optional suc. Errors are not
 * caught and propagate to the caller.
 */
package com.garroto.aman.easy.http

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import app.toast.ToastUtils.log

suspend fun gpDataRequest(json:String,suc:((PageList<@JvmSuppressWildcards ProductData>)->Unit)?){
    val request = RxHttp.postJsonArray("products/all").apply {
        addAll(json)
    }
    val result: PageList<@JvmSuppressWildcards ProductData> = request.toResponse<PageList<@JvmSuppressWildcards ProductData>>().await()
    log("RxHttp success")
    suc?.invoke(result)
}
