/*
 * Callback that hides the API key dialog by setting its shared visibility state to false.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState

internal class DismissApiKeyDialogAction(
    private val showApiKeyDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showApiKeyDialog.value = false
    }
}
