/*
 * Checks that app start registers the cleanup work exactly once, and that running the maintenance
 * worker deletes expired alerts and to-dos and logs the run. The worker runs directly through
 * TestListenableWorkerBuilder against the app's database, so nothing waits on scheduling.
 */
package com.renvano.teacher

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.renvano.teacher.data.db.AlertEntity
import com.renvano.teacher.data.db.MaintenanceHistoryEntity
import com.renvano.teacher.data.db.TodoItemEntity
import com.renvano.teacher.di.AppModule
import com.renvano.teacher.util.MaintenanceScheduler
import com.renvano.teacher.util.MaintenanceWorker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {
    @Test
    fun appStartSchedulesOneCleanUpThatDeletesExpiredRows() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<RenvaNoTeacherApp>()
        val workManager = WorkManager.getInstance(app)
        val scheduled = workManager.getWorkInfosForUniqueWork(MaintenanceScheduler.WORK_NAME).get()
        assertEquals(1, scheduled.size)
        // Scheduling again must keep the existing work, so the ids before and after match.
        app.maintenanceScheduler.schedule()
        assertEquals(scheduled.map { it.id }, workManager.getWorkInfosForUniqueWork(MaintenanceScheduler.WORK_NAME).get().map { it.id })

        val db = AppModule.provideDatabase(app)
        val now = System.currentTimeMillis()
        // Each table gets one row that expired a second ago and one that stays live for another
        // day (86,400,000 ms).
        for ((id, expiresAt) in listOf("expired" to now - 1_000, "live" to now + 86_400_000)) {
            db.alertDao().insert(AlertEntity(id, "s1", "王小明", "一班", "HIGH", "焦虑", resolvedAt = null, triggeredAt = now, expiresAt = expiresAt))
            db.todoDao().insert(TodoItemEntity(id, "跟进", null, dueDate = null, createdAt = now, expiresAt = expiresAt))
        }
        // An old history row with timestamp 1 gives the descending-order check two rows to
        // compare.
        db.maintenanceDao().upsert(MaintenanceHistoryEntity(timestamp = 1, deletedRows = 0))

        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<MaintenanceWorker>(app).build().doWork())
        assertEquals(listOf("live"), db.alertDao().observeAll().first().map { it.id })
        assertEquals(listOf("live"), db.todoDao().observeAll().first().map { it.id })
        val history = db.maintenanceDao().queryRecent(10)
        assertEquals(history.sortedByDescending { it.timestamp }, history)
        // The new run is stamped at or after now and counts two deletions: the expired alert and
        // the expired to-do.
        assertTrue(history.toString(), history.any { it.timestamp >= now && it.deletedRows == 2 })
    }
}
