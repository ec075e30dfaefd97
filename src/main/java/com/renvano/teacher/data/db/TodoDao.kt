/*
 * Room access to to-do rows: a newest-first live list, insert, and an in-place flip of completed.
 */
package com.renvano.teacher.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TodoDao {
    @Query("SELECT * FROM todo_items ORDER BY createdAt DESC")
    fun observeAll(): Flow<List<TodoItemEntity>>

    @Insert
    suspend fun insert(todo: TodoItemEntity)

    /**
     * 1 - completed turns 0 into 1 and 1 into 0.
     */
    @Query("UPDATE todo_items SET completed = 1 - completed WHERE id = :id")
    suspend fun toggleCompleted(id: String)
}
