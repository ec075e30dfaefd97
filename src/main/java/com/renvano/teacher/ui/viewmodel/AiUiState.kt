package com.renvano.teacher.ui.viewmodel

// ─── UI 状态 ─────────────────────────────────────────────────────────────────

data class AiUiState(
    val isLoading: Boolean = false,
    val result: String? = null,
    val error: String? = null,
    val currentAction: String = ""
)
