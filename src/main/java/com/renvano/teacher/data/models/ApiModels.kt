/*
 * Request and reply shapes for the gateway and the chat-completions API. Gson converts them to and
 * from JSON using property names as keys, so renaming a property changes the wire format.
 */
package com.renvano.teacher.data.models

/** The gateway's reply wrapper: a missing code counts as success (see the repositories). */
data class ApiEnvelope<T>(
    val code: Int? = null,
    val message: String? = null,
    val data: T? = null,
)

data class TeacherLoginRequest(
    val username: String,
    val password: String,
)

data class TeacherRegisterRequest(
    val username: String,
    val password: String,
    val nickname: String?,
)

data class TeacherLoginResponse(
    val token: String?,
    val userId: String,
    val nickname: String?,
)

data class GatewayContextMessage(
    val role: String,
    val content: String,
)

data class GatewayChatRequest(
    val userId: String,
    val message: String,
    val context: List<GatewayContextMessage>,
    val userInfo: Map<String, String>,
)

/**
 * Gson maps riskLevel by constant name, such as HIGH; a name that matches no constant becomes
 * null.
 */
data class GatewayChatResponse(
    val response: String?,
    val model: String?,
    val responseTimeMs: Long?,
    val riskLevel: RiskLevel?,
)

/**
 * Carries the same metadata fields as GatewayChatResponse, each defaulting to null, so a message
 * built from role and content alone has no metadata.
 */
data class TeacherAiMessage(
    val role: String,
    val content: String,
    val model: String? = null,
    val responseTimeMs: Long? = null,
    val riskLevel: RiskLevel? = null,
)

/** Chat-completions request and reply, as the API names their fields. */
data class ChatCompletionMessage(
    val role: String,
    val content: String?,
)

data class ChatCompletionRequest(
    val model: String,
    val messages: List<ChatCompletionMessage>,
)

data class ChatCompletionChoice(
    val message: ChatCompletionMessage?,
)

/**
 * AiRepository reads only the first choice's message content.
 */
data class ChatCompletionResponse(
    val choices: List<ChatCompletionChoice>?,
)
