package app.exit

import app.base.BaseActivity

object AppExit {
    /** Closes the app: finishes every screen still open, newest first. */
    fun exit() {
        BaseActivity.liveActivities.reversed().forEach { it.finish() }
    }
}
