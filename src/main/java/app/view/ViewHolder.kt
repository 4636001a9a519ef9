package app.view

import android.view.View
import ui.holder.BaseViewHolder

/** The loading dialog's holder: a [BaseViewHolder] under the name LoadingDialog uses. */
class ViewHolder(itemView: View) : BaseViewHolder(itemView)
