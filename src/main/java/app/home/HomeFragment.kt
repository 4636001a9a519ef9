/*
 * Shows a scrolling list of products and a flipping banner of notice rows, and turns a tap on a
 * product into a favourite toggle or into opening its link. The link is opened in an installed
 * app, the Play Store, Chrome, the default browser or a file download. initViews attaches the
 * adapter, the child-click and load-more listeners, the scroll-to-top button and the profile
 * button. onResume resets page to 1 and reloads products each time the screen returns, while
 * onStart, onPause and onResume start and stop the ViewFlipper. The page field and the
 * lastClickTime field are the mutable state these handlers share, and every accepted link click is
 * reported through HttpRequestUtils.eventListener before anything is opened.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import app.async.AsyncExecutor
import app.async.task.Task
import app.base.BaseActivity
import app.base.BaseFragment
import app.download.FileDownloader
import app.format.formatNumber
import app.support.Prefs
import app.toast.ToastUtils
import app.toast.ToastUtils.randomUuid
import app.toast.ToastUtils.formatCount as formatAmount
import app.toast.ToastUtils.isInstallApp as isAppInstalled
import app.toast.ToastUtils.launchPackage as launchApp
import app.toast.ToastUtils.openUrl as openInBrowser
import app.toast.ToastUtils.openStore as openInPlayStore
import app.toast.ToastUtils.openAppOrUrl as openWithPackage
import com.google.gson.Gson
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.obdador.base.BaseAdapter
import com.garroto.aman.easy.R
import com.garroto.aman.easy.http.HttpRequestUtils
import com.garroto.aman.easy.http.ProductData
import com.garroto.aman.easy.ui.LoginActivity
import com.garroto.aman.easy.ui.UserInfoActivity
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Calendar

/**
 * Fragment built on the fragment_home layout; BaseFragment calls into getLayoutId, initViews and
 * loadData, and this class supplies their bodies.
 */
class HomeFragment : BaseFragment() {
    /**
     * Created on first access and then reused, so initViews, the click handler, the scroll
     * listener and the load-more failure callback all work on one adapter instance.
     */
    val adapter by lazy { ProductAdapter() }

    @JvmField var products: List<ProductData>? = null
    @JvmField var page = 1

    /**
     * Each getter runs requireView().findViewById on every access and caches nothing, so it throws
     * IllegalStateException whenever the fragment has no view.
     */
    private val statusView: View get() = requireView().findViewById(R.id.statusView)
    private val recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
    private val loginIv: ImageView get() = requireView().findViewById(R.id.loginIv)
    private val topIv: ImageView get() = requireView().findViewById(R.id.topIv)
    private val noticeVf: ViewFlipper get() = requireView().findViewById(R.id.noticeVf)

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun loadData() {
    }

    override fun initViews() {
        // statusView is passed in as the view that sits under the status bar, and both bars get
        // the barColor colour with dark icons.
        ImmersionBar.with(this)
            .barColor(R.color.barColor)
            .statusBarView(statusView)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarDarkIcon(true, 0.2f)
            .keyboardEnable(true)
            .init()

        /**
         * RecyclerView
         */
        recyclerView.adapter = adapter
        // Only clicks on these four ids reach the child-click listener below; taps elsewhere on a
        // row do nothing here.
        adapter.addChildClickViewIds(
            R.id.collectIv,
            R.id.marketTv,
            R.id.collectPlusIv,
            R.id.nameRecommend4Tv
        )
        // One handler serves every row; it tells the favourite icons apart from the link views by
        // view.id.
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The item is read once at click time, and its is_fav value decides both the
                // request code and the new flag set in the success callback.
                var item = adapter.data.get(position)
                when (view.id) {
                    // Row 0 draws collectPlusIv in its recommend layout and other rows draw
                    // collectIv, so both ids mean the same favourite toggle.
                    R.id.collectIv, R.id.collectPlusIv -> {
                        // Users who are not logged in, going by the "has_login" preference, are
                        // sent to LoginActivity and no favourite request is made.
                        if (!Prefs.instance.get<Boolean>("has_login", false)) {
                            LoginActivity.start(
                                getAppContext(),
                                "",
                                LoginResultCallback
                            )
                        } else {
                            // The payload is a Kotlin list printed with toString; for example,
                            // is_fav 1 and id 77 give "[[522, 77]]", and is_fav 0 gives "[[521,
                            // 77]]".
                            HttpRequestUtils.productCollect(
                                this@HomeFragment,
                                listOf(listOf(if (item.is_fav == 1) "522" else "521", item.id)).toString(),
                                {
                                    // Runs only in the success callback, flipping is_fav 1 to 0 or
                                    // 0 to 1; notifyItemChanged then rebinds just this row so
                                    // convert redraws the selected state of the icon.
                                    adapter.data.get(position)
                                        .is_fav = if (item.is_fav == 1) 0 else 1
                                    adapter.notifyItemChanged(position)
                                }
                            )
                        }
                    }
                    // Both link views open the product's target; which path is taken depends on
                    // the installed apps, item.type, the URL prefix and jump_optimize.
                    R.id.marketTv, R.id.nameRecommend4Tv -> {
                        // Ignore repeated clicks within one second
                        val currentTime = Calendar.getInstance().timeInMillis
                        // lastClickTime is one field for all rows; for example, clicks at 5000 ms
                        // and 5600 ms leave the second ignored, while a third at 6100 ms is
                        // accepted.
                        if (currentTime - lastClickTime < 1000) {
                            ToastUtils.log("setOnItemChildClickListener")
                            return
                        }
                        lastClickTime = currentTime
                        // The "modify" event carries a JSON array of a fresh UUID, "HomeFragment",
                        // "product_list" and the row position, plus the product id; it is sent
                        // before the app, store or browser is opened.
                        HttpRequestUtils.eventListener(
                            this@HomeFragment,
                            "modify",
                            Gson().toJson(listOf(
                                randomUuid(), "HomeFragment", "product_list", position
                            )),
                            item.id
                        )
                        // If the product's own package is installed it is launched directly and
                        // none of the URL handling below runs.
                        if (isAppInstalled(item.`package`)) {
                            launchApp(activity!! as BaseActivity, item.`package`)
                        } else {
                            // Type 1 items are always opened by URL; any other type with
                            // jump_optimize 2 may end in a file download instead.
                            if (item.type == 1) {
                                // A link counts as a store link when it starts with either the
                                // https Play Store apps prefix or "market:/".
                                if (item.url.startsWith("https://play.google.com/store/apps")
                                    || item.url.startsWith("market:/")
                                ) {
                                    // com.android.vending is the Play Store package; when it is
                                    // present the link is opened in the market: form.
                                    if (isAppInstalled("com.android.vending")) {
                                        reportGiveOnto(
                                            item.url.replace(
                                                "https://play.google.com/store/apps",
                                                "market:/"
                                            )
                                        )
                                        // The same conversion again; a URL that already starts
                                        // with "market:/" is passed through unchanged.
                                        val url = if (item.url.startsWith("https://play.google.com/store/apps"))
                                            item.url.replace("https://play.google.com/store/apps", "market:/")
                                        else
                                            item.url
                                        openInPlayStore(activity!! as BaseActivity, url)
                                    } else {
                                        if (isAppInstalled("com.android.chrome")) {
                                            val url = if (item.url.startsWith("market:/"))
                                                item.url.replace("market:/", "https://play.google.com/store/apps")
                                            else
                                                item.url
                                            openWithPackage(
                                                activity!! as BaseActivity,
                                                "com.android.chrome",
                                                url
                                            )
                                        } else {
                                            val url = if (item.url.startsWith("market:/"))
                                                item.url.replace("market:/", "https://play.google.com/store/apps")
                                            else
                                                item.url
                                            openInBrowser(
                                                activity!! as BaseActivity,
                                                url
                                            )
                                        }
                                    }
                                } else {
                                    // With jump_optimize 2 the link's redirect target is looked up
                                    // on a background thread before anything opens; any other
                                    // value opens item.url straight away.
                                    if (item.jump_optimize == 2) {
                                        AsyncExecutor.instance.submit(object :
                                            Task<String>() {
                                            // Resolves the redirect target without following it
                                            override fun doInBackground(): String {
                                                // Only a 302 response yields a value, taken from its
                                                // Location header; other status codes, a
                                                // MalformedURLException or an IOException all leave
                                                // "", which onSuccess treats as having no redirect.
                                                var redirectUrl: String = ""
                                                try {
                                                    val url = URL(item.url)
                                                    val conn = url.openConnection() as HttpURLConnection;
                                                    conn.instanceFollowRedirects = false;
                                                    redirectUrl = if (conn.responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                                                        conn.getHeaderField("Location");
                                                    } else {
                                                        ""
                                                    };
                                                    conn.disconnect();
                                                    ToastUtils.log("data.url：" + item.url + " 真实URL:" + redirectUrl);
                                                } catch (e1: MalformedURLException) {
                                                    e1.printStackTrace();
                                                } catch (e1: IOException) {
                                                    e1.printStackTrace();
                                                }
                                                return redirectUrl
                                            }

                                            // Fallback when the task reports failure: opens
                                            // item.url, with a market: prefix rewritten to https,
                                            // in Chrome if installed, otherwise through
                                            // openInBrowser.
                                            override fun onFail(e: Exception) {
                                                activity ?: return // the screen was left before the lookup finished
                                                val url =
                                                    if (item.url.startsWith("market:/"))
                                                        item.url.replace("market:/", "https://play.google.com/store/apps")
                                                    else
                                                        item.url
                                                if (isAppInstalled("com.android.chrome")) {
                                                    openWithPackage(
                                                        activity!! as BaseActivity,
                                                        "com.android.chrome",
                                                        url
                                                    )
                                                } else {
                                                    openInBrowser(
                                                        activity!! as BaseActivity,
                                                        url
                                                    )
                                                }
                                            }

                                            // An empty result opens the original item.url; a
                                            // non-empty result goes to the Play Store if it is
                                            // installed, otherwise the original item.url is opened
                                            // rather than the redirect target.
                                            override fun onSuccess(result: String) {
                                                activity ?: return // the screen was left before the lookup finished
                                                if (result.isEmpty()) {
                                                    if (isAppInstalled("com.android.chrome")) {
                                                        val url =
                                                            if (!item.url.startsWith("market:/"))
                                                                item.url
                                                            else
                                                                item.url.replace("market:/", "https://play.google.com/store/apps")
                                                        openWithPackage(
                                                            activity!! as BaseActivity,
                                                            "com.android.chrome",
                                                            url
                                                        )
                                                    } else {
                                                        val url =
                                                            if (item.url.startsWith("market:/"))
                                                                item.url.replace("market:/", "https://play.google.com/store/apps")
                                                            else
                                                                item.url
                                                        openInBrowser(
                                                            activity!! as BaseActivity,
                                                            url
                                                        )
                                                    }
                                                } else {
                                                    // Only this branch uses the resolved URL; it is
                                                    // converted to market: form both for the "give-onto"
                                                    // report and for openInPlayStore.
                                                    if (isAppInstalled("com.android.vending")) {
                                                        reportGiveOnto(
                                                            result.replace(
                                                                "https://play.google.com/store/apps",
                                                                "market:/"
                                                            )
                                                        )
                                                        val url = if (result.startsWith("https://play.google.com/store/apps"))
                                                            result.replace("https://play.google.com/store/apps", "market:/")
                                                        else
                                                            result
                                                        openInPlayStore(
                                                            activity!! as BaseActivity,
                                                            url
                                                        )
                                                    } else {
                                                        // Without the Play Store the redirect result is
                                                        // dropped and item.url is opened, with its market:
                                                        // prefix rewritten to https.
                                                        if (isAppInstalled("com.android.chrome")) {
                                                            val url =
                                                                if (!item.url.startsWith("market:/"))
                                                                    item.url
                                                                else
                                                                    item.url.replace("market:/", "https://play.google.com/store/apps")
                                                            openWithPackage(
                                                                activity!! as BaseActivity,
                                                                "com.android.chrome",
                                                                url
                                                            )
                                                        } else {
                                                            val url =
                                                                if (item.url.startsWith("market:/"))
                                                                    item.url.replace("market:/", "https://play.google.com/store/apps")
                                                                else
                                                                    item.url
                                                            openInBrowser(
                                                                activity!! as BaseActivity,
                                                                url
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        })
                                    } else {
                                        // Non-store type 1 links without jump_optimize 2 open
                                        // item.url unchanged, in Chrome when present and otherwise
                                        // through openInBrowser.
                                        if (isAppInstalled("com.android.chrome")) {
                                            openWithPackage(
                                                activity!! as BaseActivity,
                                                "com.android.chrome",
                                                item.url
                                            )
                                        } else {
                                            openInBrowser(activity!! as BaseActivity, item.url)
                                        }
                                    }
                                }
                            } else {
                                // Items whose type is not 1 skip the store-prefix checks entirely,
                                // and item.url is never rewritten on this side.
                                if (item.jump_optimize == 2) {
                                    AsyncExecutor.instance.submit(object :
                                        Task<String>() {
                                        // Resolves the redirect target without following it
                                        override fun doInBackground(): String {
                                            // Same lookup as above: only a 302 Location header
                                            // counts, and any caught exception gives "".
                                            var redirectUrl: String = ""
                                            try {
                                                val url = URL(item.url)
                                                val conn = url.openConnection() as HttpURLConnection;
                                                conn.instanceFollowRedirects = false;
                                                redirectUrl = if (conn.responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                                                    conn.getHeaderField("Location");
                                                } else {
                                                    ""
                                                };
                                                conn.disconnect();
                                                ToastUtils.log("data.url：" + item.url + " 真实URL:" + redirectUrl);
                                            } catch (e1: MalformedURLException) {
                                                e1.printStackTrace();
                                            } catch (e1: IOException) {
                                                e1.printStackTrace();
                                            }
                                            return redirectUrl
                                        }

                                        // On failure item.url is opened as is, in Chrome if
                                        // installed, else through openInBrowser.
                                        override fun onFail(e: Exception) {
                                            activity ?: return // the screen was left before the lookup finished
                                            if (isAppInstalled("com.android.chrome")) {
                                                openWithPackage(
                                                    activity!! as BaseActivity,
                                                    "com.android.chrome",
                                                    item.url
                                                )
                                            } else {
                                                openInBrowser(
                                                    activity!! as BaseActivity,
                                                    item.url
                                                )
                                            }
                                        }

                                        override fun onSuccess(result: String) {
                                            activity ?: return // the screen was left before the lookup finished
                                            // Without a redirect target the original URL is opened
                                            // in a browser; with one, the target is fetched as a
                                            // file instead of shown.
                                            if (result.isEmpty()) {
                                                if (isAppInstalled("com.android.chrome")) {
                                                    openWithPackage(
                                                        activity!! as BaseActivity,
                                                        "com.android.chrome",
                                                        item.url
                                                    )
                                                } else {
                                                    openInBrowser(
                                                        activity!! as BaseActivity,
                                                        item.url
                                                    )
                                                }
                                            } else {
                                                // The redirect target is handed to FileDownloader
                                                // with the app context, and the fragment-bound
                                                // ActivityEventCallback is set as its listener
                                                // before start is called.
                                                val fileDownloader =
                                                    FileDownloader(
                                                        getAppContext(),
                                                        result
                                                    )
                                                fileDownloader.listener =
                                                    ActivityEventCallback(this@HomeFragment)
                                                fileDownloader.start()
                                            }
                                        }
                                    })
                                } else {
                                    if (isAppInstalled("com.android.chrome")) {
                                        openWithPackage(
                                            activity!! as BaseActivity,
                                            "com.android.chrome",
                                            item.url
                                        )
                                    } else {
                                        openInBrowser(activity!! as BaseActivity, item.url)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        // Load more stays off while the first page does not fill the screen, and each further load
        // goes through loadProducts with the current page value.
        adapter.animationEnable = false
        // Load more does not fire while the items do not fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Called with the default refresh = true, so the request uses whatever page holds;
                // nothing in this class increments page.
                loadProducts()
            }
        })
        adapter.loadMoreModule.isEnableLoadMore = true
        /**
         * 用户信息
         */
        loginIv.setOnClickListener(ActionClickListener(0, this))
        /**
         * 监听 RecyclerView 滚动
         */
        recyclerView
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Checked only when the scroll state changes, not on every scrolled pixel.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val v = topIv
                    // canScrollVertically(1) is true while there is still content below, so the
                    // top button is hidden everywhere except at the bottom of the list.
                    if (recyclerView.canScrollVertically(1)) {
                        if (v.visibility == View.VISIBLE) {
                            v.visibility = View.GONE
                        }
                    } else {
                        if (v.visibility == View.GONE) {
                            // At the bottom the button appears only when at least four products
                            // are loaded; with three it stays hidden.
                            if (adapter.data.isNotEmpty() && adapter.data.size >= 4) {
                                v.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
        // Type 1 scrolls the list to the top and hides the button itself; type 0 on loginIv opens
        // the user info screen.
        topIv.setOnClickListener(ActionClickListener(1, this))
        // The "place" event with the JSON array ["HomeFragment"] is sent each time initViews runs.
        HttpRequestUtils.eventListener(
            this, "place",
            Gson().toJson(listOf("HomeFragment"))
        )
    }

    /**
     * Holds the time of the last accepted link click, in milliseconds since the epoch; it starts
     * at 0, so the first click always passes the one-second check.
     */
    private var lastClickTime: Long = 0

    /**
     * Requests a page of products; a non-refresh load starts again from the first page.
     */
    private fun loadProducts(refresh: Boolean = true) {
        if (!refresh) page = 1
        // The query is a printed Kotlin list; with page 3 it is "[[519, 3], [520, 10]]", and
        // results go to ProductPageScrollHandler while failures go to the lambda.
        HttpRequestUtils.productList(
            this,
            listOf(listOf("519", page), listOf("520", 10)).toString(),
            refresh,
            ProductPageScrollHandler(this),
            {
                // A failed request marks the adapter's load-more state as failed.
                adapter.loadMoreModule.loadMoreFail()
            })
    }

    /**
     * Flipping is started here and in onResume and stopped in onPause, so the banner only moves
     * while the screen is in front.
     */
    override fun onStart() {
        super.onStart()
        ToastUtils.log("noticeVf onStart1")
        noticeVf.startFlipping()
    }

    override fun onPause() {
        super.onPause()
        ToastUtils.log("noticeVf onPause1")
        noticeVf.stopFlipping()
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume so the login icon picks up a login finished on another
        // screen.
        loginIv.isSelected =
            Prefs.instance.get("has_login", false)
        // page is reset before loading, so each return to the screen reloads from page 1.
        page = 1
        loadProducts()
        noticeVf.startFlipping()
    }

    /**
     * Every row inflates item_recommend; convert shows recommendContainer for position 0 only and
     * productContainer for all later rows.
     */
    class ProductAdapter() : BaseAdapter<ProductData>(R.layout.item_recommend) {
        override fun convert(
            helper: BaseAdapter.BaseViewHolder,
            position: Int,
            item: ProductData,
            viewType: Int
        ) {
            val data = item
            if (position == 0) {
                helper.setVisibleKeepSpace(R.id.productContainer, false)
                helper.setVisibleKeepSpace(R.id.recommendContainer, true)
                helper.loadImage(R.id.nameRecommendIv, data.logo)
                helper.setTextValue(R.id.nameRecommendTv, data.name)
                helper.setTextValue(R.id.nameRecommend2Tv, data.slogan)
                // The formatted amount has every "." removed and every "," turned into "."; if
                // formatNumber returns "1,500,000", the text reads "Rp1.500.000".
                helper.setTextValue(R.id.moneyPlusTv, "Rp${formatNumber(data.display_default_amount, ",", 3, 0).replace(".", "").replace(",", ".")}")
                // Row 0 reflects the favourite flag on collectPlusIv, which is why the click
                // handler accepts that id too.
                helper.imageView(R.id.collectPlusIv).isSelected = data.is_fav == 1
            } else {
                helper.setVisibleKeepSpace(R.id.productContainer, true)
                helper.setVisibleKeepSpace(R.id.recommendContainer, false)
                helper.loadImage(R.id.logoIv, data.logo)
                helper.setTextValue(R.id.nameTv, data.name)
                helper.setTextValue(R.id.moneyTv, "Rp${formatNumber(data.display_default_amount, ",", 3, 0).replace(".", "").replace(",", ".")}")
                helper.setTextValue(R.id.des2Tv, data.slogan)
                // movePointRight(2) multiplies by 100 on a BigDecimal, so a rate of 0.005 becomes
                // 0.5 and shows as "0,5%/Hari" once the point is replaced by a comma.
                helper.setTextValue(R.id.rateTv, "${(data.display_loan_rate.toBigDecimal().movePointRight(2).toDouble()).toString()}%/Hari".replace(".",","))
                // Later rows show the favourite flag on collectIv, which the click handler treats
                // the same as collectPlusIv.
                helper.imageView(R.id.collectIv).isSelected = data.is_fav == 1
            }
        }
    }

    /**
     * Adds one notice view per product to noticeVf and leaves any views already in the flipper in
     * place; each call inflates new views without a parent.
     */
    private fun addNoticeItems(products: List<ProductData>) {
        products.forEachIndexed { index, item ->
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_notice, null, false)
            itemView.findViewById<TextView>(R.id.valueTv)?.let { view ->
                val count = (0..10).random() + 10
                view.text = "8$count****${(Math.random() * 9000 + 1000).toInt()} Berhasil Pinjam"
            }
            // The amount shown comes from formatAmount, not from the "Rp" formatting that the list
            // rows use.
            itemView.findViewById<TextView>(R.id.value2Tv)?.let { view ->
                view.text = formatAmount(item.display_default_amount)
            }
            itemView.findViewById<TextView>(R.id.value3Tv)?.let { view ->
                view.text = " di "
            }
            itemView.findViewById<TextView>(R.id.value4Tv)?.let { view ->
                view.text =
                    item.name.toString()
            }
            // The tag stores the product's index in the list passed in.
            itemView.tag = index
            itemView.setOnClickListener(NoOpClickListener.INSTANCE)
            noticeVf.addView(itemView)
        }
    }

    companion object {
        @JvmStatic
        fun addNoticeItems(fragment: HomeFragment, products: List<ProductData>) = fragment.addNoticeItems(products)
    }

    /**
     * One listener class serves two buttons, chosen by type: 0 for loginIv and 1 for topIv.
     */
    private class ActionClickListener(
        private val type: Int,
        val fragment: HomeFragment
    ) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0 -> {
                    // Opens UserInfoActivity through BaseFragment's openActivity helper, with null
                    // passed to launch.
                    fragment.openActivity(UserInfoActivity::class.java).launch(null)
                }
                1 -> {
                    // Jumps straight to the first row without animation and hides the button until
                    // the scroll listener shows it again.
                    fragment.recyclerView.scrollToPosition(0)
                    fragment.topIv.visibility = View.GONE
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Sends a "give-onto" event whose JSON array holds a fresh UUID and the value passed in; both
     * callers pass a market: URL here, not a package name.
     */
    private fun reportGiveOnto(packName: String) {
        HttpRequestUtils.eventListener(
            this,
            "give-onto",
            Gson().toJson(listOf(randomUuid(), packName))
        )
    }

    /**
     * A single stateless object of function type (Int, Intent?) -> Unit, passed to
     * LoginActivity.start as the result handler.
     */
    private object LoginResultCallback : (Int, Intent?) -> Unit {
        override fun invoke(code: Int, intent: Intent?) {
            // Only a RESULT_OK result reads the "has_login" extra, and a null intent is skipped by
            // the safe call.
            if (code == Activity.RESULT_OK) {
                intent?.getBooleanExtra("has_login", false)
            }
        }
    }
}
