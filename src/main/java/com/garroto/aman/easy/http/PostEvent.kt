/*
 * Suspends while it posts json as a JSON array body to "event" and parses the reply as a List of
 * Any. It logs success, then passes the list to suc unless suc is null. Exceptions from the
 * request are not caught here.
 */
package com.garroto.aman.easy.http

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import app.toast.ToastUtils.log

suspend fun postEvent(json:String,suc:((List<Any>)->Unit)?){
    val request = RxHttp.postJsonArray("event").apply {
        addAll(json)
    }
    val result: List<Any> = request.toResponse<List<Any>>().await()
    log("RxHttp success")
    suc?.invoke(result)
}
