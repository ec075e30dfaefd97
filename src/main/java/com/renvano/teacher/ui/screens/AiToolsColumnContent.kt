/*
 * Renders a padded column holding a tall text field and a send button, both tied to the shared
 * contentInput state. Each edit goes through AiToolsContentInputChange into that state. The
 * button's AiToolsSendClick reads the same state when clicked. If the text is blank, it shows a
 * snackbar using scope; otherwise it calls the view model's sendMessage.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvano.teacher.ui.viewmodel.AiViewModel
import kotlinx.coroutines.CoroutineScope

// 输入区
@Composable
internal fun ColumnScope.AiToolsColumnContent(
    contentInput: MutableState<String>,
    viewModel: AiViewModel,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
) {
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        OutlinedTextField(
            value = readText(contentInput),
            onValueChange = remember { AiToolsContentInputChange(contentInput) },
            label = { Text("输入内容") },
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp),
            placeholder = { Text("在这里输入你想把文字转换成的风格") },
        )

        Spacer(modifier = Modifier.height(12.dp))

        Button(
            onClick = AiToolsSendClick(viewModel, contentInput, scope, snackbarHostState),
        ) {
            Text("发送")
        }
    }
}

internal class AiToolsSendClick(
    private val viewModel: AiViewModel,
    private val contentInput: MutableState<String>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        // Blank covers both empty and whitespace-only input, such as "  ", and in that case
        // nothing is sent.
        if (readText(contentInput).isBlank()) {
            showSnackbar(scope, snackbarHostState, "请输入文本")
            return
        }
        // The text is read again here instead of reusing the checked value, and the style argument
        // is always the fixed literal.
        viewModel.sendMessage(readText(contentInput), "简洁风格")
    }
}
