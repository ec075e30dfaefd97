/*
 * Builds the teacher's workbench tab as one lazy list. It contains a login summary card, an
 * emergency help card that opens the dialer, the alert cards with read and dismiss actions, and
 * the to-do rows that toggle on tap. Alerts and to-dos come from TeacherViewModel's state flows,
 * and the login card reads TeacherAuthViewModel's state. Every user action is passed to the view
 * model through small action objects built from the view model and the item. The top bar action
 * hands onNavigateToChat to WorkbenchScreenChatAction.
 */
package com.renvano.teacher.ui.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvano.teacher.ui.components.EmergencyHelpCard
import com.renvano.teacher.ui.components.RiskLevelBadge
import com.renvano.teacher.ui.viewmodel.TeacherAuthViewModel
import com.renvano.teacher.ui.viewmodel.TeacherViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkbenchScreen(
    onNavigateToChat: () -> Unit,
    viewModel: TeacherViewModel = viewModel(),
    authViewModel: TeacherAuthViewModel = viewModel(),
) {
    val alerts by viewModel.alerts.collectAsState()
    val todos by viewModel.todos.collectAsState()
    val auth by authViewModel.state.collectAsState()
    val context = LocalContext.current
    // ACTION_DIAL only opens the dialer with the number filled in, so the user still has to press
    // call and no call permission is needed.
    val dial = { number: String -> context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("工作台") },
                actions = { with(WorkbenchScreenChatAction(onNavigateToChat)) { Content() } },
            )
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding).padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Shows the nickname and ID when logged in. Otherwise it points the user to the
            // profile tab.
            item {
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp)) {
                        if (auth.isLoggedIn) {
                            Text(auth.nickname, style = MaterialTheme.typography.titleLarge)
                            Text("教师 ID：${auth.userId}")
                        } else {
                            Text("未登录", style = MaterialTheme.typography.titleLarge)
                            Text("请在“我的”页登录")
                        }
                    }
                }
            }
            // Each button dials a fixed number through the dial helper above.
            item {
                EmergencyHelpCard(
                    onPsychologicalAidClick = { dial("12355") },
                    onHopeHotlineClick = { dial("4001619995") },
                )
            }
            // The header counts every alert in the list, read or not.
            item { Text("预警（${alerts.size}）", style = MaterialTheme.typography.titleMedium) }
            // Keyed by alert id so cards keep their identity when alerts are removed or change.
            items(alerts, key = { it.id }) { alert ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("${alert.studentName} ${alert.className.orEmpty()}")
                            Spacer(Modifier.width(8.dp))
                            RiskLevelBadge(alert.riskLevel)
                        }
                        Text(alert.triggerReason)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // An unread alert offers the mark-read button in place of the read
                            // label.
                            if (alert.isRead) {
                                Text("已读", color = MaterialTheme.colorScheme.onSurfaceVariant)
                            } else {
                                TextButton(onClick = MarkAlertReadAction(viewModel, alert)) { Text("标记已读") }
                            }
                            // The dismiss button is offered for read and unread alerts alike.
                            TextButton(onClick = DismissAlertAction(viewModel, alert)) { Text("忽略") }
                        }
                    }
                }
            }
            // Only unfinished items are counted. With 5 to-dos of which 2 are completed, the
            // header shows 3.
            item { Text("待办（${todos.count { !it.completed }}）", style = MaterialTheme.typography.titleMedium) }
            // The whole row is the click target, and its handler wraps ToggleTodoAction built from
            // the view model and this item.
            items(todos, key = { it.id }) { todo ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = TodoRowToggleAction(ToggleTodoAction(viewModel, todo))),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null onCheckedChange makes the checkbox display-only, so a tap is handled
                    // once, by the row, and not toggled twice.
                    Checkbox(checked = todo.completed, onCheckedChange = null)
                    Text(
                        todo.title,
                        textDecoration = if (todo.completed) TextDecoration.LineThrough else null,
                    )
                }
            }
        }
    }
}
