// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter under its minified name
// d.b.a.a.a.b: it is the real com.chad.library.adapter.base.BaseQuickAdapter (3.0.14), with the
// load-more module switched on (LoadMoreModule), plus the minified members the screens call, each
// handing on to the real member.
package d.b.a.a.a

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class b<T, VH : BaseViewHolder>(layoutResId: Int, data: List<T> = ArrayList()) :
    BaseQuickAdapter<T, VH>(layoutResId, ArrayList(data)), LoadMoreModule {

    /** d = animationEnable: whether rows animate in as they are bound. */
    var d: Boolean
        get() = animationEnable
        set(value) {
            animationEnable = value
        }

    /** d_4 = d, under a second short name. */
    var d_4: Boolean
        get() = d
        set(value) {
            d = value
        }

    /** f = onAttachedToRecyclerView: subclasses override f and call super.f. */
    open fun f(recyclerView: RecyclerView) = super.onAttachedToRecyclerView(recyclerView)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = f(recyclerView)
}
