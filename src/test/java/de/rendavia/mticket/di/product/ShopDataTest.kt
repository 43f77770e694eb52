/*
 * These Robolectric tests run the app's storage code through the real main component. Category
 * data is planted as a JSON string in default shared preferences and read back through the
 * category repository. Credits, trips and ticket meta rows are inserted and then read back through
 * repository or DAO calls. Each test writes first and reads afterwards. Flow results are taken
 * with first() inside runBlocking. The exception is the category list, which is collected on the
 * main dispatcher and needs the paused main looper idled by hand in categoryLevels.
 */
package de.rendavia.mticket.di.product

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.core.MobilityApplication
import de.rendavia.mticket.model.credit.CreditInfo
import de.rendavia.mticket.model.product.ProductIdentifier
import de.rendavia.mticket.model.product.category_tree.CategoryTreeNode
import de.rendavia.mticket.model.product.category_tree.ProductTreeNode
import de.rendavia.mticket.model.product.category_tree.TreeNode
import de.rendavia.mticket.model.trip.Trip
import de.rendavia.mticket.peer.ticket.TicketMetaEntity
import de.rendavia.mticket.services.sync.manifest.ManifestSyncScheduler
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey
import android.preference.PreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The shop's stored data: category tree, credits, trips and ticket meta, through the main component. */
@RunWith(RobolectricTestRunner::class)
class ShopDataTest {
    /**
     * The cast throws unless Robolectric built the app as MobilityApplication, whose mainComponent
     * supplies every repository and the database used below.
     */
    private val app = RuntimeEnvironment.getApplication() as MobilityApplication
    private val component = app.mainComponent
    /**
     * Shared preferences are where the category tree is planted, and where the broken-tree test
     * checks that the sync keys were removed.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Returns the first list the category flow emits. The collector runs on Dispatchers.Main,
     * which Robolectric only runs when the main looper is idled, so each of up to 200 rounds idles
     * it and then sleeps 10 ms. That gives about two seconds before the test fails.
     */
    private fun categoryLevels(): List<TreeNode> {
        val values = mutableListOf<List<TreeNode>>()
        val scope = CoroutineScope(Dispatchers.Main)
        // The collector only appends, so values keeps every emission in order and last() is the
        // newest.
        scope.launch { component.categoryRepositoryProvider.get().categoryList.collect { values += it } }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Cancelling the scope stops the collector, so it adds nothing after the value is
            // returned.
            if (values.isNotEmpty()) return values.last().also { scope.cancel() }
            Thread.sleep(10)
        }
        fail("no category list")
        // fail always throws. This throw only gives the function an ending that Kotlin accepts
        // without a returned list.
        throw IllegalStateException()
    }

    @Test
    fun storedTreeBecomesCategoryAndProductNodes() {
        // The tree holds a category with one product child, followed by a top-level product. The
        // assertions expect each node's type field to pick CategoryTreeNode or ProductTreeNode.
        prefs.edit().putString(MobileShopPrefKey.CATEGORIES_TREE.key, """[
            {"type":"category","category_identifier":{"id":7,"type":"zone"},"category_name":"City",
             "category_description":"Inner zone","resource_identifier":{"type":"icon","path":"city.png"},
             "items":[{"type":"product","product_identifier":{"organization_id":1,"product_id":42}}]},
            {"type":"product","product_identifier":{"organization_id":1,"product_id":43}}]""").commit()

        val tree = categoryLevels()
        val category = tree[0] as CategoryTreeNode
        assertEquals("City", category.category.name)
        assertEquals("Inner zone", category.category.description)
        assertEquals(7L, category.category.identifier.serial)
        assertEquals("city.png", category.category.resourceIdentifier.resourceName)
        // organization_id 1 and product_id 42 come back as ProductIdentifier(1, 42), nested in the
        // category's items.
        assertEquals(ProductIdentifier(1, 42), (category.items.single() as ProductTreeNode).productIdentifier)
        assertEquals(ProductIdentifier(1, 43), (tree[1] as ProductTreeNode).productIdentifier)
    }

    @Test
    fun brokenTreeClearsCategoryDataAndSchedulesManifestSync() {
        // The JSON stops after its first field, so parsing must fail. The sync time and product
        // hash are set only so the test can see them removed as well.
        prefs.edit().putString(MobileShopPrefKey.CATEGORIES_TREE.key, "[{\"type\":\"category\"")
                .putLong(MobileShopPrefKey.LAST_MANIFEST_SYNC.key, 5)
                .putString(MobileShopPrefKey.PRODUCT_HASH.key, "abc").commit()

        // A tree that cannot be parsed yields an empty list instead of an error, and the stored
        // tree, sync time and hash are deleted.
        assertTrue(categoryLevels().isEmpty())
        assertFalse(prefs.contains(MobileShopPrefKey.CATEGORIES_TREE.key))
        assertFalse(prefs.contains(MobileShopPrefKey.LAST_MANIFEST_SYNC.key))
        assertFalse(prefs.contains(MobileShopPrefKey.PRODUCT_HASH.key))
        // get() blocks on the future. Exactly one enqueued job under the manifest sync name shows
        // that the broken tree asked for a fresh manifest.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(ManifestSyncScheduler.WORK_NAME).get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }

    @Test
    fun creditsAreStoredReadAndDeleted() = runBlocking {
        val credits = component.creditRepositoryProvider.get()
        val credit = CreditInfo(3, ProductIdentifier(1, 42), "Day pass", "Zone A", "2 left")
        credits.insertAll(listOf(credit))
        assertEquals(listOf(credit), credits.creditInfos.first())
        // A second insert with the same id 3 must throw SQLiteConstraintException, so the insert
        // aborts rather than replaces. Any other exception fails the test.
        try {
            credits.insertAll(listOf(credit))
            fail("an existing id aborts the insert")
        } catch (expected: android.database.sqlite.SQLiteConstraintException) {
        }
        credits.deleteAll()
        assertTrue(credits.creditInfos.first().isEmpty())
    }

    @Test
    fun blockingCreditVariantsWriteBeforeReturning() {
        val credits = component.creditRepositoryProvider.get()
        // The blocking variants must finish writing before they return, because the next line
        // reads at once. The three text fields may be null.
        credits.insertAllBlocking(listOf(CreditInfo(1, ProductIdentifier(2, 3), null, null, null)))
        assertEquals(1, runBlocking { credits.creditInfos.first() }.size)
        credits.deleteAllBlocking()
        assertTrue(runBlocking { credits.creditInfos.first() }.isEmpty())
    }

    @Test
    fun tripsSplitIntoExpiredAndUnexpiredByTime() = runBlocking {
        val trips = component.tripRepositoryProvider.get()
        // The fifth argument is the end of validity: old ends at 1000 and now at 2000.
        val old = Trip(1, "Old", null, Date(100), Date(1000), "until 1000", listOf("p1"))
        val now = Trip(2, "Now", "d", Date(500), Date(2000), null, listOf("p2", "p3"))
        trips.insertAll(listOf(old, now))

        assertEquals(listOf(old, now), trips.getAll())
        // At time 1001, old's end of 1000 is past, so old alone is expired and now alone is
        // unexpired.
        assertEquals(listOf(old), trips.getExpiredTrips(1001)!!.first())
        // getUnexpiredTrips lists now before old, unlike getAll's old-then-now, so the assertions
        // check order as well as content.
        assertEquals(listOf(now), trips.getUnexpiredTrips(1001)!!.first())
        // valid_to equal to the time is still unexpired
        assertEquals(listOf(now, old), trips.getUnexpiredTrips(1000)!!.first())
        assertEquals(now, trips.loadTripById(2))
        // An id with no row, such as 9, gives null rather than throwing.
        assertNull(trips.loadTripById(9))
        trips.deleteAll()
        assertTrue(trips.getAll()!!.isEmpty())
    }

    /**
     * The arguments are purchase id, purchase time, validity begin, validity end and an optional
     * display end; everything else takes the entity's defaults.
     */
    private fun meta(id: String, bought: Long, begin: Long, end: Long, displayEnd: Long? = null, anonymous: Boolean = false) =
            TicketMetaEntity(id, bought, begin, end, displayEnd, anonymous = anonymous)

    @Test
    fun ticketMetaQueriesUseTheEffectiveEnd() = runBlocking {
        val dao = component.database.ticketMetaDao()
        // At time 900, valid has begun and ends at 1000, and future starts at 1500. expired would
        // run to 5000, but its display end of 800 is past. edge ends at exactly 900.
        dao.insert(meta("valid", 1, 500, 1000))
        dao.insert(meta("future", 2, 1500, 3000, anonymous = true))
        dao.insert(meta("expired", 3, 100, 5000, displayEnd = 800))
        dao.insert(meta("edge", 4, 100, 900))

        // Only valid has begun and not yet ended. edge, ending at the query time, counts as
        // expired, unlike trips, where an end equal to the time is still unexpired.
        assertEquals(listOf("valid"), dao.getValidTickets(900, 10).first().map { it.purchaseId })
        assertEquals(listOf("future"), dao.getFutureTickets(900, 10).first().map { it.purchaseId })
        assertEquals(setOf("expired", "edge"), dao.getExpiredTickets(900).first().map { it.purchaseId }.toSet())
        // With true, only future remains: it is the one unexpired ticket created with anonymous =
        // true.
        assertEquals(listOf("future"), dao.getUnexpiredTickets(900, true).first().map { it.purchaseId })
        assertEquals(listOf("edge"), dao.getExpiredTickets(900, false).first().map { it.purchaseId }.filter { it == "edge" })
        assertEquals(setOf("valid", "future"), dao.getUnexpiredTickets(900).first().map { it.purchaseId }.toSet())
        // The Long overload returns a plain list, not a flow. With 1000, it keeps valid and drops
        // future, which begins at 1500.
        assertEquals(listOf("valid"), dao.getUnexpiredTickets(900, 1000L).map { it.purchaseId })
        // Newest purchase first: edge was bought at 4, expired at 3, future at 2 and valid at 1.
        assertEquals(listOf("edge", "expired", "future", "valid"), dao.getAllSortedByPurchaseTime().map { it.purchaseId })
        assertEquals(listOf("future"), dao.getAnonymousTickets().first().map { it.purchaseId })
    }

    @Test
    fun ticketMetaUpdatesAndDeletes() = runBlocking {
        val dao = component.database.ticketMetaDao()
        dao.insert(meta("a", 1, 0, 10))
        dao.insert(meta("b", 2, 0, 20, displayEnd = 40, anonymous = true).copy(ticketSecurityEnabled = true, displayTicketTemplateEnd = 70))
        dao.insert(meta("a", 1, 0, 30)) // replaces

        dao.update("a", template = true, loading = true, downloadError = false)
        dao.update("b", template = false, loading = false, downloadError = true, nextActions = "[\"x\"]")
        assertTrue(dao.getTicketByPurchaseId("a").run { hasTemplate && loading && validityEnd == 30L })
        assertEquals("[\"x\"]", dao.getTicketByPurchaseIdAsFlow("b").first().nextActions)
        // The maximum is b's displayTicketTemplateEnd of 70, which exceeds every validity end (30
        // and 20) and display end (40).
        assertEquals(70L, dao.getMaximumValidityEnd())
        // The list update returns the number of rows changed, here 1.
        assertEquals(1, dao.update(listOf(dao.getTicketByPurchaseId("a").copy(loading = false))))
        assertFalse(dao.getTicketsByPurchaseIds(listOf("a")).single().loading)

        // This removes a, the non-anonymous row, and keeps the anonymous b.
        dao.deleteAllLoggedIn()
        assertEquals(listOf("b"), dao.getAll().map { it.purchaseId })
        // The count is 1 because c does not exist yet; unknown ids are ignored.
        assertEquals(1, dao.deleteByPurchaseId(listOf("b", "c")))
        dao.insert(meta("c", 1, 0, 1))
        dao.deleteAll()
        assertTrue(dao.getAll().isEmpty())
    }
}
