/*
 * Builds a Ktor client on OkHttp that signs every outgoing request. updateConfiguration builds a
 * new client and resets the auth headers, and the constructor calls it so that client is always
 * set. A send interceptor adds the language, host, content-type, timestamp and auth headers. It
 * then hashes the body and signs a '|'-joined string of the host, port, path and chosen headers
 * with the configured key. authHeaders is shared state read on every send, so setAuthorizations
 * changes later requests without a rebuild.
 */
package app.core

import android.content.Context
import de.rendavia.mobileservice.login.dto.AuthorizationDto
import de.rendavia.mticket.network.NetworkModule
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import io.ktor.http.encodedPath
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class SignedHttpClient(
    private var configuration: ServiceConfiguration,
    private val timeProvider: TimeProvider,
    private val languageProvider: LanguageProvider
) : HttpClientProvider {

    /**
     * Replaced on each updateConfiguration, so anyone still holding the old instance keeps using
     * the old configuration and interceptor.
     */
    override lateinit var client: HttpClient
    private val rfcDateFormatter = DateTimeFormatter.RFC_1123_DATE_TIME
    /**
     * Read by the interceptor at send time, not when the client is built.
     */
    private val authHeaders = ArrayList<Pair<String, String>>()
    private val jsonFormat = lazy { Json }

    init {
        updateConfiguration(configuration)
    }

    fun updateConfiguration(config: ServiceConfiguration) {
        configuration = config
        client = HttpClient(OkHttp) {
            install(Resources)
            install(ContentNegotiation) {
                json(jsonFormat.value)
            }
            engine(EngineSetup(config))
            defaultRequest(DefaultRequestSetup(config))
        }
        setAuthorizations(config.authorizations)
        // Runs once per send, using the config given to this call.
        client.plugin(HttpSend).intercept { request ->
            val body =
                (request.body as? TextContent)?.text ?: ""
            request.header(
                "Accept-Language",
                NetworkModule.getAcceptLanguage(languageProvider.context as Context)
            )
            // The port is always included, e.g. host "api" and port 443 give "api:443".
            request.header("Host", "${config.host}:${config.port}")
            request.header("Content-Type", "application/json; charset=utf-8")
            // A body is sent with the content type that is signed, not with its own.
            (request.body as? TextContent)?.let { request.setBody(TextContent(it.text, ContentType.parse(request.headers["Content-Type"]!!))) }
            // Taken from the time provider, so the timestamp can be controlled; it is formatted in
            // UTC as RFC 1123.
            val offsetDateTime = timeProvider.now().atOffset(ZoneOffset.UTC)
            request.header("X-Eos-Date", rfcDateFormatter.format(offsetDateTime))
            // Duplicate name and value pairs are dropped, and the first one of each keeps its
            // place in the order.
            val set = HashSet<String>()
            val distinctHeaders = ArrayList<Pair<String, String>>()
            for (header in authHeaders) {
                if (set.add("${header.first}${header.second}")) {
                    distinctHeaders.add(header)
                }
            }
            for (header in distinctHeaders) {
                request.header(header.first, header.second)
            }
            // Signature input: body hash, host, port, path with query, then selected headers, joined by '|'
            val signInput = buildString {
                append(
                    RequestSigner.sign(
                        body,
                        config.signingKey
                    )
                )
                append("|")
                append(request.url.host)
                append("|")
                // A port of 0 falls back to the protocol default, e.g. 443 for https.
                append(request.url.port.takeIf { it != 0 } ?: request.url.protocol.defaultPort)
                append("|")
                // The leading '/' is written back to the request, so the path that is signed
                // matches the one that is sent.
                if (!request.url.encodedPath.startsWith("/", false))
                    request.url.encodedPath = "/" + request.url.encodedPath
                // Only the first value of each parameter is signed: a=1&a=2 is signed as "a=1".
                if (request.url.encodedParameters.entries().isNotEmpty())
                    append(request.url.encodedPath + "?" + request.url.encodedParameters.entries()
                        .joinToString("&") { entry -> "${entry.key}=${entry.value[0]}" })
                else
                    append(request.url.encodedPath)
                append("|")
                // A missing header adds an empty field, so every field stays in its fixed place in
                // the signed string.
                append(
                    request.headers["X-Eos-Date"] ?: ""
                )
                append("|")
                append(
                    request.headers["Content-Type"] ?: ""
                )
                append("|")
                append(
                    request.headers["Authorization"] ?: ""
                )
                append("|")
                append(
                    request.headers["X-TICKeos-Anonymous"] ?: ""
                )
                append("|")
                append(request.headers["X-EOS-SSO"] ?: "")
                append("|")
                append(
                    request.headers["User-Agent"] ?: ""
                )
            }
            // The signature is computed after all the headers it covers have been added, so it has
            // to stay the last header step before execute.
            request.header("X-Api-Signature", RequestSigner.sign(signInput, config.signingKey))
            execute(request)
        }
    }

    fun setAuthorizations(list: List<AuthorizationDto>) {
        // Replaces the list instead of adding to it, so a shorter list removes the old headers.
        authHeaders.clear()
        for (dto in list) {
            val hdr = dto.header
            // The value becomes type and value joined by a space, e.g. type "Bearer" and value
            // "abc" give "Bearer abc".
            authHeaders.add(Pair(hdr.name, "${hdr.type} ${hdr.value}"))
        }
    }
}
