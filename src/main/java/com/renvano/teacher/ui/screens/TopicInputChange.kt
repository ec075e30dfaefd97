/*
 * Writes each new topic string into the shared state as given, without trimming.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState

internal class TopicInputChange(private val topicInput: MutableState<String>) : (String) -> Unit {
    override fun invoke(topic: String) {
        topicInput.value = topic
    }
}
