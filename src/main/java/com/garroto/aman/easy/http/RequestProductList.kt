package com.garroto.aman.easy.http

import app.toast.ToastUtils
import s.e.a.c

/**
 * 以 json 请求产品列表，成功后回调 suc
 */
suspend fun requestProductList(json: String, suc: ((PageList<ProductData>) -> Unit)?) {
        val parser = object : ResponseParser<PageList<ProductData>>() {}
        val param = s.e.g.i_2.a("products/all")
        param.e(json)
        // suc runs only after this cast succeeds; a null suc still sends the request.
        val list = c(param, parser).b() as PageList<ProductData>
        ToastUtils.log("RxHttp success")
        suc?.invoke(list)
}
