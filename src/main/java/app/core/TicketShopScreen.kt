package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import de.rendavia.mticket.buyticket.productlist.ProductListFragment

/** The ticket shop: after the login, its product list. */
class TicketShopScreen : BookingScreen() {
    override fun createContent(inflater: LayoutInflater, container: ConstraintLayout?): View =
        FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            id = View.generateViewId()
            // Runs once this view is in the container.
            childFragmentManager.beginTransaction().add(id, ProductListFragment()).commit()
        }

    // The list goes with its container, so that a view made anew for this screen gets a list of its own.
    override fun onContentRemoved() {
        childFragmentManager.fragments.filterIsInstance<ProductListFragment>().forEach {
            childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
    }
}
