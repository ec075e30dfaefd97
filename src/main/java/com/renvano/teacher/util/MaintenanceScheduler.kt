/*
 * Runs a daily clean-up of expired data through WorkManager. schedule enqueues a unique periodic
 * request under one work name, and with the KEEP policy a request that already exists is left as
 * it is. Each run of the worker opens the database, deletes the expired alerts, to-dos, chat
 * sessions and chat messages as of one shared timestamp, and records the deleted-row total in a
 * history row. It closes the database in all cases.
 */
package com.renvano.teacher.util

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.renvano.teacher.data.db.MaintenanceHistoryEntity
import com.renvano.teacher.di.AppModule
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/** Keeps one periodic clean-up of expired rows enqueued; a second schedule() keeps the first. */
@Singleton
class MaintenanceScheduler @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    fun schedule() {
        // With KEEP, calling this on every app start does not reset the one-day period of the
        // request already enqueued.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            WORK_NAME,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<MaintenanceWorker>(1, TimeUnit.DAYS).build(),
        )
    }

    companion object {
        const val WORK_NAME = "MaintenanceWorker"
    }
}

/** Deletes the rows whose expiresAt has passed and records the run in maintenance_history. */
class MaintenanceWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // The worker is built by WorkManager with only a context, so it obtains the database
        // itself for each run.
        val db = AppModule.provideDatabase(applicationContext)
        try {
            val dao = db.maintenanceDao()
            val now = System.currentTimeMillis()
            // All four deletes share the same now, so rows expiring during the run are left for
            // the next run. The counts add up, so 3, 0, 2 and 5 give 10.
            val deleted = dao.deleteExpiredAlerts(now) + dao.deleteExpiredTodos(now) +
                dao.deleteExpiredChatSessions(now) + dao.deleteExpiredChatMessages(now)
            dao.upsert(MaintenanceHistoryEntity(timestamp = now, deletedRows = deleted))
        } finally {
            db.close()
        }
        // Reached only when no step threw; an exception leaves doWork instead of returning a
        // result.
        return Result.success()
    }
}
