// Stand-in for BaseRecyclerViewAdapterHelper's BaseLoadMoreModule under its minified members, as
// d.b.a.a.a.b.o() returns it: it is the real com.chad.library.adapter.base.module
// .BaseLoadMoreModule (3.0.14); each minified member hands on to the real one.
package d.b.a.a.a.a

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule

class MinifiedLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>) : BaseLoadMoreModule(baseQuickAdapter) {

    /** g = isEnableLoadMoreIfNotFullPage. */
    var g: Boolean
        get() = isEnableLoadMoreIfNotFullPage
        set(value) {
            isEnableLoadMoreIfNotFullPage = value
        }

    /** a = the load-more listener (set through setOnLoadMoreListener, which also enables load more). */
    var a: OnLoadMoreListener? = null
        set(value) {
            field = value
            setOnLoadMoreListener(value)
        }

    /** loadMoreComplete(). */
    fun f() = loadMoreComplete()

    /** loadMoreEnd(gone). */
    fun g(gone: Boolean) = loadMoreEnd(gone)

    /** loadMoreFail(). */
    fun h() = loadMoreFail()

    /** setEnableLoadMore(enable) (isEnableLoadMore). */
    fun j(enable: Boolean) {
        isEnableLoadMore = enable
    }
}
