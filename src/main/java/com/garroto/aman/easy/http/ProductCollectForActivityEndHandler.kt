package com.garroto.aman.easy.http

import app.common.support.core.util.extensions.log
import app.base.BaseActivity

/**
 * Dismisses through the same activity helper the start handler used.
 */
class ProductCollectForActivityEndHandler(private val activity: BaseActivity): ()->Unit {
    override fun invoke() {
        "RxHttp end".log()
        activity.helper.dismiss()
    }
}
