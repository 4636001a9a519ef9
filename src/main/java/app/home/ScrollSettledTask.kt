/*
 * Runnable that reports a "settled" event for the host's product list. The event carries a
 * constant 128, the number of loaded products and how many rows have been reached.
 */
package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.main.core.R
import com.google.gson.Gson
import com.garroto.aman.easy.http.HttpRequestUtils
import com.garroto.aman.easy.http.PageList
import com.garroto.aman.easy.http.ProductData

class ScrollSettledTask(val owner: ProductPageScrollHandler, val pages: PageList<ProductData>) : Runnable {
    override fun run() {
        val recyclerView = owner.host.findViewCached<RecyclerView>(R.id.recyclerView)
        // The cast requires a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Reports the list size and how far the list has been scrolled
        HttpRequestUtils.eventListener(
            owner.host, "settled", Gson().toJson(
                listOf(
                    128.toString(),
                    pages.data.size.toString(),
                    (layoutManager.findLastVisibleItemPosition() + 1).toString()
                )
            )
        )
    }
}
