/*
 * Screen showing a paged product list with favourite toggles, click tracking and a flipping notice
 * ticker. initViews wires the adapter, its child-click listener, load-more, the scroll listener
 * and the top and login buttons, then sends a "place" event. onResume resets page to 1 and calls
 * loadProducts, which builds a request body and passes it to HttpRequestUtils.productList along
 * with ProductPageHandler and ProductQueryHandler built around this fragment. A product click is
 * reported and then routed to the installed app, the Play Store, Chrome or a generic URL opener,
 * sometimes after resolving one 302 redirect on a background Task. The noticeVf flipper starts in
 * onStart and onResume, stops in onPause, and is filled by addNoticeItems.
 */
package app.home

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
import app.support.ApkDownloader
import app.support.Prefs
import app.format.NumberFormatter
import app.toast.ToastUtils
import app.toast.ToastUtils.randomUuid
import app.toast.ToastUtils.launchPackage as openAppByPackage
import app.toast.ToastUtils.openStore as openPlayStore
import app.toast.ToastUtils.openAppOrUrl as openUrlWithPackage
import app.toast.ToastUtils.openUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.obdador.base.BaseAdapter
import com.obdador.base.http.Constant
import com.garroto.aman.easy.R
import com.garroto.aman.easy.http.HttpRequestUtils
import com.garroto.aman.easy.http.ProductData
import com.garroto.aman.easy.ui.LoginActivity
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Calendar

class MeFragment : BaseFragment() {

    /**
     * Page number sent in the next list request; onResume resets it to 1 before each reload.
     */
    @JvmField var page = 1
    /**
     * Built once per fragment instance through AdapterFactory, so the same adapter is attached
     * again if the view is recreated and keeps its data.
     */
    val adapter by lazy(AdapterFactory)
    @JvmField var products: List<ProductData>? = null
    /**
     * Time in milliseconds of the last accepted market or recommend click, used for a one-second
     * debounce; starting at 0 lets the first click through.
     */
    private var lastClickTime: Long = 0

    override fun getLayoutId(): Int = R.layout.fragment_me

    /**
     * Relies on the fragment view already existing, since every lookup goes through requireView;
     * the listeners set here close over this fragment and its adapter.
     */
    override fun initViews() {
        val view = requireView()
        //沉浸式状态栏
        ImmersionBar.with(this).barColor(R.color.barColor).statusBarView(view.findViewById(R.id.statusView))
            .statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).keyboardEnable(true).init()
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        // Only these four child views route clicks to the listener below; other child views in the
        // row do not report clicks.
        adapter.addChildClickViewIds(R.id.collectIv, R.id.marketTv, R.id.collectPlusIv, R.id.nameRecommend4Tv)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Indexes adapter.data by the clicked position and casts to ProductData; the
                // adapter is typed Any, so a non-ProductData item here would throw
                // ClassCastException.
                var data = this@MeFragment.adapter.data[position] as ProductData
                when (view.id) {
                    R.id.collectIv, R.id.collectPlusIv -> {
                        // When not logged in, the login screen is started and the click ends
                        // there, so the favourite is not toggled and the user has to tap again
                        // afterwards.
                        if (!Prefs.get("has_login", false)) {
                            LoginActivity.start(getAppContext(), "", LoginResultHandler)
                            return
                        }
                        // The function code depends on the current state: 522 when the item is
                        // already a favourite, 521 when it is not. With is_fav 1 and id 7,
                        // List.toString yields the body [[522, 7]].
                        val func_id = if (data.is_fav == 1) "522" else "521"
                        val paramsJsonList = mutableListOf<Any>()
                        paramsJsonList.add(func_id)
                        paramsJsonList.add(data.id)
                        val paramsJson = listOf(paramsJsonList).toString()
                        // On success, the row at the same position gets its is_fav flipped from
                        // the value captured at click time, and only that row is redrawn.
                        HttpRequestUtils.productCollect(this@MeFragment, paramsJson, { result ->
                            (this@MeFragment.adapter.data[position] as ProductData).is_fav = if (data.is_fav == 1) 0 else 1
                            this@MeFragment.adapter.notifyItemChanged(position)
                        })
                    }
                    R.id.marketTv, R.id.nameRecommend4Tv -> {
                        val calendar = Calendar.getInstance()
                        val currentTime = calendar.timeInMillis

                        // Clicks less than 1000 ms after the last accepted one are logged and
                        // dropped without updating lastClickTime. Clicks at 5000 and 5600 drop the
                        // second one; a click at 6100 is measured against 5000 and passes.
                        if (currentTime - lastClickTime < 1000) {
                            "setOnItemChildClickListener".log()
                            return
                        }

                        lastClickTime = currentTime

                        //列表点击事件上报
                        val uuid = randomUuid()
                        // Together with uuid and position, these make a JSON array like
                        // ["<uuid>","MeFragment","product_list",3], sent as a "modify" event
                        // tagged with the product id.
                        val position_code = "MeFragment"
                        val position_type = "product_list"

                        val paramsJson = Gson().toJson(listOf(uuid, position_code, position_type, position))
                        HttpRequestUtils.eventListener(this@MeFragment, "modify", paramsJson, data.id)
                        // An installed product app is launched directly, and none of the store or
                        // URL handling below runs.
                        if (data.`package`.isInstallApp()) {
                            openAppByPackage(requireActivity() as BaseActivity, data.`package`)
                        } else {
                            // Type 1 products are treated as links to open. Any other type goes to
                            // the branch that may download the redirect target as a file.
                            if (data.type == 1) {
                                if (data.url.startsWith("https://play.google.com/store/apps") || data.url.startsWith("market:/")) {
                                    if ("com.android.vending".isInstallApp()) {
                                        reportGiveOnto(data.url.replace("https://play.google.com/store/apps", "market:/"))
                                        openPlayStore(
                                            requireActivity() as BaseActivity,
                                            if (data.url.startsWith("https://play.google.com/store/apps")) data.url.replace(
                                                "https://play.google.com/store/apps",
                                                "market:/"
                                            ) else data.url
                                        )
                                    } else if ("com.android.chrome".isInstallApp()) {
                                        openUrlWithPackage(
                                            requireActivity() as BaseActivity,
                                            "com.android.chrome",
                                            if (data.url.startsWith("market:/")) data.url.replace(
                                                "market:/",
                                                "https://play.google.com/store/apps"
                                            ) else data.url
                                        )
                                    } else {
                                        // Last resort when neither the Play Store nor Chrome is
                                        // installed: the https form is handed to the generic
                                        // opener.
                                        openUrl(
                                            requireActivity() as BaseActivity,
                                            if (data.url.startsWith("market:/")) data.url.replace(
                                                "market:/",
                                                "https://play.google.com/store/apps"
                                            ) else data.url
                                        )
                                    }
                                } else {
                                    // When jump_optimize is 2, the URL is first probed off the
                                    // main thread to find out whether it redirects, and the
                                    // destination decides how it is opened.
                                    if (data.jump_optimize == 2) {
                                        AsyncExecutor.instance.submit(object: Task<String>() {
                                            // Makes one request without following redirects. Only
                                            // a 302 yields a result, taken from the Location
                                            // header; any other status, a malformed URL or an
                                            // IOException (printed) leaves an empty string.
                                            override fun doInBackground(): String {
                                                var redirectedUrl = ""
                                                try {
                                                    val url = URL(data.url)
                                                    val connection = url.openConnection() as HttpURLConnection
                                                    // Without this, HttpURLConnection would follow the
                                                    // redirect itself, and responseCode would report the
                                                    // final page instead of the 302.
                                                    connection.instanceFollowRedirects = false
                                                    val responseCode = connection.responseCode
                                                    if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                                                        redirectedUrl = connection.getHeaderField("Location")
                                                    }
                                                    connection.disconnect()
                                                    ("data.url：" + data.url + " 真实URL:" + redirectedUrl).log()
                                                } catch (e: MalformedURLException) {
                                                    e.printStackTrace()
                                                } catch (e: IOException) {
                                                    e.printStackTrace()
                                                }
                                                return redirectedUrl
                                            }

                                            override fun onSuccess(result: String) {
                                                activity ?: return // the screen was left before the lookup finished
                                                // An empty result means no 302 was seen, so the
                                                // original URL is opened in Chrome if it is
                                                // installed, and otherwise by the generic opener.
                                                if (result.isEmpty()) {
                                                    if ("com.android.chrome".isInstallApp()) {
                                                        openUrlWithPackage(requireActivity() as BaseActivity, "com.android.chrome", data.url)
                                                    } else {
                                                        openUrl(requireActivity() as BaseActivity, data.url)
                                                    }
                                                } else {
                                                    if ("com.android.vending".isInstallApp()) {
                                                        reportGiveOnto(result.replace("https://play.google.com/store/apps", "market:/"))
                                                        openPlayStore(
                                                            requireActivity() as BaseActivity,
                                                            if (result.startsWith("https://play.google.com/store/apps")) result.replace(
                                                                "https://play.google.com/store/apps",
                                                                "market:/"
                                                            ) else result
                                                        )
                                                    } else if ("com.android.chrome".isInstallApp()) {
                                                        openUrlWithPackage(
                                                            requireActivity() as BaseActivity,
                                                            "com.android.chrome",
                                                            if (data.url.startsWith("market:/")) data.url.replace(
                                                                "market:/",
                                                                "https://play.google.com/store/apps"
                                                            ) else data.url
                                                        )
                                                    } else {
                                                        openUrl(
                                                            requireActivity() as BaseActivity,
                                                            if (data.url.startsWith("market:/")) data.url.replace(
                                                                "market:/",
                                                                "https://play.google.com/store/apps"
                                                            ) else data.url
                                                        )
                                                    }
                                                }
                                            }

                                            override fun onFail(e: Exception) {
                                                activity ?: return // the screen was left before the lookup finished
                                                if ("com.android.chrome".isInstallApp()) {
                                                    openUrlWithPackage(
                                                        requireActivity() as BaseActivity,
                                                        "com.android.chrome",
                                                        if (data.url.startsWith("market:/")) data.url.replace(
                                                            "market:/",
                                                            "https://play.google.com/store/apps"
                                                        ) else data.url
                                                    )
                                                } else {
                                                    openUrl(
                                                        requireActivity() as BaseActivity,
                                                        if (data.url.startsWith("market:/")) data.url.replace(
                                                            "market:/",
                                                            "https://play.google.com/store/apps"
                                                        ) else data.url
                                                    )
                                                }
                                            }
                                        })
                                    } else {
                                        // Without jump_optimize 2, the URL is opened as is, with
                                        // no store-link conversion.
                                        if ("com.android.chrome".isInstallApp()) {
                                            openUrlWithPackage(requireActivity() as BaseActivity, "com.android.chrome", data.url)
                                        } else {
                                            openUrl(requireActivity() as BaseActivity, data.url)
                                        }
                                    }
                                }
                            } else {
                                // For non-type-1 products, the same one-step redirect probe runs,
                                // but a found target is downloaded rather than opened.
                                if (data.jump_optimize == 2) {
                                    AsyncExecutor.instance.submit(object: Task<String>() {
                                        override fun doInBackground(): String {
                                            var redirectedUrl = ""
                                            try {
                                                val url = URL(data.url)
                                                val connection = url.openConnection() as HttpURLConnection
                                                connection.instanceFollowRedirects = false
                                                val responseCode = connection.responseCode
                                                if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                                                    redirectedUrl = connection.getHeaderField("Location")
                                                }
                                                connection.disconnect()
                                                ("data.url：" + data.url + " 真实URL:" + redirectedUrl).log()
                                            } catch (e: MalformedURLException) {
                                                e.printStackTrace()
                                            } catch (e: IOException) {
                                                e.printStackTrace()
                                            }
                                            return redirectedUrl
                                        }

                                        override fun onSuccess(result: String) {
                                            activity ?: return // the screen was left before the lookup finished
                                            if (result.isEmpty()) {
                                                if ("com.android.chrome".isInstallApp()) {
                                                    openUrlWithPackage(requireActivity() as BaseActivity, "com.android.chrome", data.url)
                                                } else {
                                                    openUrl(requireActivity() as BaseActivity, data.url)
                                                }
                                            } else {
                                                // The file at the redirect target is downloaded
                                                // using the application context, so the download
                                                // does not hold this fragment's activity; progress
                                                // and results go to HomeEventCallback for this
                                                // fragment.
                                                val downloader = FileDownloader(
                                                    getAppContext(),
                                                    result
                                                )
                                                downloader.listener = HomeEventCallback(this@MeFragment)
                                                downloader.start()
                                            }
                                        }

                                        // A failed probe opens the original URL in Chrome or the
                                        // generic opener, with no download.
                                        override fun onFail(e: Exception) {
                                            activity ?: return // the screen was left before the lookup finished
                                            if ("com.android.chrome".isInstallApp()) {
                                                openUrlWithPackage(requireActivity() as BaseActivity, "com.android.chrome", data.url)
                                            } else {
                                                openUrl(requireActivity() as BaseActivity, data.url)
                                            }
                                        }
                                    })
                                } else {
                                    if ("com.android.chrome".isInstallApp()) {
                                        openUrlWithPackage(requireActivity() as BaseActivity, "com.android.chrome", data.url)
                                    } else {
                                        openUrl(requireActivity() as BaseActivity, data.url)
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        // Rows are not animated. Load-more is not triggered while the first page is too short to
        // fill the screen, and otherwise calls loadProducts with the default isRefresh of true, so
        // the current page value is sent.
        adapter.animationEnable = false
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.setOnLoadMoreListener(OnLoadMoreListener {
            loadProducts(this@MeFragment)
        })
        adapter.loadMoreModule.isEnableLoadMore = true
        view.findViewById<ImageView>(R.id.loginIv).setOnClickListener(ActionClickListener(0, this))

        view.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // At the bottom of a list with at least four items, the back-to-top button is shown.
            // Any scroll state that still allows scrolling down hides it again.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (!recyclerView.canScrollVertically(1)) { // 停留在底部
                    if (requireView().findViewById<ImageView>(R.id.topIv).visibility == View.GONE) {
                        if (adapter.data.isNotEmpty() && (adapter.data.size >= 4)) {
                            requireView().findViewById<ImageView>(R.id.topIv).visibility = View.VISIBLE
                        }
                    }
                } else {
                    if (requireView().findViewById<ImageView>(R.id.topIv).visibility == View.VISIBLE) {
                        requireView().findViewById<ImageView>(R.id.topIv).visibility = View.GONE
                    }
                }
            }
        })

        // Action 1 scrolls to the first row and hides this button, so the two listeners agree on
        // when it is visible.
        view.findViewById<ImageView>(R.id.topIv).setOnClickListener(ActionClickListener(1, this))

        val formatter = Gson()
        // A "place" event with body ["MeFragment"] is sent once each time the view is set up.
        val paramsJson = formatter.toJson(listOf(
            "MeFragment"
        ))
        HttpRequestUtils.eventListener(this, "place", paramsJson)
    }

    override fun onViewDestroyed() {
    }

    override fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun reportGiveOnto(url: String) {
        val formatter = Gson()
        val paramsJson = formatter.toJson(listOf(
            randomUuid(), url
        ))
        HttpRequestUtils.eventListener(this, "give-onto", paramsJson)
    }

    @AfterPermissionGranted(Constant.PERMISSION_REQUEST_CODE)
    private fun methodRequiresPermission(url: String, name: String) {
        val perms = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        if (EasyPermissions.hasPermissions(getAppContext(), *perms)) {
            ApkDownloader(requireActivity() as BaseActivity).download(url, name)
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, Constant.PERMISSION_REQUEST_CODE, *perms)
                    .setRationale("Otorisasi bagi [1. Berkas penyimpanan] ijin dapat digunakan secara biasa")
                    .setPositiveButtonText("Baiklah.")
                    .setNegativeButtonText("Tidak")
                    .build()
            )
        }
    }

    override fun onPause() {
        // Stopping the flipper here pairs with the starts in onStart and onResume, so the ticker
        // only runs while the screen is in the foreground.
        super.onPause()
        "noticeVf onPause2".log()
        requireView().findViewById<ViewFlipper>(R.id.noticeVf).stopFlipping()
    }

    override fun onResume() {
        super.onResume()
        // The login icon's selected state mirrors the stored has_login flag, so returning from
        // login updates it.
        requireView().findViewById<ImageView>(R.id.loginIv).isSelected =
            Prefs.get("has_login", false)
        // Each return to the screen reloads from page 1.
        page = 1
        loadProducts(this@MeFragment)
        requireView().findViewById<ViewFlipper>(R.id.noticeVf).startFlipping()
    }

    override fun onStart() {
        super.onStart()
        "noticeVf onStart2".log()
        requireView().findViewById<ViewFlipper>(R.id.noticeVf).startFlipping()
    }

    /**
     * Binds ProductData rows into item_recommend, showing the product container and hiding the
     * recommend container while keeping its space.
     */
    class ProductAdapter : BaseAdapter<Any>(R.layout.item_recommend) {

        override fun convert(helper: BaseAdapter.BaseViewHolder, position: Int, item: Any, viewType: Int) {
            val data = item as ProductData
            //产品列表
            helper.setVisibleKeepSpace(R.id.productContainer, true)
            helper.setVisibleKeepSpace(R.id.recommendContainer, false)
            helper.loadImage(R.id.logoIv, data.logo)
            helper.setTextValue(R.id.nameTv, data.name)
            // The formatter's separators are rewritten: any "." is removed, then "," becomes ".".
            // If the formatter returns "1,500,000", the row shows "Rp1.500.000".
            helper.setTextValue(R.id.moneyTv, "Rp" + NumberFormatter.thousands(data.display_default_amount, ",", 3, 0).replace(".", "").replace(",", "."))
            helper.setTextValue(R.id.des2Tv, data.slogan)
            // The daily rate is scaled by 100 with BigDecimal.movePointRight, so no floating-point
            // multiplication happens, and then "." becomes ",". For 0.005 the shift gives 0.5,
            // shown as "0,5%/Hari"; for 0.01 it gives 1.0, shown as "1,0%/Hari".
            helper.setTextValue(R.id.rateTv, ((data.display_loan_rate.toBigDecimal().movePointRight(2).toDouble()).toString() + "%/Hari").replace(".", ","))
            // The favourite icon's selected state tracks is_fav; the toggle callback above
            // refreshes this row so it updates.
            helper.getImageView(R.id.collectIv).isSelected = data.is_fav == 1
        }

    }

    internal companion object {
        
        /**
         * With the default isRefresh of true, the current page is kept and sent; only a call with
         * false resets page to 1. For page 1, the body is [[514, easy], [519, 1], [520, 10]],
         * asking for 10 items per page.
         */
        fun loadProducts(fragment: MeFragment, isRefresh: Boolean = true) {
            if (!isRefresh) {
                fragment.page = 1
            }
            val list = mutableListOf<Any>()
            val func_id = listOf("514", "easy")
            val page = listOf("519", fragment.page)
            val pageSize = listOf("520", 10)
            list.add(func_id)
            list.add(page)
            list.add(pageSize)
            // The page and query handlers receive this fragment, and isRefresh is passed through
            // to productList.
            HttpRequestUtils.productList(fragment, list.toString(), isRefresh, ProductPageHandler(fragment), ProductQueryHandler(fragment))
        }
        
        @JvmStatic
        fun addNoticeItems(fragment: MeFragment, data: List<ProductData>) {
            data.forEachIndexed() { index, item ->
                val inflater = LayoutInflater.from(fragment.requireContext())
                // With a null parent, inflate ignores the layout params of the item's root
                // element, and the flipper supplies its own when the view is added.
                val itemView = inflater.inflate(R.layout.item_notice, null, false)
                itemView.findViewById<TextView>(R.id.valueTv)?.let { view ->
                    val startPrefix = (10..20).random()
                    val random = Math.random()
                    val endSuffix = (random * 9000 + 1000).toInt()
                    view.text = "8${startPrefix}****${endSuffix} Berhasil Pinjam"
                }
                itemView.findViewById<TextView>(R.id.value2Tv)?.let { view ->
                    view.text = item.display_default_amount.formatCount()
                }
                itemView.findViewById<TextView>(R.id.value3Tv)?.let { view ->
                    view.text = " di "
                }
                itemView.findViewById<TextView>(R.id.value4Tv)?.let { view ->
                    view.text = item.name.toString()
                }
                // The tag stores the item's index in the data list.
                itemView.tag = index
                itemView.setOnClickListener(NoOpClickListener.INSTANCE)
                fragment.requireView().findViewById<ViewFlipper>(R.id.noticeVf).addView(itemView)
            }
        }
    }
}

/**
 * File-private shortcuts that forward the receiver to ToastUtils, so the code above can write
 * "com.android.chrome".isInstallApp() and similar calls.
 */
private fun String.log() = ToastUtils.log(this)

private fun String.isInstallApp() = ToastUtils.isInstallApp(this)

private fun Int.formatCount(): String = ToastUtils.formatCount(this)
