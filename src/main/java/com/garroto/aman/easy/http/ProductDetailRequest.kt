/*
 * Posts json as an array to products/detail, awaits the String response, then logs success and
 * hands the data to suc when given.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils.log
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

suspend fun productDetailRequest(json: String, suc: ((String)->Unit)?) {
    val call = RxHttp.postJsonArray("products/detail").addAll(json)
    val data = call.toResponse<String>().await()
    log("RxHttp success")
    suc?.invoke(data)
}
