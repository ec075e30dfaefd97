/*
 * Root layout with a bottom navigation bar: the selected tab index picks which screen fills the
 * scaffold body, and only that screen stays in composition.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renvano.teacher.R

/**
 * Order matters: index i of this list is branch i of the when in MainScreen, and chat must stay at
 * index 2 for the workbench callback.
 */
private val tabs = listOf(
    R.string.tab_workbench to Icons.Default.Home,
    R.string.tab_students to Icons.Default.People,
    R.string.tab_chat to Icons.AutoMirrored.Filled.Chat,
    R.string.tab_ai_tools to Icons.Default.AutoAwesome,
    R.string.tab_profile to Icons.Default.Person,
)

/** The five tabs; the workbench opens first and its chat icon switches to the chat tab. */
@Composable
fun MainScreen() {
    // Saved across recreation; it starts at 0, the workbench.
    var selected by rememberSaveable { mutableIntStateOf(0) }
    Scaffold(
        bottomBar = {
            NavigationBar {
                tabs.forEachIndexed { index, (label, icon) ->
                    NavigationBarItem(
                        selected = selected == index,
                        onClick = { selected = index },
                        icon = { Icon(icon, contentDescription = null) },
                        label = { Text(stringResource(label)) },
                    )
                }
            }
        },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // Switching tabs removes the old screen from composition and discards its remembered
            // state. AiToolsScreen's view model survives the switch because viewModel() is scoped
            // to the activity here. The else branch covers index 4.
            when (selected) {
                0 -> WorkbenchScreen(onNavigateToChat = { selected = 2 })
                1 -> StudentsScreen()
                2 -> TeacherAiChatScreen()
                3 -> AiToolsScreen()
                else -> ProfileScreen()
            }
        }
    }
}
