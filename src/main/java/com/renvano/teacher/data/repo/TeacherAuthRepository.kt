/*
 * Logs a teacher in or registers one through the gateway API. The token, user id and nickname are
 * saved to the session store and returned as a TeacherSession. Both paths share unwrap, which
 * throws on a non-2xx code or missing data, and runCatching turns that throw into a failed Result.
 * The store is written only after a non-blank token has been confirmed, so a failure leaves any
 * existing session untouched. Logout only clears the store.
 */
package com.renvano.teacher.data.repo

import com.renvano.teacher.data.api.GatewayApiService
import com.renvano.teacher.data.local.TeacherSession
import com.renvano.teacher.data.local.TeacherSessionStore
import com.renvano.teacher.data.models.ApiEnvelope
import com.renvano.teacher.data.models.TeacherLoginRequest
import com.renvano.teacher.data.models.TeacherLoginResponse
import com.renvano.teacher.data.models.TeacherRegisterRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TeacherAuthRepository @Inject constructor(
    private val api: GatewayApiService,
    private val sessionStore: TeacherSessionStore,
) {
    suspend fun login(username: String, password: String): Result<TeacherSession> = runCatching {
        val response: TeacherLoginResponse =
            unwrap(api.login(TeacherLoginRequest(username = username, password = password)), "登录")
        val token = response.token.orEmpty()
        if (token.isBlank()) throw IllegalStateException("登录响应缺少 token")
        // A null or blank server nickname falls back to the username. For example, nickname ""
        // with username "t01" saves "t01".
        val nickname = response.nickname.takeIf { !it.isNullOrBlank() } ?: username
        sessionStore.save(token, response.userId, nickname)
        TeacherSession(token = token, userId = response.userId, nickname = nickname)
    }

    suspend fun register(username: String, password: String, nickname: String?): Result<TeacherSession> = runCatching {
        val response: TeacherLoginResponse = unwrap(
            api.register(
                TeacherRegisterRequest(username = username, password = password, nickname = nickname),
            ),
            "注册",
        )
        val token = response.token.orEmpty()
        if (token.isBlank()) throw IllegalStateException("注册响应缺少 token")
        // The fallback is the nickname the caller sent and, when that is null, the username, as in
        // login.
        val finalNickname = response.nickname.takeIf { !it.isNullOrBlank() } ?: nickname ?: username
        sessionStore.save(token, response.userId, finalNickname)
        TeacherSession(token = token, userId = response.userId, nickname = finalNickname)
    }

    suspend fun logout() {
        sessionStore.clear()
    }

    /**
     * A null code counts as 200. The server's message is used when present, otherwise a default
     * built from action and code: code 401 with no message gives "登录失败（code=401）".
     */
    private fun <T> unwrap(envelope: ApiEnvelope<T>, action: String): T {
        val code = envelope.code ?: 200
        if (code !in 200..299) {
            throw IllegalStateException(envelope.message ?: "${action}失败（code=$code）")
        }
        return envelope.data ?: throw IllegalStateException("${action}响应缺少 data")
    }
}
