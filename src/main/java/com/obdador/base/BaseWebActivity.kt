/*
 * Screen that shows the "url" intent extra in a WebView, either as a web address or as inline
 * HTML. initData reads the extra, and initView relies on it having run first to choose between
 * loading, inline rendering or a toast. Back presses walk the WebView's history before the
 * activity handles them. On destroy the WebView is hidden at once and destroyed after a delay.
 */
package com.obdador.base

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import app.base.BaseActivity
import app.base.IdRes
import app.base.LayoutRes
import app.nav.IntentLauncher
import app.toast.ToastUtils

class BaseWebActivity : BaseActivity() {


    /**
     * Stays empty until initData fills it from the intent.
     */
    private var url = ""

    override fun getLayoutId(): Int {
        return LayoutRes.activity_base_web
    }

    override fun initView() {
        // When this check fails, url is treated as an HTML string and rendered inline as UTF-8
        // with no base URL. An empty url goes on to the message below.
        if (url.isNotEmpty() && !url.startsWith("http")) {
            findViewById<WebView>(IdRes.progressWebView)?.loadDataWithBaseURL(null, url, "text/html; charset=UTF-8", "utf-8", null)
        } else {
            val urlString = url
            var isError = false
            if (TextUtils.isEmpty(urlString)) {
                isError = true
                ToastUtils.show("Hubungan tidak dapat kosong")
            } else if (!isHttpUrl(urlString)) {
                isError = true
                try {
                    findViewById<WebView>(IdRes.progressWebView)?.stopLoading()
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }

            }
            if (isError) return

            if (isHttpUrl(urlString)) {
                findViewById<WebView>(IdRes.progressWebView)?.loadUrl(urlString)
            } else ToastUtils.show("kesalahan link")

        }
    }

    fun isHttpUrl(urlString: String?): Boolean {
        return if (!TextUtils.isEmpty(urlString)) {
            val urlStringLC = urlString!!.lowercase()
            (urlStringLC.startsWith("http://")
                    || urlStringLC.startsWith("https://"))
        } else
            false
    }

    override fun initData() {
        // An absent extra gives "", which initView answers with a toast.
        url = getExtra("url", "")
    }


    companion object {
        @JvmStatic
        fun launch(context: Context, title: String?, url: String?) {
            // Puts the title and url extras that this activity is opened with.
            with(IntentLauncher(context, BaseWebActivity::class.java)) {
                put("title", title)
                put("url", url)
                launch(null)
            }

        }

    }

    override fun onBackPressed() {
        // stays true when going back in the page history or when the check fails
        var isConsume = true
        try {
            if (findViewById<WebView>(IdRes.progressWebView).canGoBack()) {
                findViewById<WebView>(IdRes.progressWebView).goBack()
            } else {
                isConsume = false
            }
        } catch (throwable: Exception) {
        }

        // Default back handling runs only when the WebView has no page to go back to.
        if (!isConsume) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (findViewById<WebView>(IdRes.progressWebView) != null) {
            findViewById<WebView>(IdRes.progressWebView).visibility = View.GONE
            // The Handler binds to the calling thread's looper. Its runnable destroys the already
            // hidden WebView after the zoom-controls timeout.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    // destroy the webView
                    findViewById<WebView>(IdRes.progressWebView)?.destroy()
                }
            }, ViewConfiguration.getZoomControlsTimeout())

        }
        super.onDestroy()
    }
}
