/*
 * Maps one chat session to a chat_sessions row; the student fields are nullable, so a session need
 * not name a student.
 */
package com.renvano.teacher.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_sessions")
data class ChatSessionEntity(
    @PrimaryKey val id: String,
    val studentId: String?,
    val studentName: String?,
    val type: String,
    val lastMessage: String?,
    val lastMessageAt: Long?,
    val createdAt: Long,
    val expiresAt: Long?,
)
