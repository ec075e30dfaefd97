package com.renvano.teacher.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by the caller-supplied string id; priority and completed default to 0.
 */
@Entity(tableName = "todo_items")
data class TodoItemEntity(
    @PrimaryKey val id: String,
    val title: String,
    val description: String?,
    val priority: Int = 0,
    val completed: Int = 0,
    val dueDate: Long?,
    val createdAt: Long,
    val expiresAt: Long?
)
