/*
 * Holds a static price formatter; the private constructor keeps the class from being instantiated.
 */
package de.rendavia.mticket.common;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

public final class FormatUtils {
    private FormatUtils() {
    }

    /** Formats a price given in the currency's minor unit (cents for EUR), e.g. 250 EUR as "€2.50". */
    public static String formatPrice(Long price, String currencyCode) {
        // An unknown code makes getInstance throw IllegalArgumentException; a null price fails
        // when it is unboxed below.
        Currency currency = Currency.getInstance(currencyCode);
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(currency);
        format.setMinimumFractionDigits(currency.getDefaultFractionDigits());
        format.setMaximumFractionDigits(currency.getDefaultFractionDigits());
        // The scale is the currency's fraction digits: EUR 250 with scale 2 becomes 2.50, and JPY
        // 250 with scale 0 stays 250. Symbol and separators follow the device locale.
        return format.format(BigDecimal.valueOf(price, currency.getDefaultFractionDigits()));
    }
}
