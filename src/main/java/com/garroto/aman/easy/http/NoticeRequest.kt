/*
 * Posts the receiver's JSON array to products/all, parses the reply as PageList<NoticeBean> and
 * hands it to suc after logging.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

suspend fun String.noticeRequest(suc: ((PageList<NoticeBean>) -> Unit)?) {
    val list = RxHttp.postJsonArray("products/all").addAll(this).toResponse<PageList<NoticeBean>>().await()
    ToastUtils.log("RxHttp success")
    suc?.invoke(list)
}
