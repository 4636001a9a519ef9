/*
 * Single shared instance that can be passed wherever a callback taking a String is expected.
 */
package com.garroto.aman.easy.http

object NoticeStringSuccess : (String) -> Unit {
    override fun invoke(p1: String) {
    }

}
