package com.renvano.teacher.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

import com.renvano.teacher.ui.viewmodel.AiViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Shows a snackbar when the input is blank, otherwise starts topic analysis of the input.
 */
class AnalyzeTopicClick(
    private val viewModel: AiViewModel,
    private val contentInput: MutableState<String>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        // isBlank is true for both empty and whitespace-only input, so neither reaches the view
        // model.
        if (readText(contentInput).isBlank()) {
            showSnackbar(scope, snackbarHostState, "请输入文本")
            return
        }
        // The input is read again here and passed untrimmed.
        viewModel.analyzeTopic(readText(contentInput))
    }
}
