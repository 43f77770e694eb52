/*
 * Tests the favourite dialogs of the FavoriteManager injected into a shown ProductFragment. Each
 * add dialog reports its result code through the callback into results. save types a name, presses
 * OK and polls the main looper until a new code arrives, since saving finishes off the main
 * thread. Saved favourites are read back from the component's database. The other tests cover the
 * empty-name error, the name-exists dialog reopening the add dialog, and the text of the result
 * dialogs.
 */
package de.rendavia.mticket.buyticket.product

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.core.MainActivity
import de.rendavia.mticket.buyticket.favorite.FavoriteRepository
import de.rendavia.mticket.di.product.MainComponentLocator
import de.rendavia.mticket.model.product.ProductIdentifier
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FavoriteManagerTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val component = MainComponentLocator.getMainComponent(activity)
    /**
     * Showing the fragment is what injects it, and only then does it hold a favoriteManager.
     */
    private val manager: FavoriteManager = ProductFragment().also { activity.showScreen(it) }.favoriteManager
    private val results = mutableListOf<Int>()

    private fun save(name: String): Int? {
        // Takes the result callback, the name "Day pass" and ProductIdentifier(1, 42); the null
        // arguments stay empty.
        val dialog = manager.showAddFavoriteDialog({ results += it }, "Day pass", null, ProductIdentifier(1, 42), null).show()
        val input = findInput(dialog)
        input.setText(name)
        val before = results.size
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Up to 200 polls 10 ms apart, about two seconds, before giving up with null.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (results.size > before) return results.last()
            Thread.sleep(10)
        }
        return null
    }

    private fun findInput(dialog: AlertDialog): EditText {
        // Depth-first search for the first EditText under the dialog's window.
        fun find(view: android.view.View): EditText? = when (view) {
            is EditText -> view
            is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(dialog.window!!.decorView)!!
    }

    @Test
    fun addDialogSavesTheFavouriteOnceUnderItsName() {
        assertEquals(FavoriteRepository.SAVED, save("Day pass"))
        assertEquals(listOf("Day pass"), runBlocking { component.database.favoriteDao().getAll() }.map { it.name })
        // The same name a second time reports NAME_EXISTS instead of saving again.
        assertEquals(FavoriteRepository.NAME_EXISTS, save("Day pass"))
    }

    @Test
    fun emptyNameShowsAnErrorAndSavesNothing() {
        val dialog = manager.showAddFavoriteDialog({ results += it }, "Day pass", null, ProductIdentifier(1, 42), null).show()
        val input = findInput(dialog)
        input.setText("")
        // Clearing the text sets the error at once, before OK is pressed.
        assertEquals(activity.getString(de.tickeos.mobile.android.R.string.eos_ms_favorite_dialog_not_empty_error), input.error)
        val margin = { (input.layoutParams as android.view.ViewGroup.MarginLayoutParams).bottomMargin }
        // The input's bottom margin is 50 while the error shows and 10 once the text is valid.
        assertEquals(50, margin())
        input.setText("x")
        assertEquals(10, margin())
        input.setText("")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // OK with an empty name reports no result at all.
        assertEquals(emptyList<Int>(), results)
    }

    @Test
    fun nameExistsOkReopensTheAddDialogWithTheName() {
        val exists = manager.showFavoriteNameExistsDialog({ }, "Day pass", null, ProductIdentifier(1, 42), null).show()
        // Pressing OK on the name-exists dialog opens a fresh add dialog.
        exists.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reopened = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(reopened.isShowing)
        // The reopened dialog starts with the name that was passed to the name-exists dialog.
        assertEquals("Day pass", findInput(reopened).text.toString())
    }

    @Test
    fun resultDialogsNameTheFavourite() {
        val exists = manager.showFavoriteNameExistsDialog({ }, "Day pass", null, ProductIdentifier(1, 42), null).show()
        // takeIf yields null unless the message contains the favourite's name, which fails
        // assertNotNull.
        assertNotNull(exists.findViewById<TextView>(android.R.id.message)!!.text.toString().takeIf { "Day pass" in it })
        val saved = manager.showFavoriteSavedSuccessfulDialog("Week").show()
        assertNotNull(saved.findViewById<TextView>(android.R.id.message)!!.text.toString().takeIf { "Week" in it })
        val error = manager.showFavoriteSaveErrorDialog().show()
        assertEquals(activity.getString(de.tickeos.mobile.android.R.string.eos_ms_fav_prod_name_error),
                error.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
