/*
 * Finds the price-prefix TextView inside a TariffInfoBoxView on every call and returns null when
 * the view lacks that id.
 */
package app.core

import android.widget.TextView

import de.talnolor.tariff.TariffInfoBoxView

class TariffPricePrefixLookup(private val view: TariffInfoBoxView) : Function0<TextView?> {
    override fun invoke(): TextView? {
        return view.findViewById<TextView>(de.talnolor.android.R.id.text_tariff_info_price_prefix)
    }
}
