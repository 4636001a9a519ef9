/*
 * Download listener for a HomeFragment. Start and failure are only logged. Completion logs the
 * downloaded path and sends a "take-a-pew" event whose JSON array holds a fresh id, the current
 * time twice more, and fixed placeholder values.
 */
package app.home

import app.download.DownloadListener
import com.google.gson.Gson
import com.garroto.aman.easy.http.HttpRequestUtils
import app.toast.ToastUtils

class ActivityEventCallback(val owner: HomeFragment) : DownloadListener {
    override fun onComplete(path: String) {
        ToastUtils.log("onSuccess >>>>$path")
        // The path is not part of the payload. Each call builds a new random id and reads the
        // clock three times, so the timestamps can differ by a few milliseconds.
        HttpRequestUtils.eventListener(owner, "take-a-pew", Gson().toJson(
            listOf(
                ToastUtils.randomUuid(), System.currentTimeMillis(), "name", "package",
                "version", 1.1, 0, System.currentTimeMillis(), System.currentTimeMillis(), 0
            )
        ))
    }
    override fun onError(e: Throwable) {
        ToastUtils.log("onFailed")
    }
    override fun onStart() {
        ToastUtils.log("onPrepare")
    }
}
