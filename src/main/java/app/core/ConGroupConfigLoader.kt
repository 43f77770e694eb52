/*
 * Fetches the con-group configurations from the HCI data store under KEY and keeps them in the
 * shared instance. load runs on the IO dispatcher and skips the request once a value is kept. It
 * reports every failure as a failed Result instead of throwing, including the missing-data
 * IOException.
 */
package app.core

import android.content.Context
import de.talnolor.hci.model.HCIServiceMethod
import de.talnolor.hci.model.HCIServiceRequest_DataStoreLoad
import de.talnolor.hci.model.HCIServiceResult_DataStoreLoad
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The con-group configurations (how found connections are grouped), loaded once from the HCI server's data store
 * and kept.
 */
class ConGroupConfigLoader {
    /**
     * Volatile, so a value written on an IO thread is seen by every later reader.
     */
    @Volatile
    var configurations: String? = null
        private set

    /** Loads the configurations unless they are here already; fails when the server has none. */
    suspend fun load(context: Context): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            if (configurations == null) {
                val factory = hciRequestFactory(context)
                val request = factory.createRequest(HCIServiceRequest_DataStoreLoad(KEY), HCIServiceMethod.DATA_STORE_LOAD)
                // Only the first service result counts. A missing result, a result of another type
                // or null data all lead to the IOException.
                val result = factory.send(request).svcResL.firstOrNull()?.res as? HCIServiceResult_DataStoreLoad
                configurations = result?.data ?: throw IOException("no con-group configurations on the server")
            }
        }
    }

    companion object {
        const val KEY = "conGroupConfigurations"

        @JvmField
        val instance = ConGroupConfigLoader()
    }
}
