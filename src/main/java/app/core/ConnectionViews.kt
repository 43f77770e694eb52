/*
 * Shows a connection as a header view above a list of tariff lines. ConnectionFragment builds the
 * header and a RecyclerView backed by TariffAdapter. It observes its data through ChangeObserver
 * for as long as the view lives. TariffUtils formats the fare lines, and TariffAdapter puts the
 * messages before them. The view references are null outside the view's lifetime, so code using
 * them must check for null.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.talnolor.android.R
import de.talnolor.data.Connection
import de.talnolor.data.Tariff
import de.talnolor.ui.view.ConnectionHeaderView

/** The texts shown in a connection's header. */
data class ConnectionInfo(
    val headline: String? = null,
    val from: String? = null,
    val subtitle: String? = null,
    val to: String? = null,
    val details: String? = null,
    val extInfo: String? = null,
    val extInfoSecondary: String? = null,
    val extInfoNote: String? = null,
)

/** Re-lays out the connection header once its texts and visibilities are set. */
class ConnectionHeaderLayoutUpdater(private val headerView: ConnectionHeaderView) : Runnable {
    /**
     * requestLayout makes the header measure and lay out again with its new texts.
     */
    override fun run() {
        headerView.requestLayout()
    }
}

/**
 * Fare prices come in cents and are split for the string: 1250 cents give 12 and 50.
 */
object TariffUtils {
    /** One line per fare: its name and price. */
    fun buildTariffList(context: Context, tariff: Tariff, connection: Connection): List<String> =
        tariff.fares.map { context.getString(R.string.haf_tariff_fare, it.name, it.priceCents / 100, it.priceCents % 100) }
}

/** Lists the tariff's messages, then its fares. */
class TariffAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var rows: List<String> = emptyList()
        private set

    fun setData(fares: List<String>, messages: List<String>) {
        // Messages come first, then fares: two messages and three fares give five rows, with the
        // messages at 0 and 1.
        rows = messages + fares
    }

    override fun getItemCount() = rows.size

    /**
     * There is one view type: every row is a bare TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = rows[position]
    }
}

/** Shows a connection: its header and its tariff list, updated when data changes. */
class ConnectionFragment : Fragment() {
    /**
     * Null is allowed here; the observer receives every value set.
     */
    val data = MutableLiveData<android.util.Pair<Connection, ConnectionInfo>?>()
    var tariffView: RecyclerView? = null
    var tariffAdapter: TariffAdapter? = null
    var connectionView: ConnectionHeaderView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        connectionView = inflater.inflate(R.layout.haf_view_connection_header, layout, false) as ConnectionHeaderView
        tariffAdapter = TariffAdapter()
        tariffView = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = tariffAdapter
        }
        // The header comes first, with the tariff list below it in the vertical layout.
        layout.addView(connectionView)
        layout.addView(tariffView)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view's lifecycle owner, so updates stop at onDestroyView and start
        // again with a new view.
        data.observe(viewLifecycleOwner, ChangeObserver(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the fragment holds no destroyed views while it lives on without a view.
        tariffView = null
        tariffAdapter = null
        connectionView = null
    }
}

/** Whether a control is enabled; null leaves it at its default, enabled. */
class StateHolder(private val view: View) {
    var enabled: Boolean? = null

    fun refresh() {
        // Null and true both enable the view on refresh; only false disables it.
        view.isEnabled = enabled ?: true
    }
}
