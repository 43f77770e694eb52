/*
 * Configures Ktor's OkHttp engine so that one timeoutSeconds value bounds both connecting and each
 * read; for example, 30 gives 30 seconds to each.
 */
package app.core

import io.ktor.client.engine.okhttp.OkHttpConfig
import java.util.concurrent.TimeUnit

/** The OkHttp engine of a configuration: its timeouts. */
class EngineSetup(private val config: ServiceConfiguration) : (OkHttpConfig) -> Unit {
    override fun invoke(engine: OkHttpConfig) = engine.config {
        connectTimeout(config.timeoutSeconds, TimeUnit.SECONDS)
        readTimeout(config.timeoutSeconds, TimeUnit.SECONDS)
    }
}
