/*
 * Public callback for device-info results whose empty body ignores the list.
 */
package com.garroto.aman.easy.http

object DeviceInfoCallback : (List<Any>) -> Unit {
    override fun invoke(data: List<Any>) {

    }
}
