/*
 * Records maintenance runs and purges expired rows from four tables; each delete returns how many
 * rows it removed.
 */
package com.renvano.teacher.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MaintenanceDao {
    /**
     * REPLACE overwrites any existing entry with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: MaintenanceHistoryEntity)

    /** Most recent entries, newest first, at most [limit]. */
    @Query(
        "SELECT * FROM maintenance_history " +
            "ORDER BY timestamp DESC LIMIT :limit",
    )
    suspend fun queryRecent(limit: Int): List<MaintenanceHistoryEntity>

    /**
     * The comparison is strict and NULL never compares true, so rows expiring exactly at now or
     * without an expiresAt stay.
     */
    @Query("DELETE FROM alerts WHERE expiresAt < :now")
    suspend fun deleteExpiredAlerts(now: Long): Int

    @Query("DELETE FROM todo_items WHERE expiresAt < :now")
    suspend fun deleteExpiredTodos(now: Long): Int

    @Query("DELETE FROM chat_sessions WHERE expiresAt < :now")
    suspend fun deleteExpiredChatSessions(now: Long): Int

    @Query("DELETE FROM chat_messages WHERE expiresAt < :now")
    suspend fun deleteExpiredChatMessages(now: Long): Int
}
