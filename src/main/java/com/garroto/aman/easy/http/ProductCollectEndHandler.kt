package com.garroto.aman.easy.http

import app.common.support.core.util.extensions.log
import app.base.BaseFragment

/**
 * Closes the dialog that ProductCollectStartHandler showed on this helper.
 */
class ProductCollectEndHandler(private val activity: BaseFragment): ()->Unit {
    override fun invoke() {
        "RxHttp end".log()
        activity.helper.dismiss()
    }
}
