/*
 * Backs the AI tools screen with one state flow. The four tool calls run through launchAction,
 * which first publishes a loading state tagged with a Chinese action label, then replaces it with
 * a fresh state holding either the repository's text or the error message. Earlier jobs are not
 * cancelled, so when two actions overlap, whichever finishes last sets the state.
 */
package com.renvano.teacher.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvano.teacher.data.repo.AiRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Runs the AI tools; each action replaces the previous result or error. */
@HiltViewModel
class AiViewModel @Inject constructor(
    private val aiRepo: AiRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(AiUiState())
    val uiState: StateFlow<AiUiState> = _uiState.asStateFlow()

    fun sendMessage(text: String, style: String) = launchAction("发送") { aiRepo.sendMessage(text, style) }

    fun convertStyle(text: String, targetStyle: String) =
        launchAction("风格转换") { aiRepo.convertStyle(text, targetStyle) }

    fun analyzeTopic(text: String) = launchAction("话题分析") { aiRepo.analyzeTopic(text) }

    fun generateArticle(topic: String, style: String, wordCount: Int) =
        launchAction("文章生成") { aiRepo.generateArticle(topic, style, wordCount) }

    /**
     * Saving the key does not touch uiState.
     */
    fun setApiKey(key: String) {
        viewModelScope.launch { aiRepo.setApiKey(key) }
    }

    private fun launchAction(action: String, block: suspend () -> Result<String>) {
        // The new state is built from defaults, so any earlier result or error disappears as soon
        // as the loading state is published.
        _uiState.value = AiUiState(isLoading = true, currentAction = action)
        viewModelScope.launch {
            // A failure with a null message falls back to the generic retry text.
            block().fold(
                onSuccess = { _uiState.value = AiUiState(result = it, currentAction = action) },
                onFailure = { _uiState.value = AiUiState(error = it.message ?: "请求失败，请重试", currentAction = action) },
            )
        }
    }
}
