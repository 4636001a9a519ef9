package com.garroto.aman.easy.http

import app.toast.ToastUtils
import rxhttp.wrapper.param.RxHttp

/**
 * Only the first article's content reaches suc; an empty list calls nothing, and request failures
 * are thrown from await to the caller.
 */
suspend fun aboutRequest(json: String, suc: ((String) -> Unit)?) {
    RxHttp.postJsonArray("article/all")
        .addAll(json)
        .toResponse<PageList<AboutBean>>()
        .await()
        .apply {
            ToastUtils.log("RxHttp success")
            if (data.isNotEmpty()) {
                suc?.invoke(data[0].content)
            }
        }
}

suspend fun agreementRequest(json: String, suc: ((String) -> Unit)?) {
    RxHttp.postJsonArray("article/all")
        .addAll(json)
        .toResponse<PageList<AgreementBean>>()
        .await()
        .apply {
            ToastUtils.log("RxHttp success")
            if (data.isNotEmpty()) {
                suc?.invoke(data[0].content)
            }
        }
}

/**
 * Passes the whole page to suc, even an empty one.
 */
suspend fun collectListRequest(json: String, suc: ((PageList<ProductData>)->Unit)?) {
    RxHttp.postJsonArray("products/all")
        .addAll(json)
        .toResponse<PageList<ProductData>>()
        .await()
        .apply {
            ToastUtils.log("RxHttp success")
            suc?.invoke(this)
        }
}
