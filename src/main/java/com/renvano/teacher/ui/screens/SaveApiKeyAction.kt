/*
 * Callback that passes the typed API key to the view model, then hides the dialog.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState
import com.renvano.teacher.ui.viewmodel.AiViewModel

internal class SaveApiKeyAction(
    private val viewModel: AiViewModel,
    private val apiKeyInput: MutableState<String>,
    private val showApiKeyDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The state is read at call time, so the latest typed text is saved.
        viewModel.setApiKey(apiKeyInput.value)
        showApiKeyDialog.value = false
    }
}
