/*
 * A linear layout that inflates its own layout into itself at construction. The prefix view is
 * resolved through TariffPricePrefixLookup on first use, not before.
 */
package de.talnolor.tariff

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.core.TariffPricePrefixLookup
import de.talnolor.android.R

/** A box with a tariff's price, which may carry a prefix such as "from". */
class TariffInfoBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val pricePrefixView by lazy(TariffPricePrefixLookup(this))

    init {
        LayoutInflater.from(context).inflate(R.layout.haf_view_tariff_info_box, this, true)
    }
}
