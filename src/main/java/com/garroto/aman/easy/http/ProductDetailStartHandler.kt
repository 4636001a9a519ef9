package com.garroto.aman.easy.http

import app.common.support.core.util.extensions.log

/**
 * Only logs; no loading dialog is shown for the detail request.
 */
object ProductDetailStartHandler: ()->Unit {
    override fun invoke() {
        "RxHttp start".log()
    }
}
