/*
 * A singleton list callback that does nothing with its list.
 */
package com.garroto.aman.easy.http

object EventTestListCallback : (List<Any>) -> Unit{
    override fun invoke(list: List<Any>) {

    }
}
