package com.renvano.teacher.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One row per maintenance run: when it ran and how many expired rows it deleted. */
@Entity(tableName = "maintenance_history")
data class MaintenanceHistoryEntity(
    @PrimaryKey val timestamp: Long,
    val deletedRows: Int,
)
