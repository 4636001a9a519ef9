/*
 * Builds and shows Android dialogs from a layout resource through one shared helper that caches a
 * single dialog and a single inflated view holder. A Builder gathers options, and show stores it
 * on the shared helper, which then reuses or rebuilds the dialog, applies window settings and
 * returns the holder. The holder is inflated again only when the layout id, kept as the view's
 * tag, or the context changes. builder must be set before getOrCreateDialog or inflateViewHolder
 * runs.
 */
package ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import ui.holder.MainHolder

class DialogHelper private constructor() {

    /**
     * The one helper that every Builder writes into; each show replaces its builder.
     */
    object SharedHolder {
        val instance = DialogHelper()
    }

    class Builder(val context: Context, @LayoutRes var layoutId: Int = -1, var theme: Int = 0) {
        @JvmField
        var cancelable: Boolean = false
        @JvmField
        var onInit: ((Dialog, MainHolder) -> Unit)? = null
        var onDismiss: ((DialogInterface) -> Unit)? = null
        @StyleRes
        var animations = -1
        /**
         * The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, passed to setLayout, so by
         * default the dialog is full width and as tall as its content.
         */
        var width: Int = -1
        var height: Int = -2
        var gravity: Int = Gravity.CENTER
        @JvmField
        var cancelOutside = true
        /**
         * -1 means the default side padding of 30 dp.
         */
        var paddingLeft: Int = -1
        var paddingRight: Int = -1

        fun setOnInitListener(onInitListener: ((Dialog, MainHolder) -> Unit)): Builder {
            onInit = onInitListener
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setCancelOutside(cancelOutside: Boolean): Builder {
            this.cancelOutside = cancelOutside
            return this
        }

        /** [listener] runs when the dialog is dismissed; its result is ignored. */
        fun onDismiss(listener: Function1<DialogInterface, *>): Builder {
            onDismiss = { listener.invoke(it) }
            return this
        }

        /** [listener] binds a newly built dialog's views through the holder; its result is ignored. */
        fun onInit(listener: Function2<Dialog, MainHolder, *>): Builder {
            onInit = { dialog, holder -> listener.invoke(dialog, holder) }
            return this
        }

        fun show(onInit: ((Dialog, MainHolder) -> Unit)? = null): MainHolder {
            // An init callback given here binds the dialog as one set on the builder does.
            onInit?.let { this.onInit = it }
            SharedHolder.instance.builder = this
            // The cast throws ClassCastException when context is not an Activity.
            val activity = context as Activity
            // For a finishing or destroyed activity no dialog is shown, but a holder is still
            // returned; isDestroyed exists only from API 17.
            if (activity.isFinishing || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed)) {
                return SharedHolder.instance.inflateViewHolder()
            }
            SharedHolder.instance.getOrCreateDialog().show()
            return SharedHolder.instance.inflateViewHolder()
        }
    }

    lateinit var builder: Builder
    private var viewHolder: MainHolder? = null
    private var dialog: Dialog? = null

    /** Reuses the current dialog unless its layout or context no longer matches the builder. */
    fun getOrCreateDialog(): Dialog {
        // Rebuilds when no dialog exists, when the cached holder's tag differs from a set layout
        // id, or when the dialog's context, unwrapped from a theme wrapper, is not the builder's
        // context.
        if (this.dialog == null || (builder.layoutId != -1 && viewHolder?.containerView?.tag != builder.layoutId) || (dialog!!.context.run { if (this is ContextThemeWrapper) baseContext else this } != builder.context)) {
            val dia = Dialog(builder.context, builder.theme)
            SharedHolder.instance.builder = builder
            // This holder becomes the content; the later call in the init branch returns the same
            // cached holder because layout and context still match.
            val viewHolder = SharedHolder.instance.inflateViewHolder()
            dia.setContentView(viewHolder.containerView)
            dia.setOnKeyListener(BackKeyListener(builder.cancelable))
            // A null listener clears one left from an earlier builder.
            dia.setOnDismissListener(builder.onDismiss?.let { DialogInterface.OnDismissListener(it) })
            builder.onInit?.also {
                SharedHolder.instance.builder = this.builder
                it.invoke(dia, SharedHolder.instance.inflateViewHolder())
            }
            this.dialog = dia
        } else {
            // A reused dialog takes this builder's back-key rule, dismiss action and binding, so a
            // second message on the same layout is shown instead of the first one.
            dialog!!.setOnKeyListener(BackKeyListener(builder.cancelable))
            dialog!!.setOnDismissListener(builder.onDismiss?.let { DialogInterface.OnDismissListener(it) })
            builder.onInit?.invoke(dialog!!, inflateViewHolder())
        }
        dialog?.also {
            it.window?.run {
                setGravity(builder.gravity)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(builder.width, builder.height)
                run { setWindowAnimations(builder.animations) }
                run {
                    // Sides default to 30 dp with no top or bottom padding; at density 2.0 that
                    // gives 30 × 2 + 0.5 = 60.5, truncated to 60 px.
                    var i = 30
                    if (builder.paddingLeft != -1) {
                        i = builder.paddingLeft
                    }
                    var i2 = 30
                    if (builder.paddingRight != -1) {
                        i2 = builder.paddingRight
                    }
                    decorView.setPadding(dpToPx(i.toFloat()), dpToPx(0F), dpToPx(i2.toFloat()), dpToPx(0F))
                }
            }
            it.setCanceledOnTouchOutside(this.builder.cancelOutside)
        }
        return dialog!!
    }

    @SuppressLint("ResourceType")
    fun inflateViewHolder(): MainHolder {
        assert(builder.layoutId != -1)
        // With no layout set nothing is inflated, so the cached holder is returned and the !!
        // throws if there is none.
        if (builder.layoutId != -1) {
            val holder = viewHolder
            // Inflate again only when the cached view belongs to another layout or context
            if (!(holder != null
                        && holder.containerView?.tag == builder.layoutId
                        && holder.containerView.context == builder.context)
            ) {
                viewHolder = MainHolder(
                    LayoutInflater.from(builder.context).inflate(builder.layoutId, null)
                        .apply { tag = builder.layoutId })
            }
        }
        return viewHolder!!
    }

    fun dpToPx(f: Float): Int {
        val resources = builder.context.resources
        val displayMetrics = resources.displayMetrics
        // Adding 0.5 before truncating rounds to the nearest pixel; 16 dp at density 2.625 is 42 +
        // 0.5 = 42.5, truncated to 42.
        return (f * displayMetrics.density + 0.5f).toInt()
    }
}
