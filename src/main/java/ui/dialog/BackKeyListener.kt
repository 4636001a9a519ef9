package ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(private val cancelable: Boolean) : DialogInterface.OnKeyListener {

    /**
     * Only the back key is handled. Returning true consumes it and leaves the dialog open.
     */
    override fun onKey(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
        return if (i == KeyEvent.KEYCODE_BACK) {
            if (this.cancelable) {
                true
            } else {
                // Dismisses the dialog itself, then returns false so the event is not consumed.
                di.dismiss()
                false
            }

        } else false
    }
}
