package de.rendavia.mticket.services.sync.manifest

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Minimal version (issue 5) of the manifest sync worker that issue 3 injects and fills; the
 * scheduler enqueues this class.
 */
class ManifestSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success()
}
