/*
 * Views for a journey's list of stops. StopLineView fills one stop row with the stop's name and
 * two CustomListViews, one for messages and one for infos. Those lists create every adapter row at
 * once, without recycling. ProductSignetView and StopTimeView format single values and hide them
 * or give them spoken descriptions. PerlView colours itself from a Perl's passed state, tied to a
 * fragment's view lifecycle.
 */
package de.talnolor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.core.JourneyAdapter
import app.core.ListAdapterBase
import app.core.StopClickListener
import app.core.StopInfoAdapter
import de.talnolor.android.R
import de.talnolor.data.Stop
import de.talnolor.ui.view.perl.Perl
import de.talnolor.utils.ProductResourceProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The product's name; hidden when there is none. */
class ProductSignetView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun setProductAndVisibility(product: String?) {
        text = product
        // Both null and empty hide the view: "" gives GONE, while "S1" shows.
        visibility = if (product.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/** The departure or arrival time of a stop, with a spoken description. */
class StopTimeView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun setStop(stop: Stop, departure: Boolean) {
        val time = if (departure) stop.departureTime else stop.arrivalTime
        // The time is in epoch milliseconds and is shown as a 24-hour HH:mm clock, for example
        // 13:05. A null time clears the text.
        text = time?.let { SimpleDateFormat("HH:mm", Locale.GERMANY).format(Date(it)) }
        // Null when there is no time. Otherwise the formatted time is wrapped in the departure or
        // the arrival phrase.
        contentDescription = text?.takeIf { it.isNotEmpty() }?.let {
            context.getString(if (departure) R.string.haf_descr_departure else R.string.haf_descr_arrival, it)
        }
    }
}

/** A list that shows all its adapter's rows at once; a click on a row goes to the listener. */
class CustomListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun interface OnItemClickListener {
        fun onItemClick(adapter: ListAdapterBase, position: Int)
    }

    /**
     * Readable from outside, but set only through setAdapter.
     */
    var adapter: ListAdapterBase? = null
        private set
    private var listener: OnItemClickListener? = null

    init {
        orientation = VERTICAL
    }

    fun setAdapter(adapter: ListAdapterBase) {
        this.adapter = adapter
        // Every call rebuilds all rows from scratch, and the optional header view comes first.
        removeAllViews()
        adapter.getHeaderView(this)?.let { addView(it) }
        for (position in 0 until adapter.getCount()) {
            // A null row is skipped, but each row keeps its own adapter position, so clicks still
            // report the right index.
            val row = adapter.getView(position, this) ?: continue
            // The listener is read at click time, so setting it after setAdapter still works. A
            // null listener ignores clicks.
            row.setOnClickListener { listener?.onItemClick(adapter, position) }
            addView(row)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}

/** The dot and line of a stop; grey once the journey has passed it. */
class PerlView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun setPerl(perl: Perl, fragment: Fragment) {
        // Each call adds another observer. viewLifecycleOwner throws before the fragment's view
        // exists, and updates stop once that view is destroyed.
        perl.passed.observe(fragment.viewLifecycleOwner) { passed ->
            setBackgroundColor(ContextCompat.getColor(context, if (passed) R.color.haf_perl_passed else R.color.haf_product_line))
        }
    }
}

/** One stop of a journey: its perl, name, messages and infos. */
class StopLineView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Looked up on every access. The layout must contain haf_perl, or the !! throws.
     */
    val perlView: PerlView get() = findViewById(R.id.haf_perl)!!

    fun setStop(
        stop: Stop, resourceProvider: ProductResourceProvider, frequented: Boolean, farther: Boolean, stopover: Boolean,
        header: View?, journeyAdapter: JourneyAdapter, clickListener: StopClickListener, infoAdapter: StopInfoAdapter, perl: Perl?,
    ) {
        // The order of the steps below does not matter, because CustomListView reads its click
        // listener only when a row is clicked.
        findViewById<TextView>(R.id.text_stop_name)!!.text = stop.name
        findViewById<CustomListView>(R.id.list_stop_messages)!!.apply {
            setAdapter(journeyAdapter)
            setOnItemClickListener(clickListener)
        }
        findViewById<CustomListView>(R.id.list_stop_infos)!!.setAdapter(infoAdapter)
    }
}
