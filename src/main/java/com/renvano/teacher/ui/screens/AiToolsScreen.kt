/*
 * Screen for the AI text tools. One shared text state feeds the first three cards, and a fourth
 * card gathers topic, style and word count for an article. A single area below the cards shows the
 * view model's loading state, error and latest result. Input lives in Compose states, which the
 * screen passes to small action objects instead of lambdas. An API key dialog is drawn outside the
 * scaffold.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvano.teacher.ui.viewmodel.AiViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Styles offered for conversion and articles: the value sent to the API, then its label. */
private val styleOptions = listOf(
    "简洁风格" to "简洁",
    "正式风格" to "正式",
    "温和亲切风格" to "温和亲切",
    "鼓励风格" to "鼓励",
)

/** Reads a text state at the moment of the call. */
internal fun readText(state: MutableState<String>): String = state.value

/**
 * Assigning value recomposes every reader of the state.
 */
internal fun writeText(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * showSnackbar suspends until the message is gone, so it is launched rather than awaited.
 * SnackbarHostState shows overlapping messages one at a time, and a scope from
 * rememberCoroutineScope is cancelled when the screen leaves composition.
 */
internal fun showSnackbar(scope: CoroutineScope, snackbarHostState: SnackbarHostState, message: String) {
    scope.launch { snackbarHostState.showSnackbar(message) }
}

/** The label of a style value, or the value itself when it is not an option. */
internal fun styleLabel(styleOptions: List<Pair<String, String>>, style: String): String =
    styleOptions.firstOrNull { it.first == style }?.second ?: style

@Composable
internal fun StyleDropdown(
    selected: String,
    options: List<Pair<String, String>>,
    onSelected: (String) -> Unit,
    label: (String) -> String,
) {
    // Uses plain remember, so the menu comes back closed after the activity is recreated.
    val expanded = remember { mutableStateOf(false) }
    Box {
        OutlinedButton(onClick = { expanded.value = true }) {
            with(StyleOptionLabel(label(selected))) { Content() }
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = CollapseStyleMenuAction(expanded)) {
            options.forEach { (value, optionLabel) ->
                DropdownMenuItem(text = { Text(optionLabel) }, onClick = SelectStyleAction(onSelected, value, expanded))
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AiToolsScreen(viewModel: AiViewModel = viewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // rememberSaveable keeps the text inputs and style choices across recreation; the word count,
    // dialog flag and typed key use remember and reset to 800, closed and empty.
    val contentInput = rememberSaveable { mutableStateOf("") }
    // targetStyle serves the conversion card and selectedStyle the article card, so each keeps its
    // own choice; both start at the first option's value.
    val targetStyle = rememberSaveable { mutableStateOf(styleOptions.first().first) }
    val topicInput = rememberSaveable { mutableStateOf("") }
    val selectedStyle = rememberSaveable { mutableStateOf(styleOptions.first().first) }
    val wordCount = remember { mutableFloatStateOf(800f) }
    val showApiKeyDialog = remember { mutableStateOf(false) }
    val apiKeyInput = remember { mutableStateOf("") }

    Scaffold(
        topBar = { TopAppBar(title = { Text("AI 工具") }, actions = { ApiKeyActionContent(showApiKeyDialog)(this) }) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The first three cards all receive the same contentInput state, so text typed for one
            // tool is the input of the others too.
            Card(Modifier.fillMaxWidth()) { AiToolsColumnContent(contentInput, viewModel, scope, snackbarHostState) }
            Card(Modifier.fillMaxWidth()) { AiToolsInputColumn(contentInput, viewModel, scope, snackbarHostState)(this) }
            Card(Modifier.fillMaxWidth()) {
                AiToolsStyleColumn(contentInput, styleOptions, targetStyle, viewModel, scope, snackbarHostState)(this)
            }
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    OutlinedTextField(
                        value = topicInput.value,
                        onValueChange = TopicInputChange(topicInput),
                        label = { Text("文章主题") },
                        modifier = Modifier.fillMaxWidth(),
                    )
                    StyleDropdown(selectedStyle.value, styleOptions, StyleChange(selectedStyle), AiToolsStyleLabel(styleOptions))
                    Text("字数：${wordCount.floatValue.toInt()}")
                    // A continuous slider from 200 to 2000; the label truncates, so 799.6 shows as
                    // 799.
                    Slider(value = wordCount.floatValue, onValueChange = WordCountChange(wordCount), valueRange = 200f..2000f)
                    // The action is given the topic, style and word count states themselves rather
                    // than their current values.
                    Button(onClick = GenerateArticleAction(viewModel, topicInput, scope, snackbarHostState, selectedStyle, wordCount)) {
                        Text("生成文章")
                    }
                }
            }
            // Loading, error and result belong to the view model's last action and share one area
            // for all cards; the result card appears only when result is non-null and is titled
            // with currentAction.
            if (uiState.isLoading) CircularProgressIndicator()
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            uiState.result?.let {
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp)) {
                        Text(uiState.currentAction, style = MaterialTheme.typography.titleSmall)
                        Spacer(Modifier.height(8.dp))
                        Text(it)
                    }
                }
            }
        }
    }

    // Drawn after the Scaffold so it overlays the screen; an outside tap and the cancel button
    // share the dismiss action.
    if (showApiKeyDialog.value) {
        // PasswordVisualTransformation only masks what the field shows; apiKeyInput still holds
        // the typed text.
        AlertDialog(
            onDismissRequest = DismissApiKeyDialogAction(showApiKeyDialog),
            title = { Text("设置 API Key") },
            text = {
                OutlinedTextField(
                    value = apiKeyInput.value,
                    onValueChange = UpdateApiKeyInputAction(apiKeyInput),
                    label = { Text("API Key") },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                )
            },
            confirmButton = { Button(onClick = SaveApiKeyAction(viewModel, apiKeyInput, showApiKeyDialog)) { Text("保存") } },
            dismissButton = { TextButton(onClick = DismissApiKeyDialogAction(showApiKeyDialog)) { Text("取消") } },
        )
    }
}
