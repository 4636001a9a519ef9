/*
 * Single shared instance that can be passed wherever a callback taking a PageList of
 * NewsDetailBean is expected.
 */
package com.garroto.aman.easy.http

object NewsDetailListSuccess : (PageList<NewsDetailBean>) -> Unit {
    override fun invoke(p1: PageList<NewsDetailBean>) {
    }

}
