/*
 * Acts as the Ktor DefaultRequest block. Each request gets its scheme, host and port from the
 * ServiceConfiguration, the path /, and a User-Agent that names the Android release from
 * Build.VERSION.RELEASE.
 */
package app.core

import android.os.Build
import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath

/** Every request of a configuration goes to its backend; paths are relative to the root. */
class DefaultRequestSetup(private val config: ServiceConfiguration) : (DefaultRequest.DefaultRequestBuilder) -> Unit {
    override fun invoke(request: DefaultRequest.DefaultRequestBuilder) {
        request.url {
            protocol = URLProtocol.createOrDefault(config.protocol)
            host = config.host
            port = config.port
            encodedPath = "/"
        }
        // Set before the signing interceptor runs, so that the User-Agent signed is the one sent.
        request.headers[HttpHeaders.UserAgent] = "Mobility (Android ${Build.VERSION.RELEASE})"
    }
}
