/*
 * Callback for a product page list whose empty body ignores the data.
 */
package com.garroto.aman.easy.http

internal object CollectListCallback : (PageList<ProductData>) -> Unit {
    override fun invoke(data: PageList<ProductData>) {

    }
}
