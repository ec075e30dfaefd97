/*
 * Immutable snapshot of teacher login progress, session identity and any error message.
 */
package com.renvano.teacher.ui.viewmodel

data class TeacherAuthUiState(
    val isLoading: Boolean = false,
    val isLoggedIn: Boolean = false,
    val userId: String? = null,
    val nickname: String = "",
    val error: String? = null,
)
