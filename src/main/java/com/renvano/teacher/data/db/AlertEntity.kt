/*
 * Maps one alert about a student to a row of the alerts table, keyed by a string id.
 */
package com.renvano.teacher.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "alerts")
data class AlertEntity(
    @PrimaryKey val id: String,
    val studentId: String,
    val studentName: String,
    val className: String?,
    val riskLevel: String,
    val triggerReason: String,
    val resolved: Int = 0,
    val resolvedAt: Long?,
    val triggeredAt: Long,
    val expiresAt: Long?,
)
