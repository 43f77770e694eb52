/*
 * Sends requests through the app's HTTP client to a local MobileServiceServer, which checks the
 * signature header with the same key and records each request. The test then inspects the single
 * recorded request. It rebuilds the expected signature input from parts joined with '|': the
 * signed body, host, port, the path with the first value of each query key, date, content type,
 * authorization, two empty fields and the user agent. Switching the service configuration to
 * another key makes the server reject the next request.
 */
package app.core

import de.rendavia.mobileservice.login.dto.AuthorizationDto
import de.rendavia.mobileservice.login.dto.AuthorizationHeaderDto
import de.rendavia.mobileservice.server.MobileServiceServer
import de.rendavia.mticket.ShopTestSupport
import de.rendavia.mticket.di.product.MainComponentLocator
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignedHttpClientTest {
    @Test
    fun requestArrivesWithHeadersAndSignatureOverItsParts() {
        val activity = ShopTestSupport.start()
        MobileServiceServer(ShopTestSupport.SIGNING_KEY).use { server ->
            ShopTestSupport.connect(activity, server)
            val client = MainComponentLocator.getMainComponent(activity).httpClient
            val bearer = AuthorizationDto(AuthorizationHeaderDto("Authorization", "Bearer", "t1"))
            // The same bearer is set twice, yet the request must carry a single Authorization
            // value, as the assertion below checks.
            client.setAuthorizations(listOf(bearer, bearer))
            val status = runBlocking {
                // A 404 means the signature passed and only the route is unknown; a bad signature
                // would give 401, as the last request shows.
                client.client.post("orders?b=2&a=1&b=3") { setBody(TextContent("{\"n\":1}", ContentType.Application.Json)) }.status.value
            }
            // Signed as it arrived (the stand-in checks), and nothing answers orders.
            assertEquals(404, status)

            val request = server.requests.single()
            val headers = request.headers
            // The query arrives with the repeated key grouped, b=2&b=3&a=1, while the signed path
            // keeps only b=2&a=1.
            assertEquals("/orders?b=2&b=3&a=1", request.pathAndQuery)
            assertEquals("127.0.0.1:${server.port}", headers.getFirst("Host"))
            assertEquals("en-US", headers.getFirst("Accept-Language"))
            assertEquals("application/json; charset=utf-8", headers.getFirst("Content-Type"))
            assertEquals(listOf("Bearer t1"), headers["Authorization"])
            assertTrue(headers.getFirst("User-Agent")!!.startsWith("Mobility (Android "))
            // Only the first value of a repeated query key is signed; absent headers sign as empty.
            val input = listOf(
                RequestSigner.sign("{\"n\":1}", ShopTestSupport.SIGNING_KEY), "127.0.0.1", server.port.toString(),
                "/orders?b=2&a=1", headers.getFirst("X-Eos-Date"), "application/json; charset=utf-8", "Bearer t1", "", "",
                headers.getFirst("User-Agent"),
            ).joinToString("|")
            // The date is read back from the sent headers rather than computed, so the check does
            // not depend on the clock.
            assertEquals(RequestSigner.sign(input, ShopTestSupport.SIGNING_KEY), headers.getFirst("X-Api-Signature"))

            client.updateConfiguration(ServiceConfiguration("http", "127.0.0.1", server.port, "another key"))
            // After updateConfiguration swaps in another key, the signatures no longer match on
            // the server, which answers 401.
            assertEquals(401, runBlocking { client.client.get("subscriptions").status.value })
        }
    }
}
