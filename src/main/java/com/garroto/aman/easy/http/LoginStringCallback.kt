/*
 * A singleton string callback that ignores every string passed in.
 */
package com.garroto.aman.easy.http

object LoginStringCallback:(String)->Unit{
    override fun invoke(text: String) {

    }
}
