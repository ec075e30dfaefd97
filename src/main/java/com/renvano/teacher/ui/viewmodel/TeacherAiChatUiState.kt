/*
 * Immutable snapshot of the teacher chat screen: conversation, draft input, sending flag, error
 * and risk level, replaced as a whole on each change.
 */
package com.renvano.teacher.ui.viewmodel

import com.renvano.teacher.data.models.RiskLevel
import com.renvano.teacher.data.models.TeacherAiMessage

data class TeacherAiChatUiState(
    val userId: String? = null,
    val nickname: String = "",
    val messages: List<TeacherAiMessage> = emptyList(),
    val input: String = "",
    val isSending: Boolean = false,
    val error: String? = null,
    val riskLevel: RiskLevel? = null,
)
