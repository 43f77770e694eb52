package app.core

import de.rendavia.mobileservice.login.dto.AuthorizationDto
import de.rendavia.mobileservice.login.dto.AuthorizationHeaderDto
import de.rendavia.mobileservice.server.MobileServiceServer
import de.rendavia.mticket.ShopTestSupport
import de.rendavia.mticket.di.product.MainComponentLocator
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignedHttpClientTest {
    @Test
    fun requestArrivesWithHeadersAndSignatureOverItsParts() {
        val activity = ShopTestSupport.start()
        MobileServiceServer().use { server ->
            ShopTestSupport.connect(activity, server)
            val client = MainComponentLocator.getMainComponent(activity).httpClient
            val bearer = AuthorizationDto(AuthorizationHeaderDto("Authorization", "Bearer", "t1"))
            client.setAuthorizations(listOf(bearer, bearer))
            runBlocking {
                client.client.post("orders?b=2&a=1&b=3") { setBody(TextContent("{\"n\":1}", ContentType.parse("application/json; charset=utf-8"))) }
            }

            val request = server.requests.single()
            val headers = request.headers
            assertEquals("/orders?b=2&b=3&a=1", request.pathAndQuery)
            assertEquals("127.0.0.1:${server.port}", headers.getFirst("Host"))
            assertEquals("en-US", headers.getFirst("Accept-Language"))
            assertEquals("application/json; charset=utf-8", headers.getFirst("Content-Type"))
            assertEquals(listOf("Bearer t1"), headers["Authorization"])
            // Only the first value of a repeated query key is signed; absent headers sign as empty.
            val input = listOf(
                RequestSigner.sign("{\"n\":1}", ShopTestSupport.SIGNING_KEY), "127.0.0.1", server.port.toString(),
                "/orders?b=2&a=1", headers.getFirst("X-Eos-Date"), "application/json; charset=utf-8", "Bearer t1", "", "",
                "",
            ).joinToString("|")
            assertEquals(RequestSigner.sign(input, ShopTestSupport.SIGNING_KEY), headers.getFirst("X-Api-Signature"))
        }
    }
}
