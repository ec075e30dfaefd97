/*
 * Callback that only sets the shared showApiKeyDialog flag to true and never sets it back to
 * false.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState

internal class ShowApiKeyDialogAction(private val showApiKeyDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showApiKeyDialog.value = true
    }
}
