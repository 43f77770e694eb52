/*
 * Drives ProductListRecyclerViewAdapter directly and through the ticket shop screen. The adapter
 * is given one category tree level at a time, and rows are created and bound by hand. Clicks reach
 * the two lambdas given at construction, which write into events. The last full test fills the
 * stored category tree and the base product table, opens the shop from MainActivity and walks down
 * to a product and back with the back dispatcher, waiting on the main looper after each step.
 * slideStartX reads the animation the adapter puts on a row to tell which side it enters from.
 */
package de.rendavia.mticket

import android.graphics.Matrix
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.preference.PreferenceManager
import app.core.AccessTokenProviders
import app.core.TicketShopScreen
import de.rendavia.mticket.buyticket.product.ProductFragment
import de.rendavia.mticket.buyticket.productlist.ProductListFragment
import de.rendavia.mticket.buyticket.productlist.ProductListRecyclerViewAdapter
import de.rendavia.mticket.internal.TickeosLibraryInternal
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey
import de.rendavia.mticket.model.product.BaseProduct
import de.rendavia.mticket.model.product.ProductIdentifier
import de.rendavia.mticket.model.product.category_tree.CategoryTreeNode
import de.rendavia.mticket.model.product.category_tree.ProductTreeNode
import de.rendavia.mticket.model.product.category_tree.TreeNode
import de.rendavia.mticket.model.product.category_tree.app_models.Category
import de.rendavia.mticket.model.product.category_tree.app_models.CategoryIdentifier
import de.rendavia.mticket.model.product.category_tree.app_models.ResourceIdentifier
import de.tickeos.mobile.android.R
import eos.uptrade.ui_components.EosUiListItemProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductListAdapterTest {
    /**
     * Each test gets its own activity, started before the adapter is built.
     */
    private val activity = ShopTestSupport.start()
    private val events = mutableListOf<String>()
    /**
     * The second lambda receives the clicked category, or null, and a flag; the first test shows
     * which click gives which pair.
     */
    private val adapter = ProductListRecyclerViewAdapter(
            { events += "product ${it.productIdentifier.productId}" },
            { category, productSelected -> events += "level ${category?.name} $productSelected" })

    /**
     * All test categories share id 1 and a description built from their name, so rows are told
     * apart by text only.
     */
    private fun category(name: String, vararg items: TreeNode) =
            CategoryTreeNode(Category(CategoryIdentifier(1, null), name, "About $name", ResourceIdentifier(null, null)))
                    .apply { this.items = items.toList() }

    private fun product(id: Long, base: BaseProduct? = null) = ProductTreeNode(ProductIdentifier(1, id)).apply { baseProduct = base }

    /**
     * Creates a fresh holder for the position's view type on every call, parented to a throwaway
     * FrameLayout. A row therefore starts from a new view unless the caller rebinds the same
     * holder.
     */
    private fun bind(position: Int, adapter: ProductListRecyclerViewAdapter = this.adapter): RecyclerView.ViewHolder {
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    /**
     * Only visible TextView children count, so a hidden subtitle or price drops out of the list.
     */
    private fun texts(view: View) = (0 until (view as EosUiListItemProduct).childCount)
            .mapNotNull { view.getChildAt(it) as? TextView }.filter { it.visibility == View.VISIBLE }.map { it.text }

    @Test
    fun levelShowsCategoryAndProductRowsAndClicksGoDownOrToTheProduct() {
        // The backend setting turns on starting prices, so product rows show a price badge.
        ShopTestSupport.installBackends(activity, ShopTestSupport.backend("a", ",\"featureProductListStartingPrice\":true"))
        val city = category("City", product(5))
        val level = listOf(city, category("Empty"), product(42, BaseProduct(ProductIdentifier(1, 42), "Day pass", "All day", 250, "EUR")), product(43))
        adapter.setCategoryTreeLevel(level)

        // Categories use view type 1 and products view type 0.
        assertEquals(listOf(1, 1, 0, 0), (0..3).map { adapter.getItemViewType(it) })
        val cityRow = bind(0).itemView
        assertEquals(listOf("City", "About City"), texts(cityRow).map { it.toString() })
        val productRow = bind(2).itemView
        // The third visible text on a priced product row is the badge.
        val badge = texts(productRow)[2] as Spanned
        val from = activity.getString(R.string.eos_ms_tickeos_product_price_starting)
        // The style span starts one character after the localised starting-price prefix, so the
        // prefix and the one character after it stay unstyled.
        assertEquals(from.length + 1, badge.getSpanStart(badge.getSpans(0, badge.length, StyleSpan::class.java).single()))
        assertEquals("Day pass", texts(productRow)[0].toString())
        // A product without a base product shows no text at all.
        assertEquals(emptyList<CharSequence>(), texts(bind(3).itemView))
        assertEquals(View.VISIBLE, productRow.findViewById<View>(R.id.tickeos_divider)!!.visibility)
        // The divider is VISIBLE on the priced row and INVISIBLE on the last row.
        assertEquals(View.INVISIBLE, bind(3).itemView.findViewById<View>(R.id.tickeos_divider)!!.visibility)

        cityRow.performClick()
        bind(1).itemView.performClick()
        productRow.performClick()
        // City, which has a child, reports its name and false; the empty category reports null and
        // true; the product row reports its id.
        assertEquals(listOf("level City false", "level null true", "product 42"), events)
    }

    @Test
    fun reusedRowsDropThePriceAndSubtitleTheyShowedBefore() {
        ShopTestSupport.installBackends(activity, ShopTestSupport.backend("a", ",\"featureProductListStartingPrice\":true"))
        val zone = CategoryTreeNode(Category(CategoryIdentifier(2, null), "Zone", null, ResourceIdentifier(null, null)))
        adapter.setCategoryTreeLevel(listOf(product(42, BaseProduct(ProductIdentifier(1, 42), "Day pass", null, 250, "EUR")),
                product(43, BaseProduct(ProductIdentifier(1, 43), "Week", null)), category("City"), zone))
        // A holder bound to a priced product is rebound to one without price or subtitle and must
        // then show only the new name.
        val productRow = bind(0).also { adapter.onBindViewHolder(it, 1) }.itemView
        assertEquals(listOf("Week"), texts(productRow).map { it.toString() })
        // Likewise a category holder rebound to one without a description must drop the old
        // subtitle.
        val categoryRow = bind(2).also { adapter.onBindViewHolder(it, 3) }.itemView
        assertEquals(listOf("Zone"), texts(categoryRow).map { it.toString() })
    }

    /** The ticket shop from the launcher: the stored tree with its stored products, a level down, a product, back to the level, back up, back out. */
    @Test
    fun ticketShopListsTheStoredTreeGoesDownOpensTheProductAndComesBackUp() {
        ShopTestSupport.installBackends(activity, ShopTestSupport.backend("a"))
        AccessTokenProviders.get(activity).setAccessToken("token")
        // The stored tree holds a City category containing product 42 and a top-level product 43;
        // their names come from the base_product rows inserted next.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(MobileShopPrefKey.CATEGORIES_TREE.key, """[
            {"type":"category","category_identifier":{"id":7},"category_name":"City",
             "items":[{"type":"product","product_identifier":{"organization_id":1,"product_id":42}}]},
            {"type":"product","product_identifier":{"organization_id":1,"product_id":43}}]""").commit()
        for (product in listOf(arrayOf(1, 42, "Day pass"), arrayOf(1, 43, "Week"))) {
            TickeosLibraryInternal.getDatabaseProvider(activity).writableDatabase.execSQL(
                    "INSERT INTO base_product (organization_id, product_id, ticket_name) VALUES (?,?,?)", product)
        }
        val screen = TicketShopScreen()
        activity.showScreen(screen)
        // The RecyclerView is fetched anew on each call because the shop swaps its single child
        // fragment as the user moves between levels.
        val list = { (screen.childFragmentManager.fragments.single().requireView() as ViewGroup).getChildAt(0) as RecyclerView }
        val rows = { (0 until list().childCount).map { texts(list().getChildAt(it)).first().toString() } }
        // Waits until the list fragment has a view and the rows read City and Week.
        ShopTestSupport.awaitMain { screen.childFragmentManager.fragments.singleOrNull()?.view != null && rows() == listOf("City", "Week") }
        assertTrue(screen.childFragmentManager.fragments.single() is ProductListFragment)

        list().getChildAt(0).performClick()
        ShopTestSupport.awaitMain { rows() == listOf("Day pass") }
        list().getChildAt(0).performClick()
        ShopTestSupport.idle()
        // The private field is read by reflection to check that the opened product screen has its
        // favorite manager set.
        assertNotNull(ProductFragment::class.java.getDeclaredField("favoriteManager").apply { isAccessible = true }.get(activity.currentScreen))

        // Back from the product: the shop shows the level it was left at, then goes up.
        activity.onBackPressedDispatcher.onBackPressed()
        // The wait needs the shop to be current again, with a view, at the City level it was left
        // at.
        ShopTestSupport.awaitMain { activity.currentScreen === screen && screen.childFragmentManager.fragments.singleOrNull()?.view != null && rows() == listOf("Day pass") }
        activity.onBackPressedDispatcher.onBackPressed()
        ShopTestSupport.awaitMain { rows() == listOf("City", "Week") }
        // Rows shown now come in from the left (the ones shown went by while the clock ran).
        assertEquals(-100f, slideStartX(bind(0, list().adapter as ProductListRecyclerViewAdapter).itemView))
        // At the top level, back leaves the shop.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.view == null && activity.currentScreen !== screen)
    }

    private fun slideStartX(view: View): Float {
        // With 100 as both the view and parent width, the returned x is the start offset in those
        // units, for example -100 for a row entering from the left.
        val animation = view.animation.apply { initialize(100, 10, 100, 10) }
        val transformation = Transformation()
        // Time 0 gives the animation's starting transformation.
        animation.getTransformation(0, transformation)
        return FloatArray(9).also { transformation.matrix.getValues(it) }[Matrix.MTRANS_X]
    }

    @Test
    fun reversedRowsSlideInFromTheLeftUntilTheNextClick() {
        adapter.setCategoryTreeLevel(listOf(category("A"), category("B")))
        // Reversed rows enter from the left; the click clears that, so the next bound row enters
        // from the right at 100.
        adapter.setReversed(true)
        val row = bind(0).itemView
        assertEquals(-100f, slideStartX(row))
        row.performClick()
        assertEquals(100f, slideStartX(bind(1).itemView))
    }
}
