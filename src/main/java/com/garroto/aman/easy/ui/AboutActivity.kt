/*
 * Shows the app version and an about page fetched from the server. loadAboutContent posts a
 * nested-list body through HttpRequestUtils.about and renders the reply in the WebView, then
 * reports a "place" event naming this screen. onDestroy tears the WebView down.
 */
package com.garroto.aman.easy.ui

import com.google.gson.Gson
import com.garroto.aman.easy.R
import com.garroto.aman.easy.http.HttpRequestUtils
import app.base.BaseActivity
import app.toast.ToastUtils

/**
 * [关于]
 */
class AboutActivity : BaseActivity() {
    /**
     * These getters call findViewById on every access.
     */
    private val versionTv get() = findViewById<android.widget.TextView>(R.id.versionTv)
    private val webView get() = findViewById<android.webkit.WebView>(R.id.webView)

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun showVersion() {
        versionTv.text = "ver${ToastUtils.getAppVersion(null, 1)}"
    }

    override fun loadAboutContent() {
        val list = listOf<List<Any>>(
            listOf("534", 2),
            listOf("535", "560"),
            listOf("536", "about"),
        )
        // toString of the nested lists gives "[[534, 2], [535, 560], [536, about]]", with the
        // strings unquoted.
        val plainText = list.toString()
        HttpRequestUtils.about(this, plainText, { t ->
            if (!t.startsWith("http")) {
                webView?.loadDataWithBaseURL(
                    null,
                    t,
                    "text/html; charset=UTF-8",
                    "utf-8",
                    null
                );
            } else {
                webView?.loadUrl(t)
            }
        })
        val map = Gson().toJson(listOf("AboutActivity"))
        HttpRequestUtils.eventListener(this, "place", map)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 在释放 webview 资源前首先要停止加载并清除 webview 内容
        if (webView != null) {
            webView?.stopLoading()
            webView?.settings?.javaScriptEnabled = false
            webView?.clearHistory()
            webView?.removeAllViews()
            webView?.destroy()
        }
    }
}
