/*
 * Keeps a teacher's AI chat conversation as a single StateFlow and starts a fresh conversation
 * whenever the logged-in user changes. The session collector started in init sets userId and
 * nickname. sendMessage reads that state, appends the user's message at once, and calls the
 * repository from viewModelScope. On success the reply is appended; on failure that pending
 * message is removed and the text is put back into input. If userId changed in the meantime,
 * either outcome only clears isSending.
 */
package com.renvano.teacher.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvano.teacher.data.local.TeacherSessionStore
import com.renvano.teacher.data.models.GatewayChatRequest
import com.renvano.teacher.data.models.GatewayContextMessage
import com.renvano.teacher.data.models.TeacherAiMessage
import com.renvano.teacher.data.repo.GatewayChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TeacherAiChatViewModel @Inject constructor(
    private val repo: GatewayChatRepository,
    sessionStore: TeacherSessionStore,
) : ViewModel() {

    private val _state = MutableStateFlow(TeacherAiChatUiState())
    val state: StateFlow<TeacherAiChatUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // An unchanged userId keeps the messages and only refreshes the nickname; a
            // null-to-"u1" login or a "u1"-to-"u2" switch clears messages and error.
            sessionStore.sessionFlow.collect { session ->
                _state.update {
                    // A different user gets a fresh conversation
                    val shouldReset = it.userId != session.userId
                    if (shouldReset) {
                        it.copy(
                            userId = session.userId,
                            nickname = session.nickname,
                            messages = emptyList(),
                            error = null,
                        )
                    } else {
                        it.copy(nickname = session.nickname)
                    }
                }
            }
        }
    }

    fun onInputChange(value: String) {
        _state.update { it.copy(input = value) }
    }

    fun sendMessage() {
        val current = _state.value
        val text = current.input.trim()
        // Blank input is ignored, and so is a second tap while a request is in flight, so only one
        // send runs at a time.
        if (text.isEmpty() || current.isSending) return

        val uid = current.userId
        if (uid.isNullOrBlank()) {
            _state.update { it.copy(error = "请先登录后再使用 AI 助手") }
            return
        }

        // Context is taken before the new message is appended, so it holds at most the ten
        // previous messages and leaves out the current text, which is sent separately as message.
        val context = current.messages.takeLast(10).map {
            GatewayContextMessage(role = it.role, content = it.content)
        }

        _state.update {
            it.copy(
                input = "",
                isSending = true,
                error = null,
                messages = it.messages + TeacherAiMessage(role = "user", content = text),
            )
        }

        // current is the snapshot from before the update, so the nickname sent is the one in
        // effect at send time.
        viewModelScope.launch {
            val result = repo.sendMessage(
                GatewayChatRequest(
                    userId = uid,
                    message = text,
                    context = context,
                    userInfo = mapOf(
                        "role" to "teacher",
                        "nickname" to current.nickname,
                    ),
                )
            )

            result
                .onSuccess { response ->
                    _state.update {
                        // A reply for a user who has since logged out or switched is dropped.
                        if (it.userId != uid) return@update it.copy(isSending = false)
                        // A missing response text gives an empty assistant message, and riskLevel
                        // is stored both on the state and on the message.
                        it.copy(
                            isSending = false,
                            error = null,
                            riskLevel = response.riskLevel,
                            messages = it.messages + TeacherAiMessage(
                                role = "assistant",
                                content = response.response ?: "",
                                model = response.model,
                                responseTimeMs = response.responseTimeMs,
                                riskLevel = response.riskLevel,
                            ),
                        )
                    }
                }
                .onFailure { err ->
                    // Remove the pending user message and restore the input
                    _state.update {
                        // After a logout or a switch of user the conversation is no longer this one.
                        if (it.userId != uid) return@update it.copy(isSending = false)
                        // dropLast(1) removes this send's user message, which is still last
                        // because isSending blocks further sends until this point.
                        it.copy(
                            isSending = false,
                            error = err.message ?: "发送失败，请重试",
                            input = text,
                            messages = it.messages.dropLast(1),
                        )
                    }
                }
        }
    }
}
