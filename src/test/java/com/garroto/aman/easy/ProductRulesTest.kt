/*
 * Checks the rules the product screens depend on, using the same Robolectric and ApiServer setup
 * as the flow tests. The rules covered are: paging ends or retries, store links take a form that
 * depends on what is installed, redirected links open their target, and a second tap within a
 * second is dropped. Amounts and rates are formatted, and back-to-top appears only on longer
 * lists. The tests often put hand-built ProductData rows straight into an adapter with setList,
 * then open the favourites screen through favourites(), which waits for its first page. collect()
 * adds favourites one tap at a time, waiting for the server after each.
 */
package com.garroto.aman.easy

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.home.HomeFragment
import app.home.MeFragment
import app.home.ProductPickListCallback
import app.support.Prefs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.garroto.aman.easy.http.PageList
import com.garroto.aman.easy.http.ProductData
import com.garroto.aman.easy.http.Url
import com.garroto.aman.easy.ui.CollectListActivity
import com.garroto.aman.easy.ui.MainActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URLEncoder

/** The rules the product screens rest on: paging, store links, the tap guard, formats, back-to-top. */
class ProductRulesTest : AppTest() {
    /**
     * Toasts are cleared before each test so none carry over from an earlier one.
     */
    @Before fun freshToasts() = Harness.freshToasts()

    /**
     * Ten favourites fill the first page exactly, so a second request is sent and returns nothing.
     * The result is 10 rows, pageNum 2 and status End. Filtering on "517" keeps only the
     * favourites requests.
     */
    @Test fun aFullPageThenAnEmptyPageEndsPaging() {
        Prefs.put("has_login", true)
        val main = start()
        val list = main.list<HomeFragment>()
        collect(list, 0 until 10)
        val screen = favourites()
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)
        Harness.scrollToEnd(rows)
        assertEquals(listOf("[[517,2],[519,1],[520,10]]", "[[517,2],[519,2],[520,10]]"), productCalls().filter { it.contains("517") })
        assertEquals(10 to 2, screen.adapter.data.size to screen.pageNum)
        assertEquals(LoadMoreStatus.End, screen.adapter.loadMoreModule.loadMoreStatus)
    }

    @Test fun aFailedPageIsAskedForAgain() {
        val main = start()
        fun failThenRetry(list: RecyclerView, page: () -> Int, page2: String, size: Int) {
            // failThenRetry points Url.baseUrl at loopback port 1, where nothing listens, so the
            // next page load fails. The finally block restores the URL even if the wait fails, so
            // later requests reach ApiServer.
            val paging = (list.adapter as BaseQuickAdapter<*, *>).loadMoreModule
            val base = Url.baseUrl
            Url.baseUrl = "http://127.0.0.1:1/light/" // nothing answers there
            try {
                assertTrue(Harness.idleUntil {
                    // The test swipes only while the list is idle, so a swipe never interrupts one
                    // still in motion.
                    if (list.scrollState == RecyclerView.SCROLL_STATE_IDLE) Harness.swipeUp(list)
                    Harness.idleFor(50)
                    paging.loadMoreStatus == LoadMoreStatus.Fail
                })
            } finally {
                Url.baseUrl = base
            }
            // After the failure the page counter still reads 2. Clicking the last item, the
            // load-more footer, asks for that same page again, and the test waits until the rows
            // reach size and loading has stopped.
            assertEquals(2, page())
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            Harness.idleFor(10)
            list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick()
            assertTrue(Harness.idleUntil { list.adapter!!.itemCount >= size && paging.loadMoreStatus != LoadMoreStatus.Loading })
            assertTrue(productCalls().contains(page2))
        }
        val home = main.fragmentOf<HomeFragment>()
        failThenRetry(main.list<HomeFragment>(), { home.page }, "[[519,2],[520,10]]", 20)
        main.findViewById<View>(R.id.meContainer).performClick()
        val me = main.list<MeFragment>()
        failThenRetry(me, { main.fragmentOf<MeFragment>().page },
            "[[514,\"easy\"],[519,2],[520,10]]", 12)
    }

    @Test fun storeLinksTakeTheFormTheirOpenerReads() {
        val screen = favourites()
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)
        screen.adapter.setList(listOf(product(1, type = 1, url = "market://details?id=com.example.x")))
        fun open(): Pair<String?, String?> {
            Harness.tapRow(rows, 0, R.id.marketTv)
            return shadowOf(screen).nextStartedActivityForResult.intent.let { it.`package` to it.dataString }
        }
        assertEquals(null to "https://play.google.com/store/apps/details?id=com.example.x", open())
        Harness.installApp("com.android.chrome")
        assertEquals("com.android.chrome" to "https://play.google.com/store/apps/details?id=com.example.x", open())
        Harness.installApp("com.android.vending")
        assertEquals("com.android.vending" to "market://details?id=com.example.x", open())
        assertTrue(Harness.idleUntil { events("modify").size == 3 && events("give-onto").isNotEmpty() })
        assertEquals(listOf("market://details?id=com.example.x"),
            events("give-onto").map { Gson().fromJson(it[1] as String, Array<String>::class.java)[1] })
    }

    @Test fun aLinkThatRedirectsToTheStoreOpensItsTarget() {
        Harness.installApp("com.android.vending")
        val target = "market://details?id=com.example.y"
        // jump 2 makes the app look up ApiServer's go?to= link first and open wherever it
        // redirects, which is the URL-encoded target.
        val redirected = listOf(product(1, type = 1, url = ApiServer.baseUrl() + "go?to=" + URLEncoder.encode(target, "UTF-8"), jump = 2))
        fun opened(activity: Activity, tap: () -> Unit): String? {
            tap()
            assertTrue(Harness.idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null })
            return shadowOf(activity).nextStartedActivityForResult.intent.dataString
        }
        val main = start()
        val home = main.list<HomeFragment>()
        main.fragmentOf<HomeFragment>().adapter.setList(redirected)
        assertEquals(target, opened(main) { Harness.tapRow(home, 0, R.id.nameRecommend4Tv) })
        main.findViewById<View>(R.id.meContainer).performClick()
        val me = main.list<MeFragment>()
        main.fragmentOf<MeFragment>().adapter.setList(redirected)
        assertEquals(target, opened(main) { Harness.tapRow(me, 0, R.id.marketTv) })
        // The pick dialog is raised directly by invoking ProductPickListCallback with a one-item
        // PageList. That lets its redirect be checked without the store round trip.
        ProductPickListCallback(main)(PageList(redirected, 1, 1)) // the pick dialog
        assertEquals(target, opened(main) { Harness.pickDialog().findViewById<View>(R.id.pic1Iv).performClick() })
        val screen = favourites()
        // pageNum is set before setList for the same reason as in the amounts test.
        screen.pageNum = 2
        screen.adapter.setList(redirected)
        assertEquals(target, opened(screen) { Harness.tapRow(screen.findViewById(R.id.recyclerView), 0, R.id.marketTv) })
    }

    @Test fun leavingTheScreenDuringARedirectLookupIsSafe() {
        // The socket accepts connections but answers nothing until the test writes. soTimeout
        // limits each accept to 8 s.
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { slow ->
            slow.soTimeout = 8000
            val product = listOf(product(1, type = 1, url = "http://127.0.0.1:${slow.localPort}/go", jump = 2))
            val controller = Robolectric.buildActivity(MainActivity::class.java, Harness.launcherIntent()).setup()
            val main = controller.get()
            val home = main.list<HomeFragment>()
            main.fragmentOf<HomeFragment>().adapter.setList(product)
            Harness.tapRow(home, 0, R.id.nameRecommend4Tv)
            main.findViewById<View>(R.id.meContainer).performClick()
            val me = main.list<MeFragment>()
            main.fragmentOf<MeFragment>().adapter.setList(product)
            Harness.tapRow(me, 0, R.id.marketTv)
            // Each tap starts one lookup, so two connections are accepted. The activity is
            // destroyed while both wait, and only then are the 302 replies written.
            val lookups = List(2) { slow.accept() } // both wait for their answer
            controller.pause().stop().destroy()
            lookups.forEach { it.use { peer -> peer.getOutputStream().write("HTTP/1.1 302 Found\r\nLocation: market://details?id=z\r\nContent-Length: 0\r\n\r\n".toByteArray()) } }
            // The predicate never holds, so this simply idles the full 1000 ms to let the late
            // replies be processed. After that no activity may have been started.
            Harness.idleUntil(1000) { false }
            assertEquals(null, shadowOf(main).nextStartedActivityForResult)
        }
    }

    /**
     * Both hearts are tapped before any reply arrives. The test passes only if both favourites
     * leave the server and the adapter ends empty.
     */
    @Test fun twoRowsUncollectedBeforeTheRepliesAreBothDropped() {
        Prefs.put("has_login", true)
        collect(start().list<HomeFragment>(), 1..2)
        val screen = favourites()
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(Harness.idleUntil { rows.childCount == 2 })
        (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.collectIv) }.forEach { it.performClick() }
        assertTrue(Harness.idleUntil { ApiServer.favourites(Prefs.get("browser_id", "")).isEmpty() && screen.adapter.data.isEmpty() })
    }

    /**
     * The taps come at 0 ms, about 300 ms and about 1100 ms, and exactly two opens start. Had the
     * ignored tap restarted the one-second window, the third tap would have come only about 800 ms
     * into it and been dropped.
     */
    @Test fun aSecondTapWithinASecondIsIgnored() {
        val main = start()
        val list = main.list<HomeFragment>()
        Harness.tapRow(list, 2, R.id.marketTv)
        Thread.sleep(300)
        Harness.tapRow(list, 2, R.id.marketTv) // ignored, and it does not restart the second
        Thread.sleep(800)
        Harness.tapRow(list, 2, R.id.marketTv)
        assertEquals(2, generateSequence { shadowOf(main).nextStartedActivityForResult }.count())
        assertTrue(Harness.idleUntil { events("modify").size == 2 })
    }

    @Test fun amountsAreGroupedWithDotsAndRatesUseADecimalComma() {
        // The amount 12345678 shows as Rp12.345.678, and the rate "0.0035" is multiplied by 100 to
        // show as 0,35%/Hari.
        val products = listOf(product(1, 500, "0.007"), product(2, 12345678, "0.0035"), product(3, 1000, "0.0005"))
        val shown = listOf(listOf("Rp500", "0,7%/Hari"), listOf("Rp12.345.678", "0,35%/Hari"), listOf("Rp1.000", "0,05%/Hari"))
        fun amountAndRate(list: RecyclerView, position: Int): List<String> {
            list.scrollToPosition(position)
            assertTrue(Harness.idleUntil(2000) { list.findViewHolderForAdapterPosition(position) != null })
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            return listOf(R.id.moneyTv, R.id.rateTv).map { row.findViewById<TextView>(it).text.toString() }
        }
        val main = start()
        val homeList = main.list<HomeFragment>()
        main.fragmentOf<HomeFragment>().adapter.setList(products)
        Harness.idleFor(10)
        // Home row 0 is the recommended card, whose amount sits in moneyPlusTv, so the moneyTv and
        // rateTv check starts at row 1.
        assertEquals("Rp500", homeList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.moneyPlusTv).text)
        assertEquals(shown.drop(1), (1..2).map { amountAndRate(homeList, it) })

        main.findViewById<View>(R.id.meContainer).performClick()
        val meList = main.list<MeFragment>()
        main.fragmentOf<MeFragment>().adapter.setList(products)
        assertEquals(shown, (0..2).map { amountAndRate(meList, it) })

        val screen = favourites()
        screen.pageNum = 2 // the footer's own load then appends instead of replacing these rows
        screen.adapter.setList(products)
        assertEquals(shown, (0..2).map { amountAndRate(screen.findViewById(R.id.recyclerView), it) })
    }

    /**
     * The favourites screen is rebuilt after the fourth favourite is added. With 3 rows the icon
     * stays GONE at the end, and with 4 it becomes VISIBLE.
     */
    @Test fun backToTopShowsAtTheEndOfFourRowsOrMore() {
        Prefs.put("has_login", true)
        val main = start()
        val list = main.list<HomeFragment>()
        collect(list, 1..3)
        var screen = favourites()
        Harness.scrollToEnd(screen.findViewById(R.id.recyclerView))
        assertEquals(3, screen.adapter.data.size)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.topIv).visibility)

        collect(list, 4..4)
        screen = favourites()
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)
        Harness.scrollToEnd(rows)
        val top = screen.findViewById<View>(R.id.topIv)
        assertEquals(View.VISIBLE, top.visibility)
        top.performClick()
        Harness.idleFor(100)
        assertEquals(View.GONE, top.visibility)
        assertEquals(0, (rows.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    /**
     * Unlike the other test class, this start() returns the activity rather than its controller.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java, Harness.launcherIntent()).setup().get()

    /** The fragment's product list, once its first page is on screen. */
    private inline fun <reified F : Fragment> MainActivity.list(): RecyclerView {
        assertTrue(Harness.idleUntil { supportFragmentManager.fragments.any { it is F && it.view != null } })
        val list = fragmentOf<F>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(Harness.idleUntil { list.childCount > 1 })
        return list
    }

    /** Taps the heart of the Home rows at [positions] (the first is the recommended card), logged in. */
    private fun collect(list: RecyclerView, positions: IntRange) {
        val browser = Prefs.get("browser_id", "")
        for (position in positions) {
            val before = ApiServer.favourites(browser).size
            Harness.tapRow(list, position, if (position == 0) R.id.collectPlusIv else R.id.collectIv)
            assertTrue(Harness.idleUntil { ApiServer.favourites(browser).size == before + 1 })
        }
    }

    /** The Favourites screen as the user page opens it, once its first page has been handled. */
    private fun favourites(): CollectListActivity {
        // The screen gets an empty Intent carrying only the "title" extra.
        val screen = Robolectric.buildActivity(CollectListActivity::class.java, Intent().putExtra("title", "Favoritku")).setup().get()
        val loading = screen.loadingDialog.dialog // shown for the request, dismissed once its page is handled
        // getShownDialogs keeps dialogs that have been dismissed, so this wait needs the loading
        // dialog to have been shown and then closed.
        assertTrue(Harness.idleUntil { ShadowDialog.getShownDialogs().contains(loading) && !loading.isShowing })
        return screen
    }

    /**
     * ProductData is built by Gson from JSON, so fields are filled by their serialized names. The
     * defaults are type 2, jump 1 and an https link.
     */
    private fun product(id: Int, amount: Int = 1000000, rate: String = "0.001", type: Int = 2, url: String = "https://p.example/apply", jump: Int = 1) =
        Gson().fromJson("""{"id":$id,"name":"P$id","slogan":"","logo":"","package":"","display_default_amount":$amount,
            "display_loan_rate":"$rate","type":$type,"jump_optimize":$jump,"url":"$url"}""", ProductData::class.java)

    /**
     * This is the products/all filter, copied here instead of shared between the two classes.
     */
    private fun productCalls() = ApiServer.calls().filter { it.startsWith("products/all ") }.map { it.removePrefix("products/all ") }

    private fun events(name: String) = ApiServer.events().filter { it[0] == name }
}
