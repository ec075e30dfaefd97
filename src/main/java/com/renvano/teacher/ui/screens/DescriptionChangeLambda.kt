/*
 * Replaces the held text with each string it receives, so the state always holds the latest edit.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState

internal class DescriptionChangeLambda(
    private val description: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        description.value = text
    }
}
