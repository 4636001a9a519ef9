package app.home

import app.download.DownloadListener
import com.google.gson.Gson
import com.garroto.aman.easy.http.HttpRequestUtils
import app.toast.f

class MainEventCallback(val owner: RedirectTask) : DownloadListener {
    override fun onComplete(path: String) {
        f.s("onSuccess >>>>$path")
        HttpRequestUtils.eventListener(owner.holder.holder.activity, "take-a-pew", Gson().toJson(
            listOf(
                f.e(), System.currentTimeMillis(), "name", "package",
                "version", 1.1, 0, System.currentTimeMillis(), System.currentTimeMillis(), 0
            )
        ))
    }
    override fun onError(e: Throwable) {
        f.s("onFailed")
    }
    override fun onStart() {
        f.s("onPrepare")
    }
}
