package com.garroto.aman.easy.http

import app.common.support.core.util.extensions.log
import app.base.BaseActivity
import app.ui.helper.LoadingDialog

/**
 * Takes a BaseActivity, not a fragment, and shows LoadingDialog on its helper.
 */
class ProductCollectForActivityStartHandler(private val activity: BaseActivity): ()->Unit {
    override fun invoke() {
        "RxHttp start".log()
        LoadingDialog.show(activity.helper)
    }
}
