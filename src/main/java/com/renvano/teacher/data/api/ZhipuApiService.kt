package com.renvano.teacher.data.api

import com.renvano.teacher.data.models.ChatCompletionRequest
import com.renvano.teacher.data.models.ChatCompletionResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The chat-completions API that AiRepository calls with the saved API key. */
interface ZhipuApiService {
    @POST("chat/completions")
    suspend fun chatCompletions(
        @Header("Authorization") authorization: String,
        @Body request: ChatCompletionRequest,
    ): ChatCompletionResponse
}
