/*
 * Sends the json array to products/fav/act with addAll, awaits the String body, then logs and
 * hands it to suc when one is given.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils.log
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * 产品收藏 收藏
 */
suspend fun productCollectRequest(json: String, suc: ((String)->Unit)?) {
    val call = RxHttp.postJsonArray("products/fav/act").addAll(json)
    val data = call.toResponse<String>().await()
    log("RxHttp success")
    suc?.invoke(data)
}
