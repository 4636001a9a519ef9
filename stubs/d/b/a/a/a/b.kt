// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter under its minified name
// d.b.a.a.a.b: it is the real com.chad.library.adapter.base.BaseQuickAdapter (3.0.14), with the
// load-more module switched on (LoadMoreModule), plus the minified members the screens call, each
// handing on to the real member.
package d.b.a.a.a

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import d.b.a.a.a.a.MinifiedLoadMoreModule

abstract class b<T, VH : BaseViewHolder>(layoutResId: Int, data: List<T> = ArrayList()) :
    BaseQuickAdapter<T, VH>(layoutResId, ArrayList(data)), LoadMoreModule {

    /** The load-more module the real getLoadMoreModule() returns, with the minified members. */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule =
        MinifiedLoadMoreModule(baseQuickAdapter)

    /** c = data. */
    val c: MutableList<T>
        get() = data

    /** i = the item-child-click listener (setOnItemChildClickListener). */
    var i: OnItemChildClickListener?
        get() = getOnItemChildClickListener()
        set(value) = setOnItemChildClickListener(value)

    /** d = animationEnable: whether rows animate in as they are bound. */
    var d: Boolean
        get() = animationEnable
        set(value) {
            animationEnable = value
        }

    /** d_4 is the decompiler's spelling of the field d (renamed beside the method d(Int)). */
    var d_4: Boolean
        get() = d
        set(value) {
            d = value
        }

    /** addChildClickViewIds. */
    fun k(vararg viewIds: Int) = addChildClickViewIds(*viewIds)

    /** addData(Collection). */
    fun l(newData: Collection<T>) = addData(newData)

    /** setList(Collection): replaces the items. */
    fun r(list: Collection<T>?) = setList(list)

    /** notifyItemChanged(Int). */
    fun d(position: Int) = notifyItemChanged(position)

    /** notifyItemRemoved(Int). */
    fun e(position: Int) = notifyItemRemoved(position)

    /** getLoadMoreModule(). */
    fun o(): MinifiedLoadMoreModule = loadMoreModule as MinifiedLoadMoreModule

    /** f = onAttachedToRecyclerView: subclasses override f and call super.f. */
    open fun f(recyclerView: RecyclerView) = super.onAttachedToRecyclerView(recyclerView)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = f(recyclerView)
}
