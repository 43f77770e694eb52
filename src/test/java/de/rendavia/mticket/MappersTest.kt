/*
 * Checks two mappers. PaymentDtoMapper copies a payment DTO's id and layout blocks into a Payment.
 * WebTicketIntentFactory builds the intent that opens the web ticket activity, which the test
 * starts through Robolectric to see the ticket id reach the content.
 */
package de.rendavia.mticket

import android.widget.TextView
import app.core.PaymentDtoMapper
import app.core.WebTicketIntentFactory
import de.rendavia.mobility.ticket.ui.webticket.WebTicketActivityCompose
import de.rendavia.mobileservice.payment.dto.LayoutBlockDto
import de.rendavia.mobileservice.payment.dto.LayoutFieldDto
import de.rendavia.mobileservice.payment.dto.PaymentDto
import de.rendavia.mticket.model.payment.Payment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MappersTest {

    @Test
    fun paymentDtoBecomesPayment() {
        // apply returns a general type, so the result is cast to Payment before its fields are
        // read.
        val payment = PaymentDtoMapper().apply(PaymentDto("paypal", listOf(LayoutBlockDto(listOf(LayoutFieldDto("done_url")))))) as Payment
        assertEquals("paypal", payment.id)
        assertEquals("done_url", payment.layoutBlocks.single().fields.single().name)
    }

    @Test
    fun webTicketIntentOpensTheTicket() {
        val factory = WebTicketIntentFactory(RuntimeEnvironment.getApplication())
        // The hex literals are Long in Kotlin, so toInt is needed to pass them as ARGB ints.
        val intent = factory.createIntent("T-1", 0xFF112233.toInt(), 0xFFFFFFFF.toInt())
        assertEquals(0xFF112233.toInt(), intent.getIntExtra("primaryColor", 0))
        val activity = Robolectric.buildActivity(WebTicketActivityCompose::class.java, intent).setup().get()
        // The first child of the content frame must show the ticket id passed to the factory.
        assertEquals("T-1", (activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text)

        // With null colors, the factory leaves out both color extras but still sets the source
        // key.
        val plain = factory.createIntent("T-2", null, null)
        assertEquals("ticket", plain.getStringExtra("sourceKey"))
        assertFalse(plain.hasExtra("primaryColor") || plain.hasExtra("onPrimaryColor"))
    }
}
