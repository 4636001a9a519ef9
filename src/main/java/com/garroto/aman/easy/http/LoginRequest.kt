/*
 * Posts the receiver string's JSON array to user/act and passes the String that toResponse parses
 * from the reply to suc.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

suspend fun String.loginRequest(suc: ((String) -> Unit)?) {
    // If await throws, the exception goes to the caller, so neither the log nor suc runs.
    val list = RxHttp.postJsonArray("user/act").addAll(this).toResponse<String>().await()
    ToastUtils.log("RxHttp success")
    suc?.invoke(list)
}
