/*
 * Tests which hidden form fields PaymentUtil.fillHiddenFields writes for a payment whose layout
 * names them. fill builds a one-block PaymentDto with the given field names and returns the filled
 * map. The Google Pay data lives in a singleton, so it is reset after each test.
 */
package de.rendavia.mticket.buyticket.payment

import app.core.EmptyGooglePayPaymentData
import app.core.GooglePayPaymentData
import de.rendavia.mobileservice.payment.dto.LayoutBlockDto
import de.rendavia.mobileservice.payment.dto.LayoutFieldDto
import de.rendavia.mobileservice.payment.dto.PaymentDto
import de.rendavia.mticket.TickeosActivity
import de.rendavia.mticket.googlepay.GooglePayAccessor
import de.rendavia.mticket.model.payment.Payment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentUtilTest {
    private val activity = Robolectric.buildActivity(TickeosActivity::class.java).setup().get()

    private fun fill(id: String, vararg fields: String) = HashMap<String, String>().also {
        val dto = PaymentDto(id, listOf(LayoutBlockDto(fields.map { name -> LayoutFieldDto(name) })))
        PaymentUtil.fillHiddenFields(activity, Payment.fromDto(dto), it)
    }

    @After
    fun unpaid() = GooglePayAccessor.getInstance().setGooglePayPaymentData(EmptyGooglePayPaymentData())

    @Test
    fun hiddenFieldsGetReturnUrisGuidAndNoUnpaidGooglePayData() {
        val data = fill("paypal", "done_url", "cancel_url", "magnes_guid", "google_pay_payment_data")
        // Without paid Google Pay data, google_pay_payment_data stays out of the map.
        assertEquals(setOf("done_url", "cancel_url", "magnes_guid"), data.keys)
        // Both return URIs share one prefix and differ only by their done and cancel endings.
        assertEquals(data["done_url"]!!.removeSuffix("done"), data["cancel_url"]!!.removeSuffix("cancel"))
        assertTrue(data["done_url"]!!.startsWith(activity.packageName + "://"))
    }

    @Test
    fun googlePayDataAndMobilePayRedirect() {
        GooglePayAccessor.getInstance().setGooglePayPaymentData(GooglePayPaymentData("{\"token\":\"t\"}"))
        // The stored JSON becomes a string value under paymentData, hence the escaped quotes.
        assertEquals("{\"paymentData\":\"{\\\"token\\\":\\\"t\\\"}\"}", fill("gp", "google_pay_payment_data")["google_pay_payment_data"])

        val data = fill("mobile_pay_mobile_pay", "done_url")
        // This payment id also gets a redirectUri that ends in done but differs from done_url.
        assertTrue(data["redirectUri"]!!.endsWith("done"))
        assertTrue(data["redirectUri"] != data["done_url"])
    }
}
