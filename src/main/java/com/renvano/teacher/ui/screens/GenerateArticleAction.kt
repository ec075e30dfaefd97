/*
 * Click handler that starts article generation from the current topic, style and word-count
 * states, or shows a snackbar instead when the topic is blank.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.renvano.teacher.ui.viewmodel.AiViewModel
import kotlinx.coroutines.CoroutineScope

internal class GenerateArticleAction(
    private val viewModel: AiViewModel,
    private val topicInput: MutableState<String>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val selectedStyle: MutableState<String>,
    private val wordCount: MutableFloatState
) : () -> Unit {
    override fun invoke() {
        // Blank covers both empty and whitespace-only input, so neither sends a request.
        if (topicInput.value.isBlank()) {
            showSnackbar(scope, snackbarHostState, "请输入文章主题")
            return
        }
        viewModel.generateArticle(
            topicInput.value,
            selectedStyle.value,
            wordCount.floatValue.toInt()
        )
    }
}
