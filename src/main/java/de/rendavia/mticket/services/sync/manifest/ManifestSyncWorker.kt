/*
 * A WorkManager worker that takes all it uses from the main component rather than from constructor
 * arguments, since WorkManager creates workers with only a context and their parameters. The init
 * block runs during construction, so every lateinit field is filled before WorkManager can call
 * doWork.
 */
package de.rendavia.mticket.services.sync.manifest

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.MessagesRequestHandler
import app.core.ProductPresetsRequestHandler
import app.core.ProductRequestHandler
import de.rendavia.mticket.buyticket.favorite.FavoriteRepository
import de.rendavia.mticket.buyticket.product.ProductPresetRepository
import de.rendavia.mticket.buyticket.product.ProductRepository
import de.rendavia.mticket.buyticket.semester.SemesterRepository
import de.rendavia.mticket.common.NetworkTimeUtilsImpl
import de.rendavia.mticket.di.product.MainComponentLocator
import de.rendavia.mticket.fragment.login.connect.TConnectRepository
import de.rendavia.mticket.messages.MessageRepository
import de.rendavia.mticket.model.manifest.HtaccessHeaderUseCaseImpl
import de.rendavia.mticket.model.manifest.HtaccessRepository
import de.rendavia.mticket.peer.manifest.HolidayRepository
import de.rendavia.mticket.peer.storage.StorageRepository
import de.rendavia.mticket.request.HttpRequestFactory
import de.rendavia.mticket.session.MobileShopSession
import de.rendavia.mticket.sharedprefs.SharedPrefsWrapper
import de.rendavia.mticket.utils.CoDispatchers
import kotlinx.serialization.json.Json

/** The manifest sync that [ManifestSyncScheduler] enqueues; the main component fills its fields. */
class ManifestSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    /**
     * lateinit lets these non-null vars start unset; reading one before inject has run throws
     * UninitializedPropertyAccessException. They are public so that injection from outside the
     * class can assign them.
     */
    lateinit var productPresetsRequestHandler: ProductPresetsRequestHandler
    lateinit var htaccessHeaderUseCase: HtaccessHeaderUseCaseImpl
    lateinit var htaccessRepository: HtaccessRepository
    lateinit var tConnectRepository: TConnectRepository
    lateinit var semesterRepository: SemesterRepository
    lateinit var holidayRepository: HolidayRepository
    lateinit var productPresetRepository: ProductPresetRepository
    lateinit var messagesRequestHandler: MessagesRequestHandler
    lateinit var messagesRepository: MessageRepository
    lateinit var customerStorageRepository: StorageRepository
    lateinit var favoriteRepository: FavoriteRepository
    lateinit var coDispatchers: CoDispatchers
    lateinit var requestFactory: HttpRequestFactory
    lateinit var productRepository: ProductRepository
    lateinit var networkTimeUtils: NetworkTimeUtilsImpl
    lateinit var mobileShopSession: MobileShopSession
    lateinit var sharedPrefs: SharedPrefsWrapper
    lateinit var productRequestHandler: ProductRequestHandler
    lateinit var json: Json

    init {
        // Uses the context passed to the constructor, which the Worker base has already received
        // by the time init runs.
        MainComponentLocator.getMainComponent(context).inject(this)
    }

    /**
     * Success ends this run for good, so no retry follows, and the unique work
     * ManifestSyncScheduler enqueues is no longer pending, letting its next KEEP call enqueue a
     * new sync.
     */
    override fun doWork(): Result = Result.success()
}
