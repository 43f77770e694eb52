/*
 * Shows one journey section as a swipe card. bindCardContent first looks up the child views, then
 * observes the card data and, on each non-null value, fills in the location, product, destination,
 * times, platforms, stop list, message list and row descriptions. A single PerlUpdater is shared:
 * the inner stop adapter registers one perl per stop, and the observer gives it the section's stop
 * sequence and calls update when recoloring is enabled. The updater's timer is set on attach only
 * when recoloring is enabled, and it is unset on detach.
 */
package app.core

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TableRow
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

import de.talnolor.android.R
import de.talnolor.data.Stop
import de.talnolor.data.StopSequence
import de.talnolor.ui.view.CustomListView
import de.talnolor.ui.view.ProductSignetView
import de.talnolor.ui.view.StopLineView
import de.talnolor.ui.view.StopTimeView
import de.talnolor.ui.view.perl.Perl
import de.talnolor.utils.MemoryLeakFragmentCounter
import de.talnolor.utils.PerlUpdater
import de.talnolor.utils.ViewUtils
import de.talnolor.utils.setContentDescription

@StabilityInferred(parameters = 0)
class JourneyCardFragment : CardFragment<JourneyCardData>() {
    private val layoutId: Int = R.layout.haf_navigate_swipe_card_journey
    /**
     * These view references stay null until bindCardContent runs, and findViewById can also leave
     * them null, so every use below is null-safe.
     */
    private var locationView: TextView? = null
    private var productIconView: ImageView? = null
    private var productSignetView: ProductSignetView? = null
    private var destinationView: TextView? = null
    private var departureTimeView: StopTimeView? = null
    private var departurePlatformView: TextView? = null
    private var arrivalTimeView: StopTimeView? = null
    private var arrivalPlatformView: TextView? = null
    private var stopsListView: CustomListView? = null
    private var departureRow: TableRow? = null
    private var arrivalRow: TableRow? = null
    private var messageListView: CustomListView? = null

    /**
     * One updater serves the whole fragment; each new StopListAdapter adds its perls to it, and
     * the observer sets its stop sequence.
     */
    private val perlUpdater = PerlUpdater()
    /**
     * This is read once, when the fragment is constructed, so changing the preference later does
     * not affect an existing card.
     */
    private val perlEnabled = Preferences.instance.getBoolean("PERL_ENABLE_RECOLORING", false)

    init {
        // Each instance is registered here at construction, before any lifecycle callback runs.
        MemoryLeakFragmentCounter.getInstance().add(this)
    }

    override fun getCardDataClass(): Class<JourneyCardData> {
        return JourneyCardData::class.java
    }

    public override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The timer starts only with recoloring enabled, but onDetach unsets it either way.
        if (perlEnabled) {
            perlUpdater.setTimer()
        }
    }

    override fun onDetach() {
        super.onDetach()
        perlUpdater.unsetTimer()
    }

    override fun bindCardContent(cardContent: View) {
        super.bindCardContent(cardContent)

        locationView = cardContent.findViewById(R.id.text_navigate_card_location)
        productIconView = cardContent.findViewById(R.id.image_product_icon)
        productSignetView = cardContent.findViewById(R.id.text_product_name)
        destinationView = cardContent.findViewById(R.id.text_navigate_card_product_destination)
        departureTimeView = cardContent.findViewById(R.id.text_navigate_card_departure)
        departurePlatformView =
            cardContent.findViewById(R.id.text_navigate_card_departure_platform)
        arrivalTimeView = cardContent.findViewById(R.id.text_navigate_card_arrival)
        arrivalPlatformView = cardContent.findViewById(R.id.text_navigate_card_arrival_platform)
        stopsListView = cardContent.findViewById(R.id.list_navigate_card_stops)
        departureRow = cardContent.findViewById(R.id.tablerow_navigate_departure)
        arrivalRow = cardContent.findViewById(R.id.tablerow_navigate_arrival)

        messageListView = cardContent.findViewById(R.id.navigate_rt_journey_message_list)

        // The observer is tied to the view lifecycle owner rather than the fragment, so a
        // recreated view gets a fresh observer.
        getCardData().observe(viewLifecycleOwner) { data->
            if (data != null) {
                val section = data.section

                // provide data to perlUpdater linked with section and for every stop in section
                perlUpdater.setStopSequence(section.stops)

                locationView?.setText(data.location)
                // requireContext throws if the fragment is not attached.
                val context = requireContext()
                ViewUtils.setImageDrawable(
                    productIconView,
                    data.getResourceProvider(context).getDrawable()
                )
                productSignetView?.setProductAndVisibility(data.product)
                destinationView?.setText(data.destination)
                departureTimeView?.setStop(data.departureStop, true)
                arrivalTimeView?.setStop(data.arrivalStop, false)
                var platformText = data.getPlatformText(true).get(
                    context
                )
                // A non-empty platform is prefixed so it follows the time, e.g. "3" becomes ", 3";
                // isEmpty also treats null as empty, giving "".
                platformText = if (!TextUtils.isEmpty(platformText)) ", $platformText" else ""
                departurePlatformView?.setText(platformText)
                platformText = data.getPlatformText(false).get(context)
                platformText = if (!TextUtils.isEmpty(platformText)) ", $platformText" else ""
                arrivalPlatformView?.setText(platformText)

                // This runs after the new stop sequence is set, but before this emission's
                // StopListAdapter registers its perls.
                if (perlEnabled) {
                    perlUpdater.update()
                }

                // A new adapter is built on every emission, and it rebuilds the perl list and adds
                // each perl to perlUpdater.
                stopsListView?.setAdapter(StopListAdapter(data))

                val journeyAdapter = JourneyAdapter(
                    context,
                    ConfigProvider.of(context)
                        .get("NavigateJourney"),
                    null
                )
                // The section is passed after construction because the constructor received null
                // as its third argument.
                journeyAdapter.setSection(section)

                messageListView?.setAdapter(journeyAdapter)
                messageListView?.setOnItemClickListener(StopClickListener(context))
                // The message list is hidden entirely when the adapter has no entries.
                messageListView?.setVisibility(if (journeyAdapter.getCount() > 0) View.VISIBLE else View.GONE)

                // set content descriptions of the departure and arrival rows
                val viewDeparture = departureTimeView
                // The row description is set only when the time view, its description and the row
                // all exist; otherwise the row keeps its previous description.
                if (viewDeparture != null) {
                    val description = viewDeparture.getContentDescription()
                    if (description != null) {
                        val row = departureRow
                        if (row != null) {
                            setContentDescription(
                                row, AccessibilityHelper.getNavigateStopTimeDescription(
                                    section, description, true
                                )
                            )
                        }
                    }
                }

                val viewArrival = arrivalTimeView
                // This mirrors the departure case, with false as the flag.
                if (viewArrival != null) {
                    val description = viewArrival.getContentDescription()
                    if (description != null) {
                        val row = arrivalRow
                        if (row != null) {
                            setContentDescription(
                                row, AccessibilityHelper.getNavigateStopTimeDescription(
                                    section, description, false
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * ListAdapter for stop views.
     */
    private inner class StopListAdapter(cardData: JourneyCardData) : ListAdapterBase() {
        private val cardData: JourneyCardData
        /**
         * This holds one perl per stop, in the same order as section.stops, and getView reads it
         * by position.
         */
        private val stopViews: MutableList<Perl?> = ArrayList()

        init {
            this.cardData = cardData
            stopViews.clear()
            val numberOfStops: Int = cardData.section.stops.size
            for (count in 0..<numberOfStops) {
                // For 4 stops, index 0 uses the card's departureStop, index 3 uses arrivalStop,
                // and 1 and 2 use the section entries. With a single stop, the departure branch
                // wins.
                val enableDeparture = count == 0
                val enableArrival = count == numberOfStops - 1
                val stop: Stop
                if (enableDeparture) {
                    stop = cardData.departureStop
                } else if (enableArrival) {
                    stop = cardData.arrivalStop
                } else {
                    stop = cardData.section.stops[count]
                }

                // prepare perls
                val viewModel: ConnectionViewModel = ConnectionViewModel(
                    cardData.section, stop, false, ConnectionFormatter(
                        requireContext()
                    )
                )
                // The view model is stored as the stop's perl and registered with the shared
                // updater at its stop index.
                stopViews.add(viewModel)
                perlUpdater.addPerl(viewModel, 0, count)
            }
        }


        override fun getCount(): Int {
            // The count matches stopViews, since both come from the same section.stops size.
            return cardData.section.stops.size
        }

        override fun getView(count: Int, parent: CustomListView): View? {
            val cardData: JourneyInfoSource = this.cardData
            val stops: StopSequence = cardData.section.stops
            // For 3 stops, index 0 gives stopover=false, frequented=false, farther=true; index 1
            // gives true for all three; index 2 gives stopover=false, frequented=true,
            // farther=false.
            val isStopover = ((count != 0) && (count != stops.lastIndex))
            val isFrequented: Boolean = count != 0
            val isFarther: Boolean = count != stops.lastIndex

            val fragment: Fragment = this@JourneyCardFragment

            // The cast throws if the inflated root is not a StopLineView.
            val stopLineView = LayoutInflater.from(fragment.getContext())
                .inflate(
                    if (isStopover) R.layout.haf_view_journey_stopover else R.layout.haf_view_journey_stop,
                    parent,
                    false
                ) as StopLineView


            // setup perl

            val stopPerl = stopViews.get(count)
            // The !! relies on init having added a non-null entry at every index.
            stopLineView.perlView.setPerl(stopPerl!!, fragment)


            val config = ConfigProvider.of(
                fragment.getContext()
            )

            // setup adapter with used resources
            val journeyAdapter = JourneyAdapter(
                fragment.getContext(),
                config.get("NavigateLocation"),
                stops.get(count), true
            )
            val stopAdapter = StopInfoAdapter(
                parent.getContext(),
                config.get("NavigateLocationInfo"), stops.get(count)
            )

            // This passes the section's own stop at this index, even where the perl was built from
            // departureStop or arrivalStop.
            stopLineView.setStop(
                stops.get(count), cardData.getResourceProvider(fragment.requireContext()),
                isFrequented, isFarther,
                isStopover,
                null,
                journeyAdapter,

                StopClickListener(fragment.getContext()),

                stopAdapter,
                stopPerl
            )
            // The minimum height keeps short stop rows from collapsing below the dimension
            // resource.
            stopLineView.setMinimumHeight(
                fragment.getResources()
                    .getDimensionPixelSize(R.dimen.haf_navigate_card_stop_line_min_height)
            )
            // Only the row itself is made non-clickable; clicks are left to the listener handed to
            // setStop.
            stopLineView.setClickable(false)
            return stopLineView
        }

        override fun getHeaderView(parent: CustomListView): View? {
            // The stop list has no header.
            return null
        }


    }
}
