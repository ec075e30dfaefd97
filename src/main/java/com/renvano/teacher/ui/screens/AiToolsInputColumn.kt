/*
 * Builds the body of a topic-analysis card as a text field above a button, both tied to the
 * caller-owned contentInput state. Edits go through ContentInputChange into that state. A click
 * runs AnalyzeTopicClick, which reads the same state and shows a snackbar through scope and
 * snackbarHostState when the text is blank. Otherwise it passes the text to
 * viewModel.analyzeTopic.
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

/**
 * Card body with a text field and a button that starts topic analysis.
 */
class AiToolsInputColumn(
    private val contentInput: MutableState<String>,
    private val viewModel: AiViewModel,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The remember call keeps one ContentInputChange across recompositions. Because it has
            // no keys, it keeps writing to the contentInput from the first composition even if a
            // different state is passed in later.
            OutlinedTextField(
                value = readText(contentInput),
                onValueChange = remember { ContentInputChange(contentInput) },
                modifier = Modifier.fillMaxWidth().height(160.dp),
                label = { },
                placeholder = { }
            )
            Spacer(modifier = Modifier.height(12.dp))
            // A fresh AnalyzeTopicClick is built on each recomposition. It reads contentInput only
            // when clicked, so it always checks the latest text.
            Button(
                onClick = AnalyzeTopicClick(viewModel, contentInput, scope, snackbarHostState)
            ) {
                Text("分析话题")
            }
        }
    }
}
