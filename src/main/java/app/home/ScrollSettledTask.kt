package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.main.core.R
import com.google.gson.Gson
import com.garroto.aman.easy.http.HttpRequestUtils
import com.garroto.aman.easy.http.PageList

class ScrollSettledTask(val owner: RecyclerScrollListener, val pages: PageList) : Runnable {
    override fun run() {
        val recyclerView = owner.owner.findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Reports the list size and how far the list has been scrolled
        HttpRequestUtils.eventListener(
            owner.owner, "settled", Gson().toJson(
                listOf(
                    128.toString(),
                    pages.data.size.toString(),
                    (layoutManager.l1() + 1).toString()
                )
            )
        )
    }
}
