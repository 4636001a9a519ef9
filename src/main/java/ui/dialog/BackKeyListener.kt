package ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(private val cancelable: Boolean) : DialogInterface.OnKeyListener {

    /**
     * Only the back key is handled. A cancelable dialog closes; otherwise returning true consumes
     * the key and leaves the dialog open.
     */
    override fun onKey(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
        return if (i == KeyEvent.KEYCODE_BACK) {
            if (this.cancelable) {
                // Dismisses the dialog itself, then returns false so the event is not consumed.
                di.dismiss()
                false
            } else {
                true
            }

        } else false
    }
}
