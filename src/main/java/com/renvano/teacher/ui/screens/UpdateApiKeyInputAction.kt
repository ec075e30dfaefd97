/*
 * Callback that stores each new string it receives into the shared API key input state.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState

internal class UpdateApiKeyInputAction(
    private val apiKeyInput: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        apiKeyInput.value = value
    }
}
