/*
 * Room database at schema version 1 with six entity tables. DAOs come from the four abstract
 * accessors, which AppModule calls on its singleton database.
 */
package com.renvano.teacher.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        AlertEntity::class,
        AppSettingEntity::class,
        ChatMessageEntity::class,
        ChatSessionEntity::class,
        TodoItemEntity::class,
        MaintenanceHistoryEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun alertDao(): AlertDao
    abstract fun todoDao(): TodoDao
    abstract fun appSettingDao(): AppSettingDao
    abstract fun maintenanceDao(): MaintenanceDao
}
