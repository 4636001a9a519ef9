/*
 * Posts json to products/all, suspends until the parsed PageList of ProductData arrives, then
 * passes it to suc.
 */
package com.garroto.aman.easy.http

import app.toast.ToastUtils
import rxhttp.wrapper.await.AwaitImpl
import rxhttp.wrapper.param.Param

/**
 * 以 json 请求产品列表，成功后回调 suc
 */
suspend fun requestProductList(json: String, suc: ((PageList<ProductData>) -> Unit)?) {
        val parser = object : ResponseParser<PageList<ProductData>>() {}
        val param = Param.postJsonArray("products/all")
        param.addAll(json)
        // An exception from await leaves the function, so neither the success log nor suc runs.
        val list = AwaitImpl(param, parser).await() as PageList<ProductData>
        ToastUtils.log("RxHttp success")
        suc?.invoke(list)
}
