/*
 * Lets implementers hand out one Ktor HttpClient.
 */
package app.core

import io.ktor.client.HttpClient

interface HttpClientProvider {
    val client: HttpClient
}
