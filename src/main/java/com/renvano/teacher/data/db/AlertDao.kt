/*
 * Room access to the alerts table: a live newest-first list, plus insert, resolve and delete by
 * id.
 */
package com.renvano.teacher.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface AlertDao {
    @Query("SELECT * FROM alerts ORDER BY triggeredAt DESC")
    fun observeAll(): Flow<List<AlertEntity>>

    /**
     * The default conflict strategy aborts, so inserting a repeated id throws.
     */
    @Insert
    suspend fun insert(alert: AlertEntity)

    @Query("UPDATE alerts SET resolved = 1, resolvedAt = :at WHERE id = :id")
    suspend fun markResolved(id: String, at: Long)

    @Query("DELETE FROM alerts WHERE id = :id")
    suspend fun delete(id: String)
}
