/*
 * Shows news as a paged list. initView attaches the adapter, opens the detail screen on a tap and
 * calls loadContent on each load-more. loadContent asks for the current page, replaces the list on
 * page 1 or appends later pages, and advances the page counter. Callbacks reach the private
 * adapter through adapterOf, so the page counter and the lazily built adapter are the state they
 * share.
 */
package com.garroto.aman.easy.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.image.imageLoader as ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.Gson
import com.obdador.base.BaseAdapter
import com.garroto.aman.easy.R
import com.garroto.aman.easy.http.HttpRequestUtils
import com.garroto.aman.easy.http.NewsBean
import common.util.time.TimeUtils
import kotlin.math.round

/**
 * Berita
 */
class NewsListActivity : BaseActivity() {

    /**
     * The next page to request, starting at 1; it advances only after a non-empty response, so a
     * failed or empty load asks for the same page again.
     */
    private var page = 1
    /**
     * The adapter is built on first access by AdapterFactory, under lazy's default synchronized
     * mode.
     */
    private val adapter: NewsAdapter by lazy(AdapterFactory)

    /**
     * A singleton function object; each invoke makes a new NewsAdapter, but lazy calls it only
     * once.
     */
    object AdapterFactory : () -> NewsAdapter {
        override fun invoke(): NewsAdapter {
            return NewsAdapter()
        }
    }

    override fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Passes the item's id and title image under "id" and "data", the keys
                // NewsDetailActivity reads.
                adapterOf(this@NewsListActivity).data[position]?.let {
                    openPage(
                        NewsDetailActivity::class.java,
                        "Berita"
                    ).put(
                        "id",
                        it.id
                    ).put(
                        "data",
                        it.titleImg01
                    ).launch(null)
                }
            }
        })
        adapter.animationEnable = false
        // With this off, a first page that does not fill the screen never triggers load-more on
        // its own.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Load-more reuses loadContent, which reads the current page counter.
                loadContent()
            }
        })

        val url = "place"
        val params = Gson().toJson(listOf("NewListActivity"))
        HttpRequestUtils.eventListener(this, url, params)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_news_list
    }

    override fun loadContent() {
        // The last pair carries the page number as a JSON number, e.g. page 3 becomes ["519",3].
        val paramsValues = listOf(
            listOf("534", "1"),
            listOf("535", "548,554,551,574,576"),
            listOf("536", "new"),
            listOf("519", page)

        )
        val params = Gson().toJson(paramsValues)

        HttpRequestUtils.newsList(
            this,
            params,
            {
                // On page 1 the list is replaced; on later pages it is appended. A size that is
                // not a multiple of 10 ends paging: 7 items ends it, 10 keeps it open. An empty
                // later page ends it too (page stays the same).
                if (page == 1) {
                    adapterOf(this).setList(it.data)

                    if (it.data.size % 10 != 0) {
                        adapterOf(this).loadMoreModule.loadMoreEnd(true)
                    }
                } else {
                    adapterOf(this).addData(it.data)

                    if (it.data.isNotEmpty() && it.data.size % 10 == 0) {
                        adapterOf(this).loadMoreModule.loadMoreComplete()
                    } else {
                        adapterOf(this).loadMoreModule.loadMoreEnd(true)
                    }
                }
                if (it.data.isNotEmpty()) {
                    page++
                }
            },
            {
                // On failure the load-more footer shows a failed state, and page is unchanged, so
                // a retry asks for the same page.
                adapter.loadMoreModule.loadMoreFail()
            }
        )
    }

    /**
     * Binds each NewsBean into item_news: a rounded picture, the title, the formatted time and the
     * author.
     */
    class NewsAdapter : BaseAdapter<NewsBean>(R.layout.item_news) {
        override fun convertItem(
            holder: BaseAdapter.BaseViewHolder,
            itemPosition: Int,
            item: NewsBean,
            dataPosition: Int
        ) {
            item.let {
                val url_img = it.titleImg01
                // 5dp corner radius in pixels
                val cornerRadius =
                    round(context.applicationContext.resources.displayMetrics.density * 5f + 0.5f).toInt()
                // This takes the same lock as the detail screen's header load.
                synchronized(ImageLoader) {
                    ImageLoader.loadTransformed(
                        holder.itemView.context, url_img, null, -1, cornerRadius, holder.getView<ImageView>(R.id.picIv)
                    )
                }
                holder.setTextValue(R.id.nameTv, it.title)
                // Same time conversion as the detail screen; if it fails, the raw created string
                // is shown.
                holder.setTextValue(R.id.timeTv, try {
                    val date = TimeUtils.parseTime(it.created)
                    val dateString = TimeUtils.formatTime(date, "yyyy-MM-dd HH:mm:ss")
                    TimeUtils.convertFormat(dateString, "HH:mm dd/MM/yyyy")
                } catch (e: Exception) {
                    e.printStackTrace()
                    it.created
                })
                holder.setTextValue(R.id.hintTv, it.author)
            }
        }
    }

    companion object {
        /**
         * Returns the same lazily built instance as the private property, so a call here creates
         * the adapter if it does not yet exist.
         */
        fun adapterOf(activity: NewsListActivity): NewsAdapter {
            return activity.adapter
        }
    }
}
