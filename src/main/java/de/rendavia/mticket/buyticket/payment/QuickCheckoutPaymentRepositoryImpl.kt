/*
 * Implements the deletion by removing the single QUICK_CHECKOUT_PAYMENT_ID preference; every other
 * preference stays as it was.
 */
package de.rendavia.mticket.buyticket.payment

import de.rendavia.mticket.sharedprefs.MobileShopPrefKey
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper

/** Keeps the quick checkout payment id in the shared preferences. */
class QuickCheckoutPaymentRepositoryImpl(private val sharedPrefs: SharedPrefsWrapper) : QuickCheckoutPaymentRepository {
    override fun deleteLocalDefaultPaymentId() = sharedPrefs.removePreference(MobileShopPrefKey.QUICK_CHECKOUT_PAYMENT_ID)
}
