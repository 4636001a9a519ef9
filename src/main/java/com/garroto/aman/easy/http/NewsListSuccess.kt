/*
 * Single shared instance that can be passed wherever a callback taking a PageList of NewsBean is
 * expected.
 */
package com.garroto.aman.easy.http

object NewsListSuccess : (PageList<NewsBean>) -> Unit {
    override fun invoke(p1: PageList<NewsBean>) {
    }

}
