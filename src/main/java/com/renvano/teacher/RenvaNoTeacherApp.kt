/*
 * Application that gives WorkManager a configuration using Hilt's worker factory and starts
 * maintenance scheduling.
 */
package com.renvano.teacher

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.renvano.teacher.util.MaintenanceScheduler
import javax.inject.Inject

class RenvaNoTeacherApp : Hilt_RenvaNoTeacherApp(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var maintenanceScheduler: MaintenanceScheduler

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate, which sets the lateinit fields; called any earlier, it would
        // throw.
        maintenanceScheduler.schedule()
    }
}
