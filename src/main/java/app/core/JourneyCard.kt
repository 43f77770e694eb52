/*
 * Support types for the journey cards of the navigate screen. Card fragments inflate their layout
 * and read their data from CardDataViewModel. That view model is scoped to the activity, so every
 * card with the same data class shares one live value. JourneyCardData holds what the journey card
 * shows. The text list adapters turn a section's messages or a stop's platforms into rows, capped
 * by a ListConfig read from the settings. The remaining types describe stops and connections for
 * display and accessibility.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.talnolor.android.R
import de.talnolor.data.JourneySection
import de.talnolor.data.Stop
import de.talnolor.ui.view.CustomListView
import de.talnolor.ui.view.perl.Perl
import de.talnolor.utils.ProductResourceProvider

/**
 * Lets code name PreferenceHolder as Preferences.
 */
typealias Preferences = PreferenceHolder

/** The data of the cards, one live value per card data class, shared by the activity's cards. */
class CardDataViewModel : ViewModel() {
    /**
     * The first get for a class creates its live value, and later gets for the same class return
     * that same object.
     */
    private val data = mutableMapOf<Class<*>, MutableLiveData<*>>()

    /**
     * The map stores MutableLiveData<*>, so the cast is unchecked; each entry was created for the
     * class that keys it, which keeps the cast correct.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(cardDataClass: Class<T>) = data.getOrPut(cardDataClass) { MutableLiveData<T>() } as MutableLiveData<T>
}

/** A card of the navigate screen: its layout bound to the card data of its class. */
abstract class CardFragment<T> : Fragment() {
    abstract fun getCardDataClass(): Class<T>

    protected abstract fun getLayoutId(): Int

    /**
     * Scoped to the activity, so cards of one activity with the same data class see the same live
     * value; requireActivity throws before the fragment is attached.
     */
    fun getCardData(): LiveData<T> = ViewModelProvider(requireActivity())[CardDataViewModel::class.java].get(getCardDataClass())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    /**
     * Binds once the view has been inflated, so subclasses find their views in cardContent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = bindCardContent(view)

    open fun bindCardContent(cardContent: View) {}
}

interface JourneyInfoSource {
    val section: JourneySection

    /**
     * Creates a new provider on every call.
     */
    fun getResourceProvider(context: Context) = ProductResourceProvider(context, section)
}

/** A platform text that needs a context to read. */
fun interface PlatformText {
    fun get(context: Context): String
}

/** What the journey card shows: where the user is, the section travelled, and its end stops. */
class JourneyCardData(
    val location: String?,
    override val section: JourneySection,
    val destination: String?,
    val departureStop: Stop,
    val arrivalStop: Stop,
) : JourneyInfoSource {
    val product: String? get() = section.product

    /**
     * The text is resolved only when a context is passed, so it can be built before one is
     * available.
     */
    fun getPlatformText(departure: Boolean) = PlatformText { context ->
        val platform = if (departure) departureStop.departurePlatform else arrivalStop.arrivalPlatform
        // A missing or empty platform gives an empty string rather than a label with nothing in
        // it.
        if (platform.isNullOrEmpty()) "" else context.getString(R.string.haf_platform, platform)
    }
}

/** Rows for a CustomListView. */
abstract class ListAdapterBase {
    abstract fun getCount(): Int

    /**
     * count is the position of the row being built.
     */
    abstract fun getView(count: Int, parent: CustomListView): View?

    abstract fun getHeaderView(parent: CustomListView): View?

    open fun getItem(position: Int): Any? = null
}

/** A list of texts, one row each. */
abstract class TextListAdapter(private val context: Context?) : ListAdapterBase() {
    abstract val items: List<String>

    override fun getCount() = items.size

    /**
     * A position outside items throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int) = items[position]

    /**
     * Uses the adapter's context, or the list's own when that is null.
     */
    override fun getView(count: Int, parent: CustomListView): View = TextView(context ?: parent.context).apply { text = items[count] }

    override fun getHeaderView(parent: CustomListView): View? = null
}

/** How many rows a named list shows, from the settings (`<name>.MAX_ITEMS`). */
class ListConfig(val maxItems: Int)

class ConfigProvider private constructor() {
    /**
     * A missing setting gives Int.MAX_VALUE, which means no cap. trim allows spaces around the
     * number, so " 5 " gives 5, and a value that is not a number throws NumberFormatException.
     */
    fun get(name: String) = ListConfig(PreferenceHolder.instance.getString("$name.MAX_ITEMS", "${Int.MAX_VALUE}").trim().toInt())

    companion object {
        private val instance = ConfigProvider()

        // The context is ignored; every call returns the one shared instance.
        fun of(context: Context?) = instance
    }
}

/** The messages of a section, or of one stop. */
class JourneyAdapter(context: Context?, private val config: ListConfig, private val stop: Stop?, private val onStop: Boolean = false) :
    TextListAdapter(context) {
    /**
     * Null until setSection; until then a section adapter has no rows.
     */
    private var section: JourneySection? = null

    fun setSection(section: JourneySection) {
        this.section = section
    }

    /**
     * onStop picks the stop's messages over the section's, a missing list gives no rows, and at
     * most maxItems are kept. The list is read again on each access, so setSection takes effect on
     * the next getCount.
     */
    override val items get() = (if (onStop) stop?.messages else section?.messages).orEmpty().take(config.maxItems)
}

/** The infos of a stop: its platforms. */
class StopInfoAdapter(private val context: Context, private val config: ListConfig, private val stop: Stop) : TextListAdapter(context) {
    /**
     * Empty platforms are dropped before duplicates, so arrival 3 and departure 3 give one row.
     */
    override val items
        get() = listOfNotNull(stop.arrivalPlatform, stop.departurePlatform).filter { it.isNotEmpty() }.distinct()
            .map { context.getString(R.string.haf_platform, it) }.take(config.maxItems)
}

/** Shows the text of a clicked message. */
class StopClickListener(private val context: Context?) : CustomListView.OnItemClickListener {
    override fun onItemClick(adapter: ListAdapterBase, position: Int) {
        // Adapters whose getItem returns null ignore the click, as ListAdapterBase does by
        // default.
        val item = adapter.getItem(position) ?: return
        Toast.makeText(context, item.toString(), Toast.LENGTH_LONG).show()
    }
}

object AccessibilityHelper {
    /** The stop's name with the time view's description, e.g. "Berlin Hbf, departure 10:05". */
    fun getNavigateStopTimeDescription(section: JourneySection, description: CharSequence, departure: Boolean): String {
        // Departure takes the first stop and arrival the last; an empty stop list leaves only the
        // description.
        val stop = if (departure) section.stops.firstOrNull() else section.stops.lastOrNull()
        // listOfNotNull drops a missing name, so the text then starts with the description and no
        // comma.
        return listOfNotNull(stop?.name, description).joinToString(", ")
    }
}

/** Formats the times of a connection for display. */
class ConnectionFormatter(val context: Context)

/** The perl of one stop of a section. */
class ConnectionViewModel(val section: JourneySection, val stop: Stop, val realtime: Boolean, val formatter: ConnectionFormatter) : Perl()
