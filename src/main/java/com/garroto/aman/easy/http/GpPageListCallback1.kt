package com.garroto.aman.easy.http

object GpPageListCallback1 : (PageList<@JvmSuppressWildcards ProductData>) -> Unit{
    override fun invoke(page: PageList<@JvmSuppressWildcards ProductData>) {

    }
}
