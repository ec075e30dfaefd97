/*
 * Convert click handler that rejects blank contentInput with a snackbar launched in scope, and
 * otherwise passes the text and the chosen style to convertStyle.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.renvano.teacher.ui.viewmodel.AiViewModel
import kotlinx.coroutines.CoroutineScope

internal class AiToolsConvertClick(
    private val viewModel: AiViewModel,
    private val contentInput: MutableState<String>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val targetStyle: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        if (readText(contentInput).isBlank()) {
            showSnackbar(scope, snackbarHostState, "请输入文本")
            return
        }
        // Both states are read at click time, so edits to either one are picked up.
        viewModel.convertStyle(readText(contentInput), readText(targetStyle))
    }
}
