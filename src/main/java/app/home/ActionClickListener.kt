/*
 * Click handler whose behaviour is fixed by the integer action MeFragment passes in. Action 0
 * opens UserInfoActivity. Action 1 scrolls the product RecyclerView back to position 0 and hides
 * the topIv back-to-top button. Any other action throws IllegalStateException when clicked.
 */
package app.home

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garroto.aman.easy.R
import com.garroto.aman.easy.ui.UserInfoActivity

internal class ActionClickListener(private val action: Int, private val fragment: MeFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.openActivity(UserInfoActivity::class.java).launch(null)
            }
            1 -> {
                fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
                fragment.requireView().findViewById<ImageView>(R.id.topIv).visibility = View.GONE
            }
            else -> throw IllegalStateException()
        }
    }
}
