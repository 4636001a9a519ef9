/*
 * Base for BaseQuickAdapter list adapters with load-more support, plus a view holder with
 * chainable setters. The library binds a row through convert(holder, item). This class turns that
 * call into convertItem with a data index and view type, and convertItem falls through to the
 * four-argument convert. A subclass therefore has to override one of those two, or binding throws.
 * The holder's overrides all return the holder itself. The spacing hooks read the attached
 * RecyclerView, so they are only usable after onAttachedToRecyclerView has run.
 */
package com.obdador.base

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.core.DrawableRes
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * The initial list is copied into a new ArrayList, so later adapter edits do not write into the
 * caller's list.
 */
abstract class BaseAdapter<M>(layoutResId: Int, dataList: List<M> = ArrayList()) : BaseQuickAdapter<M, BaseAdapter.BaseViewHolder>(layoutResId, ArrayList(dataList)), LoadMoreModule {

    /**
     * Gets position as layoutPosition minus headerLayoutCount. With one header, the row at
     * layoutPosition 3 receives position 2, its index in data.
     */
    open fun convertItem(holder: BaseViewHolder, position: Int, item: M, itemType: Int) = convert(holder, position, item, itemType)

    /**
     * The row binding, under either name: a subclass overrides convertItem or this. position is
     * the item's index in data, itemType the row's view type.
     */
    open fun convert(holder: BaseViewHolder, position: Int, item: M, itemType: Int) {
        // Reached only when a subclass overrides neither method: convertItem's default delegates
        // here, and this throws on the first bound row.
        throw UnsupportedOperationException("${javaClass.name} overrides neither convert nor convertItem")
    }

    /** BaseQuickAdapter's binding of one row: handed on with the row's position and view type. */
    override fun convert(holder: BaseViewHolder, item: M) =
        convertItem(holder, holder.layoutPosition - headerLayoutCount, item, holder.itemViewType)

    /**
     * Each setter override returns this, so calls chain on the same holder.
     */
    class BaseViewHolder(view: View) : com.chad.library.adapter.base.viewholder.BaseViewHolder(view) {
        companion object {
            /**
             * Placeholder and error images both default to the same drawable. The holder is
             * returned so the call can start a chain.
             */
            fun loadImage(holder: BaseViewHolder, itemId: Int, url: String?, placeHold: Int = DrawableRes.ic_place_holder, errorHold: Int = DrawableRes.ic_place_holder): BaseViewHolder {
                val context = if (holder.itemView.context is ContextWrapper) (holder.itemView.context as ContextWrapper).baseContext else if (holder.itemView.context is Activity) {
                    holder.itemView.context
                } else holder.itemView.context
                // Resolves the target with getImageView(itemId) and hands the item view's context
                // and the url to ImageLoader.
                ImageLoader.load(holder.itemView.context, url, placeHold, errorHold, holder.getImageView(itemId))
                return holder

            }
        }

        override fun setBackgroundColor(viewId: Int, color: Int): com.chad.library.adapter.base.viewholder.BaseViewHolder {
            getView<View>(viewId)?.setBackgroundColor(color)
            return this
        }

        override fun setEnabled(viewId: Int, enabled: Boolean): com.chad.library.adapter.base.viewholder.BaseViewHolder {
            getView<View>(viewId).isEnabled = enabled
            return this
        }

        // true shows the view, false hides it without keeping its space
        override fun setGone(viewId: Int, visible: Boolean): com.chad.library.adapter.base.viewholder.BaseViewHolder {
            getView<View>(viewId).visibility = if (visible) View.VISIBLE else View.GONE
            return this
        }

        override fun setImageResource(viewId: Int, imageResId: Int): com.chad.library.adapter.base.viewholder.BaseViewHolder {
            getView<ImageView>(viewId)?.setImageResource(imageResId)
            return this
        }

        override fun setText(viewId: Int, strId: Int): com.chad.library.adapter.base.viewholder.BaseViewHolder {
            getView<TextView>(viewId)?.setText(strId)
            return this
        }

        override fun setTextColor(viewId: Int, color: Int): com.chad.library.adapter.base.viewholder.BaseViewHolder {
            getView<TextView>(viewId)?.setTextColor(color)
            return this
        }

        override fun setText(viewId: Int, value: CharSequence?): com.chad.library.adapter.base.viewholder.BaseViewHolder {
            getView<TextView>(viewId)?.text = value
            return this
        }

        fun getImageView(id: Int) = getView<ImageView>(id)

        fun imageView(id: Int) = getImageView(id)

        /** loadImage(this, itemId, url) with the default placeholder and error images. */
        fun loadImage(itemId: Int, url: String?) = Companion.loadImage(this, itemId, url)

        // Same effect as setText(CharSequence?), but it returns this holder's own type, so a chain
        // can go on to loadImage or setVisibleKeepSpace.
        fun setTextValue(viewId: Int, value: String?): BaseViewHolder {
            getView<TextView>(viewId)?.text = value
            return this
        }

        fun setVisibleKeepSpace(viewId: Int, visible: Boolean): BaseViewHolder {
            // INVISIBLE keeps the view's layout space, whereas setGone with false uses GONE and
            // collapses it.
            this.getView<View>(viewId).visibility = (if (visible) View.VISIBLE else View.INVISIBLE)
            return this
        }

        override fun setBackgroundResource(viewId: Int, backgroundRes: Int): com.chad.library.adapter.base.viewholder.BaseViewHolder {
            getView<View>(viewId)?.setBackgroundResource(backgroundRes)
            return this
        }

        override fun setImageBitmap(viewId: Int, bitmap: Bitmap?): com.chad.library.adapter.base.viewholder.BaseViewHolder {
            getView<ImageView>(viewId).setImageBitmap(bitmap)
            return this
        }

        override fun setImageDrawable(viewId: Int, drawable: Drawable?): com.chad.library.adapter.base.viewholder.BaseViewHolder {
            getView<ImageView>(viewId).setImageDrawable(drawable)
            return this
        }

        // Delegates to setVisibleKeepSpace, so false here hides the view and leaves its space.
        override fun setVisible(viewId: Int, visible: Boolean): com.chad.library.adapter.base.viewholder.BaseViewHolder {
            setVisibleKeepSpace(viewId, visible)
            return this
        }
    }

    var emptyIntArray = IntArray(0)

    /**
     * super.onAttachedToRecyclerView sets BaseQuickAdapter's recyclerView; the spacing methods need it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }


    /**
     * Returns half of spacing when the layout manager scrolls vertically and spacing is positive,
     * else 0f; with spacing fixed at 0 the result is 0f. The !! calls throw NullPointerException
     * unless the adapter is attached to a RecyclerView that has a layout manager.
     */
    open fun getItemSpacing(position: Int): Float {
        val layoutManager = recyclerView!!.layoutManager!!
        val spacing = 0
        return if (layoutManager.canScrollVertically() && spacing > 0) (spacing / 2).toFloat() else 0f
    }

    /**
     * Same half-spacing rule without the orientation check or any RecyclerView access, so it can
     * be called before attachment; with spacing at 0 it returns 0f.
     */
    open fun getFooterSpacing(position: Int): Float {
        val spacing = 0
        return if ((spacing > 0)) (spacing / 2).toFloat() else 0F
    }
}
