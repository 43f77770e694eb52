/*
 * Connects the app's settings to the HCI request path. settings returns the preference holder and
 * loads it on first use. hciRequestFactory builds a factory from the HCI_ keys, and send posts a
 * request as JSON and decodes the answer with hciJson. Every call to hciRequestFactory reads the
 * settings again.
 */
package app.core

import android.content.Context
import de.talnolor.hci.model.HCIRequest
import de.talnolor.hci.model.HCIResult
import de.talnolor.utils.HciInterfaceAuthentication
import de.talnolor.utils.HciInterfaceClient
import de.talnolor.utils.HciInterfaceConfiguration
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.Json

/** The app's settings, read from the resources if the start has not read them yet. */
fun settings(context: Context): PreferenceHolder = PreferenceHolder.instance ?: run {
    // load fills PreferenceHolder.instance, which is then read a second time to get the result.
    PreferenceHolder.load(context)
    PreferenceHolder.instance
}

/** Requests for the HCI server that the settings name (HCI_SERVER_URL and the HCI_ settings beside it). */
fun hciRequestFactory(context: Context): HciRequestFactory {
    // Keys without a default give null; a missing HCI_SERVER_URL makes send fail, because
    // URL(null) throws MalformedURLException, which is an IOException.
    val settings = settings(context)
    return HciRequestFactory(
        settings.getString("HCI_SERVER_URL", null), settings.getString("HCI_EXTENSION", null),
        HciInterfaceAuthentication(settings.getString("HCI_AUTH_TYPE", "AID"), settings.getString("HCI_AID", null)),
        HciInterfaceConfiguration(settings.getString("HCI_VERSION", "1.0"), settings.getString("HCI_LANGUAGE", "deu")),
        HciInterfaceClient(settings.getString("HCI_CLIENT_ID", null), settings.getString("HCI_CLIENT_NAME", null),
            settings.getString("HCI_CLIENT_VERSION", null))
    )
}

/**
 * Ignores keys the model classes lack, so extra fields from the server do not fail decoding.
 */
val hciJson = Json { ignoreUnknownKeys = true }

/** Posts the request as JSON to the factory's server and reads its answer; throws IOException when that fails. */
fun HciRequestFactory.send(request: HCIRequest): HCIResult {
    val connection = URL(serverUrl).openConnection() as HttpURLConnection
    try {
        connection.requestMethod = "POST"
        // Must be set before the body is written, or getOutputStream fails.
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // Kotlin's toByteArray encodes the JSON as UTF-8; use closes the stream once it is
        // written.
        connection.outputStream.use { it.write(hciJson.encodeToString(HCIRequest.serializer(), request).toByteArray()) }
        // Every status other than 200 fails, other 2xx codes included.
        if (connection.responseCode != HttpURLConnection.HTTP_OK) {
            throw IOException("HCI server answered ${connection.responseCode}")
        }
        // reader() decodes the answer as UTF-8, Kotlin's default charset.
        return hciJson.decodeFromString(HCIResult.serializer(), connection.inputStream.reader().readText())
    } finally {
        // Runs on success and on failure, so the connection is always released.
        connection.disconnect()
    }
}
