/*
 * Posts the receiver's JSON array to article/all, parses the reply as PageList<NewsDetailBean> and
 * hands it to suc after logging.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

suspend fun String.newsDetailRequest(suc: ((PageList<NewsDetailBean>) -> Unit)?) {
    val list = RxHttp.postJsonArray("article/all").addAll(this).toResponse<PageList<NewsDetailBean>>().await()
    ToastUtils.log("RxHttp success")
    suc?.invoke(list)
}
