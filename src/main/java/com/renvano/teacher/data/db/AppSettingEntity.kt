/*
 * Stores one app setting as a string value per unique key, along with its update time.
 */
package com.renvano.teacher.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_settings")
data class AppSettingEntity(
    @PrimaryKey val key: String,
    val value: String,
    val updatedAt: Long,
)
