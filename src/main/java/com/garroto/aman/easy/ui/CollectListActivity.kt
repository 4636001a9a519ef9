/*
 * Shows the user's collected products in a paged list and handles taps on each row. loadProducts
 * fetches pages through HttpRequestUtils.collectList into ProductAdapter, and pageNum is the state
 * shared between the load-more listener and the success callback. Tapping a row's collect icon
 * sends a toggle request and then removes that row. Tapping its market views sends a "modify"
 * event and then opens an installed app, the store, a browser or a FileDownloader, chosen by the
 * item's package, type, URL prefix and jump_optimize; when jump_optimize is 2, a 302 redirect is
 * first resolved on a background Task. onActivityResult answers two request codes from Constant by
 * showing a product pick dialog or sending an event.
 */
package com.garroto.aman.easy.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.async.AsyncExecutor
import app.async.task.Task
import app.base.BaseActivity
import app.download.FileDownloader
import app.format.NumberFormatter
import app.home.CollectEventCallback
import app.home.ProductClickHandler
import app.home.ProductPickDialogShower
import app.support.Prefs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.Gson
import com.obdador.base.BaseAdapter
import com.obdador.base.http.Constant
import com.garroto.aman.easy.R
import com.garroto.aman.easy.http.HttpRequestUtils
import com.garroto.aman.easy.http.PageList
import com.garroto.aman.easy.http.ProductData
import app.toast.ToastUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class CollectListActivity : BaseActivity() {

    /**
     * The 1-based page that the next loadProducts call requests. It starts at 1, so the first
     * reply replaces the list. It goes up only after a non-empty page arrives, so a failed or
     * empty fetch leaves it unchanged and the same page is asked for again.
     */
    var pageNum = 1
    /**
     * The layout returned here must contain the recyclerView and topIv ids that setupViews looks
     * up.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_news_list
    }

    /**
     * Built on first access and then kept for the life of the activity, so the click handlers, the
     * load-more module and loadProducts all work on the same adapter and the same data list.
     */
    private val adapterDelegate by lazy {
        ProductAdapter()
    }

    val adapter
        get() = adapterDelegate

    /**
     * Wires the list, the scroll-to-top button, child-click routing and paging, then reports a
     * "place" event. The load-more listener is attached before load-more is enabled.
     */
    override fun setupViews() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // canScrollVertically(1) is false only when the list can't move further down, i.e.
                // it sits at the bottom. The top button appears there only if at least 4 items are
                // loaded, and it hides again as soon as a scroll leaves the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    if (findViewById<ImageView>(R.id.topIv).visibility == View.GONE && !adapter.data.isNullOrEmpty() && adapter.data.size >= 4) {
                        findViewById<ImageView>(R.id.topIv).visibility = View.VISIBLE
                    }
                } else {
                    if (findViewById<ImageView>(R.id.topIv).visibility == View.VISIBLE) {
                        findViewById<ImageView>(R.id.topIv).visibility = View.GONE
                    }
                }
            }
        })
        // Only clicks on these four child ids reach the listener below. Each pair of ids shares
        // one branch of the when.
        adapter.addChildClickViewIds(R.id.collectIv, R.id.marketTv, R.id.collectPlusIv, R.id.nameRecommend4Tv)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The item is read at tap time and captured by every callback below, so later flag
                // changes and removals act on this object, not on whatever sits at the position
                // then.
                val data = adapter.data[position]
                when (view.id) {
                    R.id.collectIv, R.id.collectPlusIv -> {
                        // When not logged in, LoginActivity is opened and the method returns
                        // without sending the toggle, so the user has to tap again after logging
                        // in.
                        if (!Prefs.instance.get("has_login", false)) {
                            LoginActivity.start(activity, "") { resultCode, data1 ->
                                if (resultCode == Activity.RESULT_OK && data1 != null) {
                                    data1.getBooleanExtra("has_login", false)
                                }
                            }
                            return
                        }
                        // The body is a nested list turned into text by List.toString, so nothing
                        // is quoted. A favourited item with id X is sent as [[522, X]]; any other
                        // is_fav gives [[521, X]].
                        HttpRequestUtils.productCollectForActivity(
                            this@CollectListActivity,
                            listOf(listOf(if (data.is_fav == 1) "522" else "521", data.id)).toString(),
                            {
                                // The new flag is computed from data, the row tapped, so it is the
                                // inverse of the value shown.
                                data.is_fav = (
                                    if (data.is_fav == 1) {
                                        0
                                    } else {
                                        1
                                    }
                                )
                                // The row is dropped from this list whichever way the flag
                                // flipped. It is found again by its item, since an earlier reply
                                // may have removed a row above it since the tap.
                                val index = adapter.data.indexOf(data)
                                adapter.data.removeAt(index)
                                adapter.notifyItemRemoved(index)
                            }
                        )
                    }
                    R.id.marketTv, R.id.nameRecommend4Tv -> {
                        // Gson quotes the strings here, unlike the toString request bodies.
                        // position is the adapter position at the time of the tap.
                        val eventParam = Gson().toJson(
                            listOf(
                                ToastUtils.randomUuid(),
                                "CollectListActivity",
                                "product_list",
                                position
                            )
                        )
                        // This event is sent before any check on where to go, so it goes out for
                        // every tap on marketTv or nameRecommend4Tv, even when an installed app is
                        // launched.
                        HttpRequestUtils.eventListener(this@CollectListActivity, "modify", eventParam, data.id)

                        val replace =
                            data.url.replace("https://play.google.com/store/apps", "market:/")
                        // When isInstallApp accepts the item's package, launchPackage handles the tap and nothing
                        // below runs, so no URL is opened and no redirect is resolved.
                        if (ToastUtils.isInstallApp(data.`package`)) {
                            ToastUtils.launchPackage(
                                this@CollectListActivity,
                                data.`package`
                            )
                            return
                        }
                        // An item whose type isn't 1 never reaches the store branch, even with a
                        // store URL; it is opened in a browser, or its redirect is resolved first.
                        if (data.type != 1) {
                            if (data.jump_optimize == 2) {
                                // doInBackground does the network read; onSuccess or onFail then
                                // picks the target from its result.
                                AsyncExecutor.instance.execute(object : Task<String>() {
                                    // Reads the redirect target without following it
                                    override fun doInBackground(): String {
                                        // An empty string means "no redirect target". It stays
                                        // empty for any status other than 302 and whenever one of
                                        // the two caught exceptions is thrown, and onSuccess then
                                        // falls back to the original URL.
                                        var realUrl = ""
                                        try {
                                            val url = URL(data.url)
                                            val connection = url.openConnection() as HttpURLConnection
                                            // With redirects off, responseCode reports the
                                            // redirect status itself rather than that of the final
                                            // page, which keeps the Location header readable. Only
                                            // HTTP_MOVED_TEMP (302) is matched, so 301, 303 or 307
                                            // replies leave the result empty.
                                            connection.instanceFollowRedirects = false
                                            val responseCode: Int = connection.responseCode
                                            if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                                                realUrl = connection.getHeaderField("Location")
                                            }
                                            connection.disconnect()
                                            ToastUtils.log("data.url：" + data.url + " " + "真实URL:" + realUrl)
                                        } catch (e: MalformedURLException) {
                                            e.printStackTrace()
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                        return realUrl
                                    }

                                    // The MalformedURLException and IOException are caught inside
                                    // doInBackground, so they end up in onSuccess with an empty
                                    // result, not here. This path opens the original URL in the
                                    // same way as an empty result.
                                    override fun onFail(executeError: Exception) {
                                        if (ToastUtils.isInstallApp("com.android.chrome")) {
                                            ToastUtils.openAppOrUrl(
                                                this@CollectListActivity,
                                                "com.android.chrome",
                                                data.url
                                            )
                                        } else {
                                            ToastUtils.openUrl(
                                                this@CollectListActivity,
                                                data.url
                                            )
                                        }
                                    }

                                    override fun onSuccess(result: String) {
                                        // No redirect was found, so the original URL is opened.
                                        // The package com.android.chrome is preferred when it is
                                        // installed, and openUrl is used otherwise.
                                        if (result.isEmpty()) {
                                            if (ToastUtils.isInstallApp("com.android.chrome")) {
                                                ToastUtils.openAppOrUrl(
                                                    this@CollectListActivity,
                                                    "com.android.chrome",
                                                    data.url
                                                )
                                            } else {
                                                ToastUtils.openUrl(
                                                    this@CollectListActivity,
                                                    data.url
                                                )
                                            }
                                        } else {
                                            // For items whose type isn't 1, a resolved redirect
                                            // target is handed to a FileDownloader rather than
                                            // opened, and CollectEventCallback receives its
                                            // events.
                                            val downloader = FileDownloader(activity, result)
                                            downloader.listener = CollectEventCallback(this@CollectListActivity)
                                            downloader.start()
                                        }
                                    }
                                })
                            } else {
                                // Without jump_optimize 2 there is no network step, so the
                                // original URL opens right away.
                                if (ToastUtils.isInstallApp("com.android.chrome")) {
                                    ToastUtils.openAppOrUrl(
                                        this@CollectListActivity,
                                        "com.android.chrome",
                                        data.url
                                    )
                                } else {
                                    ToastUtils.openUrl(
                                        this@CollectListActivity,
                                        data.url
                                    )
                                }

                            }
                        } else if (data.url.startsWith("https://play.google.com/store/apps") || data.url.startsWith(
                                "market:/"
                            )
                        ) {
                            // Store links try three targets in order: the com.android.vending
                            // package, then com.android.chrome, then openUrl. The "give-onto"
                            // event is sent only when the store package is installed, just before
                            // openStore.
                            if (ToastUtils.isInstallApp("com.android.vending")) {
                                sendGiveOntoEvent(replace)
                                ToastUtils.openStore(
                                    this@CollectListActivity,
                                    if (data.url.contains("https://play.google.com/store/apps")) {
                                        replace
                                    } else {
                                        data.url
                                    }
                                )
                            } else if (ToastUtils.isInstallApp("com.android.chrome")) {
                                ToastUtils.openAppOrUrl(
                                    this@CollectListActivity,
                                    "com.android.chrome",
                                    if (data.url.contains("market:/")) {
                                        data.url.replace(
                                            "market:/",
                                            "https://play.google.com/store/apps"
                                        )
                                    } else {
                                        data.url
                                    }
                                )
                            } else {
                                ToastUtils.openUrl(
                                    this@CollectListActivity,
                                    if (data.url.contains("market:/")) {
                                        data.url.replace(
                                            "market:/",
                                            "https://play.google.com/store/apps"
                                        )
                                    } else {
                                        data.url
                                    }
                                )
                            }
                        } else {
                            // This branch covers type 1 items whose URL doesn't start with a store
                            // prefix. It resolves the redirect in the same way as the type-not-1
                            // branch, but every fallback here also turns a market:/ prefix back
                            // into the web form.
                            if (data.jump_optimize == 2) {
                                AsyncExecutor.instance.execute(object : Task<String>() {
                                    // Reads the redirect target without following it
                                    override fun doInBackground(): String {
                                        var realUrl = ""
                                        try {
                                            val url = URL(data.url)
                                            val connection = url.openConnection() as HttpURLConnection
                                            connection.instanceFollowRedirects = false
                                            val responseCode: Int = connection.responseCode
                                            if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                                                realUrl = connection.getHeaderField("Location")
                                            }
                                            connection.disconnect()
                                            ToastUtils.log("data.url：" + data.url + " " + "真实URL:" + realUrl)
                                        } catch (e: MalformedURLException) {
                                            e.printStackTrace()
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                        return realUrl
                                    }

                                    // The fallback here also undoes a market:/ prefix before
                                    // handing the URL to a browser.
                                    override fun onFail(executeError: Exception) {
                                        if (ToastUtils.isInstallApp("com.android.chrome")) {
                                            ToastUtils.openAppOrUrl(
                                                this@CollectListActivity,
                                                "com.android.chrome",
                                                if (data.url.contains("market:/")) {
                                                    data.url.replace(
                                                        "market:/",
                                                        "https://play.google.com/store/apps"
                                                    )
                                                } else {
                                                    data.url
                                                }
                                            )
                                        } else {
                                            ToastUtils.openUrl(
                                                this@CollectListActivity,
                                                if (data.url.contains("market:/")) {
                                                    data.url.replace(
                                                        "market:/",
                                                        "https://play.google.com/store/apps"
                                                    )
                                                } else {
                                                    data.url
                                                }
                                            )
                                        }
                                    }

                                    override fun onSuccess(result: String) {
                                        // With no redirect target, the original URL is opened,
                                        // rewritten to the web form if it carries the market
                                        // prefix.
                                        if (result.isEmpty()) {
                                            if (ToastUtils.isInstallApp("com.android.chrome")) {
                                                ToastUtils.openAppOrUrl(
                                                    this@CollectListActivity, "com.android.chrome",
                                                    if (data.url.contains("market:/")) {
                                                        data.url.replace(
                                                            "market:/",
                                                            "https://play.google.com/store/apps"
                                                        )
                                                    } else {
                                                        data.url
                                                    }
                                                )
                                            } else {
                                                ToastUtils.openUrl(
                                                    this@CollectListActivity,
                                                    if (data.url.contains("market:/")) {
                                                        data.url.replace(
                                                            "market:/",
                                                            "https://play.google.com/store/apps"
                                                        )
                                                    } else {
                                                        data.url
                                                    }
                                                )
                                            }
                                        } else {
                                            // A resolved target goes to the store package when it
                                            // is installed. Both the event and openStore receive
                                            // the target with its web prefix rewritten to
                                            // market:/.
                                            if (ToastUtils.isInstallApp("com.android.vending")) {
                                                sendGiveOntoEvent(result.replace("https://play.google.com/store/apps", "market:/"))
                                                ToastUtils.openStore(
                                                    this@CollectListActivity,
                                                    if (result.contains("https://play.google.com/store/apps")) {
                                                        result.replace("https://play.google.com/store/apps", "market:/")
                                                    } else {
                                                        result
                                                    }
                                                )
                                            } else if (ToastUtils.isInstallApp("com.android.chrome")) {
                                                ToastUtils.openAppOrUrl(
                                                    this@CollectListActivity,
                                                    "com.android.chrome",
                                                    if (data.url.contains("market:/")) {
                                                        data.url.replace(
                                                            "market:/",
                                                            "https://play.google.com/store/apps"
                                                        )
                                                    } else {
                                                        data.url
                                                    }
                                                )
                                            } else {
                                                ToastUtils.openUrl(
                                                    this@CollectListActivity,
                                                    if (data.url.contains("market:/")) {
                                                        data.url.replace(
                                                            "market:/",
                                                            "https://play.google.com/store/apps"
                                                        )
                                                    } else {
                                                        data.url
                                                    }
                                                )
                                            }
                                        }
                                    }
                                })
                            } else {

                                // Type 1 items without jump_optimize 2 open their original URL
                                // directly.
                                if (ToastUtils.isInstallApp("com.android.chrome")) {
                                    ToastUtils.openAppOrUrl(
                                        this@CollectListActivity,
                                        "com.android.chrome",
                                        data.url
                                    )
                                } else {
                                    ToastUtils.openUrl(
                                        this@CollectListActivity,
                                        data.url
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })

        // Turns off the adapter's item animations. The next line stops load-more from firing by
        // itself when the first page doesn't fill the screen.
        adapter.animationEnable = false
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Each call of onLoadMore() fetches the page currently held in pageNum.
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            // Called by the load-more module when the user reaches the end of the list. It reuses
            // loadProducts, so it requests whatever page pageNum holds at that moment.
            override fun onLoadMore() {
                loadProducts()
            }
        })

        adapter.loadMoreModule.isEnableLoadMore = true

        // scrollToPosition jumps to the top without animation. The button hides itself at once
        // instead of waiting for the scroll listener.
        findViewById<ImageView>(R.id.topIv).setOnClickListener {
            findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
            findViewById<ImageView>(R.id.topIv).visibility = View.GONE
        }

        // The body is a one-element JSON array holding the screen name, sent each time setupViews
        // runs.
        val eventParam = Gson().toJson(listOf("CollectListActivity"))
        HttpRequestUtils.eventListener(this, "place", eventParam)

    }

    /**
     * gpUrl may be null. It is serialised next to ToastUtils.randomUuid() as a two-element JSON array.
     */
    fun sendGiveOntoEvent(gpUrl: String?) {
        val eventParam = Gson().toJson(listOf(ToastUtils.randomUuid(), gpUrl))
        // Both callers send this event right before they call openStore, passing a URL already
        // rewritten to the market form.
        HttpRequestUtils.eventListener(this, "give-onto", eventParam)
    }

    /**
     * super runs first. Only the two request codes from Constant are handled, and all other
     * results are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constant.REQUEST_GOOGLE_PLAY) {
            // After returning from the Play request, a product list is fetched with the body
            // [[654, new], [659, 1]]. The pick dialog is posted through AsyncExecutor only when
            // the list has items; an empty or null list shows nothing.
            HttpRequestUtils.gpData(
                this@CollectListActivity,
                listOf(listOf("654", "new"), listOf("659", 1)).toString(),
                object : (PageList<ProductData>) -> Unit {
                    override fun invoke(list: PageList<ProductData>) {
                        val products = list.data
                        if (!products.isNullOrEmpty()) {
                            AsyncExecutor.instance.post(
                                ProductPickDialogShower(
                                    this@CollectListActivity,
                                    ProductClickHandler(this@CollectListActivity, list),
                                    products
                                )
                            )
                        }
                    }
                })
        } else if (requestCode == Constant.REQUEST_INSTALL) {
            // A ten-element JSON array. Each System.currentTimeMillis() call is evaluated on its
            // own, so the three timestamps may differ slightly. The strings and the numbers 1.1
            // and 0 are sent exactly as written.
            val eventParam = Gson().toJson(
                listOf(
                    ToastUtils.randomUuid(),
                    System.currentTimeMillis(),
                    "name",
                    "package",
                    "version",
                    1.1,
                    0,
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    0
                )
            )
            HttpRequestUtils.eventListener(this, "take-a-pew", eventParam)
        }
    }

    /**
     * Sends the body [[517, 2], [519, N], [520, 10]], where N is the current pageNum. The 10 in it
     * is the same number that the % 10 checks in the success callback test against.
     */
    override fun loadProducts() {
        HttpRequestUtils.collectList(
            this,
            listOf(listOf("517", "2"), listOf("519", pageNum), listOf("520", 10)).toString(),
            {
                // Page 1 replaces the adapter data; later pages are appended with addData. A page
                // size not a multiple of 10 calls loadMoreEnd(true), e.g. 7 items gives 7 % 10 = 7.
                if (pageNum == 1) {
                    // setList replaces whatever the adapter held, so a reload from page 1 doesn't
                    // duplicate rows.
                    adapter.setList(it.data)
                    if (it.data.size % 10 != 0) {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                } else {
                    adapter.addData(it.data)
                    // An empty later page ends paging like a short one. A page of
                    // exactly 10 is treated as full even when it is the last one.
                    if (it.data.isNotEmpty() && it.data.size % 10 == 0) {
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
                // A page of 10 on page 1 moves pageNum to 2, and the next onLoadMore then requests
                // page 2. An empty page leaves pageNum where it was.
                if (!it.data.isNullOrEmpty()) {
                    pageNum++
                }
            },
            {
                // On failure the load-more footer switches to its failed state and pageNum stays
                // the same, so a retry asks for the same page.
                adapter.loadMoreModule.loadMoreFail()
            }
        )
    }


    /**
     * Binds each ProductData to an item_product row. The listeners that CollectListActivity
     * registers on it handle all the click behaviour.
     */
    class ProductAdapter :
        BaseAdapter<ProductData>(R.layout.item_product) {

        override fun convertItem(holder: BaseAdapter.BaseViewHolder, viewType: Int, item: ProductData, position: Int) {
            holder.loadImage(R.id.logoIv, item.logo)
            holder.setTextValue(R.id.nameTv, item.name)
            // The amount's text comes from NumberFormatter and then has its dots removed and its
            // commas turned into dots. For example, if the formatter returns 1,500,000, the row
            // shows Rp1.500.000.
            holder.setTextValue(R.id.moneyTv, "Rp" + NumberFormatter.format(item.display_default_amount, ",", 3, 0).replace(".", "").replace(",", "."))
            holder.setTextValue(R.id.des2Tv, item.slogan)
            // movePointRight(2) multiplies by 100 exactly on a BigDecimal. For example, 0.05
            // becomes 5, then "5.0" as a Double string, and the comma swap shows it as 5,0%/Hari.
            holder.setTextValue(R.id.rateTv, ((item.display_loan_rate.toBigDecimal().movePointRight(2).toDouble()).toString() + "%/Hari").replace(".", ","))

            // Sets the collect icon's selected state from is_fav, where 1 means selected. The
            // state is refreshed each time a row is bound.
            holder.getImageView(R.id.collectIv).isSelected = item.is_fav == 1
        }
    }

}
