/*
 * Shows the AI assistant chat as a scrolling list of message cards above an input row, all read
 * from TeacherAiChatViewModel's state. Typing goes through onInputChange back into that state, and
 * the send button calls sendMessage with no arguments, so the view model works from its own copy
 * of the input. While isSending is true a spinner replaces the button. A keyed effect scrolls the
 * list to the newest entry whenever the message count changes.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvano.teacher.ui.components.RiskLevelBadge
import com.renvano.teacher.ui.viewmodel.TeacherAiChatViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeacherAiChatScreen(viewModel: TeacherAiChatViewModel = viewModel()) {
    // Every field shown here, including the text field's value, comes from this one state object.
    val state by viewModel.state.collectAsState()
    // The list state is hoisted here so the effect below can drive scrolling.
    val listState = rememberLazyListState()
    // Keeps the newest message in view.
    LaunchedEffect(state.messages.size) {
        // The effect restarts only when the count changes, not when an existing message's text
        // changes. The empty check avoids scrolling to lastIndex -1; with 3 messages it scrolls to
        // index 2.
        if (state.messages.isNotEmpty()) listState.animateScrollToItem(state.messages.lastIndex)
    }
    Scaffold(topBar = { TopAppBar(title = { Text("AI 助手") }) }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().padding(horizontal = 12.dp)) {
            LazyColumn(Modifier.weight(1f), state = listState) {
                items(state.messages) { message ->
                    val fromUser = message.role == "user"
                    Card(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                        colors = if (fromUser) {
                            CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
                        } else {
                            CardDefaults.cardColors()
                        },
                    ) {
                        Column(Modifier.padding(12.dp)) {
                            Text(if (fromUser) "我" else "AI 助手", style = MaterialTheme.typography.labelMedium)
                            Text(message.content)
                            if (!fromUser) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // Missing values fall back rather than hide the line. With
                                    // model null and responseTimeMs null it reads " · 0 ms".
                                    Text(
                                        "${message.model.orEmpty()} · ${message.responseTimeMs ?: 0} ms",
                                        style = MaterialTheme.typography.labelSmall,
                                    )
                                    // The badge and its spacer appear only when the message
                                    // carries a risk level.
                                    message.riskLevel?.let {
                                        Spacer(Modifier.width(8.dp))
                                        RiskLevelBadge(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The error sits between the list and the input row, and only while it is non-null.
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = state.input,
                    onValueChange = viewModel::onInputChange,
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("输入想咨询的问题") },
                )
                Spacer(Modifier.width(8.dp))
                // Swapping the button for a spinner means no second send can be tapped while one
                // is in progress.
                if (state.isSending) {
                    CircularProgressIndicator()
                } else {
                    Button(onClick = viewModel::sendMessage) { Text("发送") }
                }
            }
        }
    }
}
