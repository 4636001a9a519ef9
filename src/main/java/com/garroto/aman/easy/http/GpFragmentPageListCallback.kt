/*
 * A product page callback that ignores its page, so invoking it does nothing.
 */
package com.garroto.aman.easy.http

object GpFragmentPageListCallback : (PageList<@JvmSuppressWildcards ProductData>) -> Unit{
    override fun invoke(page: PageList<@JvmSuppressWildcards ProductData>) {

    }
}
