/*
 * Shows one news article. loadContent loads the header picture from the "data" extra and reports a
 * screen event. initView requests the article by the "id" extra and fills the title, source,
 * author, time and a WebView from the first record returned. onDestroy tears the WebView down.
 */
package com.garroto.aman.easy.ui

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseActivity
import app.image.imageLoader as ImageLoader
import com.google.gson.Gson
import com.garroto.aman.easy.R
import com.garroto.aman.easy.http.HttpRequestUtils
import common.util.time.TimeUtils

/**
 * Berita-brtita
 */
class NewsDetailActivity : BaseActivity() {

    override fun loadContent() {
        // This is the image URL that NewsListActivity puts under "data" (the item's titleImg01);
        // it is empty when the extra is absent.
        val url_img = getExtra("data", "")
        // The list adapter locks the same object, so the two screens' image loads never run this
        // call at the same time.
        synchronized(ImageLoader) {
            ImageLoader.load2(
                this, url_img, -1, -1, findViewById<ImageView>(R.id.picIv)
            )
        }

        val url = "place"
        // The event payload is a JSON array holding only the screen name, ["NewsDetailActivity"].
        val params = Gson().toJson(listOf("NewsDetailActivity"))
        HttpRequestUtils.eventListener(this, url, params)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_news_detail
    }

    override fun initView() {
        // Gson turns these pairs into a JSON array of arrays; the last pair carries the article id
        // from the "id" extra, which is 0 when absent.
        val paramsValues = listOf(
            listOf("534", "2"),
            listOf("535", "548,574,553,560,551"),
            listOf("537", getExtra("id", 0))

        )
        val params = Gson().toJson(paramsValues)

        HttpRequestUtils.newsDetail(this, params, { response ->
            response.data?.getOrNull(0)?.let {
                findViewById<TextView>(R.id.titleTv).text = it.title
                findViewById<TextView>(R.id.hint2Tv).text = it.sourceSite
                // An empty source hides the TextView with GONE, so the row takes no space.
                findViewById<TextView>(R.id.hint2Tv).visibility = if (it.sourceSite.length > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                findViewById<TextView>(R.id.hint3Tv).text = it.author
                findViewById<TextView>(R.id.hint3Tv).visibility =
                    if (it.author.length > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // The time is parsed, written out as "yyyy-MM-dd HH:mm:ss", then converted to
                // "HH:mm dd/MM/yyyy"; any exception on the way shows the raw created string.
                findViewById<TextView>(R.id.timeTv).text = try {
                    val date = TimeUtils.parseTime(it.created)
                    val dateString = TimeUtils.formatTime(date, "yyyy-MM-dd HH:mm:ss")
                    TimeUtils.convertFormat(dateString, "HH:mm dd/MM/yyyy")
                } catch (e: Exception) {
                    e.printStackTrace()
                    it.created
                }
                if (it.content == null || it.content.length == 0) {
                    findViewById<WebView>(R.id.webView).visibility = View.GONE
                } else {
                    val content = it.content
                    // Content that starts with "http" (this includes "https") is loaded as a URL;
                    // anything else is rendered as HTML markup with no base URL.
                    if (!content.startsWith("http")) {
                        findViewById<WebView>(R.id.webView)?.loadDataWithBaseURL(
                            null,
                            content,
                            "text/html; charset=UTF-8",
                            "utf-8",
                            null
                        )
                    } else {
                        findViewById<WebView>(R.id.webView).loadUrl(content)

                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the layout has no WebView, there is nothing to release.
        val webView = findViewById<WebView>(R.id.webView) ?: return
        webView.stopLoading()
        webView.settings?.javaScriptEnabled = false
        webView.clearHistory()
        webView.removeAllViews()
        // destroy comes last because the WebView must not be touched once it is destroyed.
        webView.destroy()
    }
}
