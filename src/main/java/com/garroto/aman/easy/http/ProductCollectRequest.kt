package com.garroto.aman.easy.http

import app.common.support.core.util.extensions.log
import rxhttp.wrapper.param.RxHttp

/**
 * 产品收藏 收藏
 */
suspend fun productCollectRequest(json: String, suc: ((String)->Unit)?) {
    val call = RxHttp.postJsonArray("products/fav/act").addAll(json)
    // If await throws, execution stops here and suc is not called.
    val data = call.toResponse<String>().await()
    "RxHttp success".log()
    suc?.invoke(data)
}
