/*
 * Builds the body of a style-conversion card with a text field, a row holding a StyleDropdown for
 * the target style, and a submit button. Text edits reach contentInput through ContentInputChange,
 * and dropdown choices go through AiToolsTargetStyleChange. The same styleOptions list of string
 * pairs feeds both the dropdown and AiToolsStyleLabel. The click handler receives the view model,
 * both state objects, the scope and the snackbar host.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvano.teacher.ui.viewmodel.AiViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Card body with a text field, a target style dropdown and a submit button.
 */
class AiToolsStyleColumn(
    private val contentInput: MutableState<String>,
    private val styleOptions: List<Pair<String, String>>,
    private val targetStyle: MutableState<String>,
    private val viewModel: AiViewModel,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The change handler is remembered without keys, so it stays bound to the contentInput
            // from the first composition.
            OutlinedTextField(
                value = readText(contentInput),
                onValueChange = remember { ContentInputChange(contentInput) },
                modifier = Modifier.fillMaxWidth().height(160.dp),
                label = { },
                placeholder = { }
            )
            Spacer(modifier = Modifier.height(12.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("目标风格：")
                Spacer(modifier = Modifier.width(8.dp))
                // The current value is read from targetStyle on each recomposition. The change
                // handler is remembered and stays bound to the first targetStyle, while the label
                // helper is rebuilt every time from styleOptions.
                StyleDropdown(
                    readText(targetStyle),
                    styleOptions,
                    remember { AiToolsTargetStyleChange(targetStyle) },
                    AiToolsStyleLabel(styleOptions)
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The handler gets the MutableState objects themselves rather than their current
            // strings, and a new instance is created on each recomposition.
            Button(
                onClick = AiToolsConvertClick(viewModel, contentInput, scope, snackbarHostState, targetStyle)
            ) {
                Text("转换风格")
            }
        }
    }
}
