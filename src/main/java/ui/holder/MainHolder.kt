package ui.holder

/** The holder DialogHelper binds dialogs with: the same class as [BaseViewHolder]. */
typealias MainHolder = BaseViewHolder
