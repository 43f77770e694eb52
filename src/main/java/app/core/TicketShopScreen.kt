/*
 * A booking screen whose content is a full-size frame hosting the product list as a child
 * fragment. The list is added once and afterwards detached and re-attached, so one instance
 * outlives each rebuilt content view.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import de.rendavia.mticket.buyticket.productlist.ProductListFragment

/** The ticket shop: after the login, its product list. */
class TicketShopScreen : BookingScreen() {
    /** The list's container keeps one id, so that the list comes back into each new view of this screen. */
    private val listContainerId = View.generateViewId()

    override fun createContent(inflater: LayoutInflater, container: ConstraintLayout?): View =
        FrameLayout(requireContext()).apply {
            // -1 is MATCH_PARENT, so the frame fills its parent both ways.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            id = listContainerId
            // Runs once this view is in the container.
            val list = childFragmentManager.findFragmentByTag(LIST)
            // The LIST tag finds a fragment left detached by onContentRemoved, which is attached
            // again instead of adding a second list.
            childFragmentManager.beginTransaction().apply { if (list == null) add(id, ProductListFragment(), LIST) else attach(list) }.commit()
        }

    // The list waits detached while this screen's view is gone, and comes back at the level it was left at.
    override fun onContentRemoved() {
        // commitNow finishes the detach before returning; the state-loss variant does not throw
        // once state was saved.
        childFragmentManager.findFragmentByTag(LIST)?.let { childFragmentManager.beginTransaction().detach(it).commitNowAllowingStateLoss() }
    }

    private companion object {
        const val LIST = "productList"
    }
}
