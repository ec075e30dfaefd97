/*
 * Maps one chat message to a chat_messages row, tied to its session only through the sessionId
 * string.
 */
package com.renvano.teacher.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_messages")
data class ChatMessageEntity(
    @PrimaryKey val id: String,
    val sessionId: String,
    val senderId: String,
    val senderName: String,
    val isTeacher: Int = 0,
    val content: String,
    val sentAt: Long,
    val expiresAt: Long?,
)
