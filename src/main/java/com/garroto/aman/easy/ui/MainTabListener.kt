/*
 * Turns a tab click into MainActivity.switchTab: index 0 selects home, 1 selects me, and any other
 * index throws.
 */
package com.garroto.aman.easy.ui

import android.view.View

class MainTabListener(val index:Int, val activity:MainActivity):View.OnClickListener {
    override fun onClick(p0: View?) {
        when(index) {
            0-> MainActivity.switchTab(activity, true)
            1-> MainActivity.switchTab(activity, false)
            else -> throw NullPointerException()
        }
    }
}
