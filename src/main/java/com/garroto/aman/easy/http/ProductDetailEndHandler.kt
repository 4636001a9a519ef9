package com.garroto.aman.easy.http

import app.common.support.core.util.extensions.log

/**
 * Only logs, because the start handler opened no dialog.
 */
object ProductDetailEndHandler: ()->Unit {
    override fun invoke() {
        "RxHttp end".log()
    }
}
