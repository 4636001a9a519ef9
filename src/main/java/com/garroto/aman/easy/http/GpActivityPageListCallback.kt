package com.garroto.aman.easy.http

/**
 * Ignores the page; it uses the same wildcard suppression as GpFragmentPageListCallback.
 */
object GpActivityPageListCallback : (PageList<@JvmSuppressWildcards ProductData>) -> Unit{
    override fun invoke(page: PageList<@JvmSuppressWildcards ProductData>) {

    }
}
