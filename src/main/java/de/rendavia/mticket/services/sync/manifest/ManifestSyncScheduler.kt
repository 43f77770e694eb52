/*
 * Every call builds a fresh request that may run only while a network is connected, and
 * WorkManager's unique-work policy under WORK_NAME settles between it and any sync still queued.
 */
package de.rendavia.mticket.services.sync.manifest

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/**
 * Schedules the manifest sync (products, categories, presets) as unique work once a network is
 * there. With replace, a sync that is already waiting is replaced; else it is kept.
 */
class ManifestSyncScheduler(private val context: Context) {

    fun scheduleWork(replace: Boolean) {
        val request = OneTimeWorkRequest.Builder(ManifestSyncWorker::class.java)
                .setConstraints(Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .build()
        // With REPLACE an unfinished sync under that name is cancelled for the new one; with KEEP
        // the new request is dropped while one is unfinished.
        WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_NAME,
                if (replace) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
                request)
    }

    companion object {
        const val WORK_NAME = "ManifestSync"
    }
}
