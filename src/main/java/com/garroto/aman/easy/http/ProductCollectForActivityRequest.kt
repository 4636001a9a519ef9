/*
 * Posts the json array to products/fav/act and suspends until the response is parsed as a String;
 * on success it logs and calls suc, while a thrown error skips both.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils.log
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * 产品收藏 收藏
 */
suspend fun productCollectForActivityRequest(json: String, suc: ((String)->Unit)?) {
    val call = RxHttp.postJsonArray("products/fav/act").addAll(json)
    val data = call.toResponse<String>().await()
    log("RxHttp success")
    suc?.invoke(data)
}
