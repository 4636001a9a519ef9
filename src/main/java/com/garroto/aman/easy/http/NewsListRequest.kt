/*
 * Posts to the same article/all endpoint as newsDetailRequest, but parses the reply as
 * PageList<NewsBean> before passing it to suc.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

suspend fun String.newsListRequest(suc: ((PageList<NewsBean>) -> Unit)?) {
    val list = RxHttp.postJsonArray("article/all").addAll(this).toResponse<PageList<NewsBean>>().await()
    ToastUtils.log("RxHttp success")
    suc?.invoke(list)
}
