package ui.holder

import android.util.SparseArray
import android.view.View

/**
 * Holds an inflated layout ([itemView]) and finds its children by id, remembering each one found.
 * DialogHelper hands it (as [MainHolder]) to a dialog's onInit; the loading dialog's holder extends it.
 */
open class BaseViewHolder(@JvmField val itemView: View) {
    private val views = SparseArray<View>()

    /** The root of the layout. */
    val containerView: View
        get() = itemView

    /** The child with [id], or null when the layout has none. */
    fun <T : View> getView(id: Int): T? {
        var view: View? = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            if (view != null) {
                views.put(id, view)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return view as T?
    }

    /** Sets [visibility] (View.VISIBLE, INVISIBLE or GONE) on the child with [id]; returns this holder. */
    fun setVisibility(visibility: Int, id: Int): BaseViewHolder {
        getView<View>(id)?.visibility = visibility
        return this
    }

    /** A click on any child with one of [ids] calls [listener] with the clicked view and this holder. */
    fun setOnClickListeners(listener: (View, BaseViewHolder) -> Unit, vararg ids: Int): BaseViewHolder {
        for (id in ids) {
            getView<View>(id)?.setOnClickListener { view -> listener(view, this) }
        }
        return this
    }
}
