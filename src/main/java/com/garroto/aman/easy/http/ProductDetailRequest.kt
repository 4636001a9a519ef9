package com.garroto.aman.easy.http

import app.common.support.core.util.extensions.log
import rxhttp.wrapper.param.RxHttp

suspend fun productDetailRequest(json: String, suc: ((String)->Unit)?) {
    val call = RxHttp.postJsonArray("products/detail").addAll(json)
    // A failed await throws here, so suc is never invoked.
    val data = call.toResponse<String>().await()
    "RxHttp success".log()
    suc?.invoke(data)
}
