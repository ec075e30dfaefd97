package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Writes the edited text into the content input state.
 */
class ContentInputChange(
    private val contentInput: MutableState<String>
) : (String) -> Unit {
    /**
     * The text field passes the whole new text on every edit, not just the change.
     */
    override fun invoke(text: String) {
        writeText(contentInput, text)
    }
}
