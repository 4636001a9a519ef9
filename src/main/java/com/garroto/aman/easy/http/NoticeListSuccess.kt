/*
 * Single shared instance that can be passed wherever a callback taking a PageList of NoticeBean is
 * expected.
 */
package com.garroto.aman.easy.http

object NoticeListSuccess : (PageList<NoticeBean>) -> Unit {
    override fun invoke(p1: PageList<NoticeBean>) {
    }

}
