/*
 * Each public method builds one prompt and hands it to complete. complete reads the key on every
 * call and sends a single user message with a bearer header. It returns the first choice's text,
 * and a missing key, an empty reply or any thrown exception becomes a failed Result instead.
 */
package com.renvano.teacher.data.repo

import com.renvano.teacher.data.api.ZhipuApiService
import com.renvano.teacher.data.db.AppSettingDao
import com.renvano.teacher.data.db.AppSettingEntity
import com.renvano.teacher.data.models.ChatCompletionMessage
import com.renvano.teacher.data.models.ChatCompletionRequest
import javax.inject.Inject
import javax.inject.Singleton

/** One prompt per AI tool, sent to the chat-completions API with the API key from app_settings. */
@Singleton
class AiRepository @Inject constructor(
    private val api: ZhipuApiService,
    private val settingDao: AppSettingDao,
) {
    /**
     * The key is trimmed before saving, so pasted whitespace does not reach the header; the next
     * complete call picks up the new key.
     */
    suspend fun setApiKey(key: String) {
        settingDao.upsert(AppSettingEntity(key = API_KEY, value = key.trim(), updatedAt = System.currentTimeMillis()))
    }

    suspend fun sendMessage(text: String, style: String): Result<String> =
        complete("请用${style}回复下面这段话：\n$text")

    suspend fun convertStyle(text: String, targetStyle: String): Result<String> =
        complete("请把下面的文字改写成${targetStyle}，保持原意：\n$text")

    suspend fun analyzeTopic(text: String): Result<String> =
        complete("请从学生心理健康的角度分析这个话题，并给出教师可以采取的做法：\n$text")

    suspend fun generateArticle(topic: String, style: String, wordCount: Int): Result<String> =
        complete("请以「$topic」为主题，用${style}写一篇约${wordCount}字的文章。")

    private suspend fun complete(prompt: String): Result<String> = runCatching {
        // Without a saved key no request is sent.
        val key = settingDao.get(API_KEY)?.value
        if (key.isNullOrBlank()) throw IllegalStateException("请先在右上角设置 API Key")
        val reply = api.chatCompletions(
            "Bearer $key",
            ChatCompletionRequest(model = MODEL, messages = listOf(ChatCompletionMessage(role = "user", content = prompt))),
        )
        // A null choices list, an empty list, a null message or null content all lead to the same
        // failure.
        val content = reply.choices?.firstOrNull()?.message?.content
        if (content.isNullOrBlank()) throw IllegalStateException("AI 返回内容为空，请重试")
        content
    }

    companion object {
        const val API_KEY = "zhipu_api_key"
        const val MODEL = "glm-4-flash"
    }
}
