/*
 * Change callback that forwards each edited text into contentInput through writeText.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState

internal class AiToolsContentInputChange(
    private val contentInput: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) = writeText(contentInput, text)
}
