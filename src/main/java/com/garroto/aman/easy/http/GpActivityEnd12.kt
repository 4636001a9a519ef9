package com.garroto.aman.easy.http

import app.base.BaseActivity

/**
 * Dismisses through getHelper(), the helper GpActivityStart11 showed the dialog with.
 */
class GpActivityEnd12(private val activity: BaseActivity): () -> Unit {
    override fun invoke() {
        log("RxHttp end")
        activity.getHelper().dismiss()
    }
}
