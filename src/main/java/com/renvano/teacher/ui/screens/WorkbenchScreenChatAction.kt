/*
 * Holds a chat navigation callback and draws it as a chat icon button inside a row.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class WorkbenchScreenChatAction(
    private val onNavigateToChat: () -> Unit
) {
    @Composable
    fun RowScope.Content() {
        IconButton(onClick = onNavigateToChat) {
            // The content description gives accessibility services a label for the text-less icon.
            Icon(Icons.Default.Chat, contentDescription = "AI 对话")
        }
    }
}
