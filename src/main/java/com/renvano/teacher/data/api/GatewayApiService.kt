/*
 * Retrofit endpoints of the teacher gateway. Each suspend call posts its request as JSON and gets
 * the reply inside ApiEnvelope, with paths resolved against the gateway base URL that AppModule
 * supplies.
 */
package com.renvano.teacher.data.api

import com.renvano.teacher.data.models.ApiEnvelope
import com.renvano.teacher.data.models.GatewayChatRequest
import com.renvano.teacher.data.models.GatewayChatResponse
import com.renvano.teacher.data.models.TeacherLoginRequest
import com.renvano.teacher.data.models.TeacherLoginResponse
import com.renvano.teacher.data.models.TeacherRegisterRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface GatewayApiService {
    @POST("api/teacher/login")
    suspend fun login(@Body request: TeacherLoginRequest): ApiEnvelope<TeacherLoginResponse>

    /**
     * Registration replies with the same shape as login.
     */
    @POST("api/teacher/register")
    suspend fun register(@Body request: TeacherRegisterRequest): ApiEnvelope<TeacherLoginResponse>

    @POST("api/chat")
    suspend fun sendMessage(@Body request: GatewayChatRequest): ApiEnvelope<GatewayChatResponse>
}
