/*
 * Sends a chat request through the gateway API and returns the reply as a Result. The Result fails
 * on a non-2xx code, a missing data field, blank response text, or a model that is blank or
 * "unknown".
 */
package com.renvano.teacher.data.repo

import com.renvano.teacher.data.api.GatewayApiService
import com.renvano.teacher.data.models.ApiEnvelope
import com.renvano.teacher.data.models.GatewayChatRequest
import com.renvano.teacher.data.models.GatewayChatResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GatewayChatRepository @Inject constructor(
    private val api: GatewayApiService,
) {
    suspend fun sendMessage(request: GatewayChatRequest): Result<GatewayChatResponse> = runCatching {
        val envelope: ApiEnvelope<GatewayChatResponse> = api.sendMessage(request)
        // A missing code counts as 200, so an envelope with only data still passes the range
        // check.
        val code = envelope.code ?: 200
        if (code !in 200..299) {
            throw IllegalStateException(envelope.message ?: "对话失败（code=$code）")
        }
        val data = envelope.data ?: throw IllegalStateException("对话响应缺少 data")
        if (data.response.isNullOrBlank()) {
            throw IllegalStateException("模型返回内容为空，请重试")
        }
        if (data.model.isNullOrBlank() || data.model == "unknown") {
            throw IllegalStateException("模型服务暂不可用，请稍后重试")
        }
        data
    }
}
