/*
 * Settings icon button for a top app bar's actions row. Tapping it sets the shared
 * showApiKeyDialog flag to true.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ApiKeyActionContent(private val showApiKeyDialog: MutableState<Boolean>) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(topAppBar: RowScope) {
        // remember keeps the first ShowApiKeyDialogAction across recompositions instead of
        // building a new one each time.
        IconButton(onClick = remember { ShowApiKeyDialogAction(showApiKeyDialog) }) { Icon(Icons.Default.Settings, "API Key") }
    }
}
