/*
 * Singleton callback that takes a PageList of ProductData and does nothing with it.
 */
package com.garroto.aman.easy.http

/**
 * 请求到的数据直接忽略
 */
object ProductListPageIgnore : (PageList<ProductData>) -> Unit {
    override fun invoke(p0: PageList<ProductData>) {

    }
}
