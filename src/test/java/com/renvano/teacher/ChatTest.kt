/*
 * Drives the chat assistant through MainActivity against a MockWebServer, then checks
 * GatewayChatRepository's rejection rules directly. Each step enqueues a reply before the click
 * that sends its request, and reads recorded requests back in arrival order to check their JSON
 * bodies. The logout test holds chat replies on a semaphore so the user can change while a reply
 * is still in flight.
 */
package com.renvano.teacher

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.renvano.teacher.data.models.GatewayChatRequest
import com.renvano.teacher.data.repo.GatewayChatRepository
import com.renvano.teacher.di.AppModule
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.QueueDispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Order 0 starts the server and sets the URL properties before the activity rule launches the
     * app.
     */
    @get:Rule(order = 0)
    val server = ServerRule()

    @get:Rule(order = 1)
    val composeRule = createAndroidComposeRule<MainActivity>()

    /**
     * Enqueues a successful chat reply; the model name and 42 ms come back on screen as "model ·
     * 42 ms", and the risk level as a label, MEDIUM showing as 中风险.
     */
    private fun answer(text: String, risk: String) =
        server.envelope("""{"response":"$text","model":"gateway-standin-1","responseTimeMs":42,"riskLevel":"$risk"}""")

    @Test
    fun loggedInTeacherTalksToTheAssistant() {
        composeRule.click("AI 助手")
        composeRule.type("输入想咨询的问题", "学生最近失眠")
        composeRule.click("发送")
        composeRule.waitForText("请先登录后再使用 AI 助手")

        composeRule.click("我的")
        composeRule.type("用户名", "li")
        composeRule.type("密码", "pw1")
        server.envelope("""{"token":"t1","userId":"T0001","nickname":"李老师"}""")
        composeRule.click("登录")
        composeRule.waitForText("用户 ID：T0001")
        // Consumes the login request so that the next takeRequest returns the first chat request.
        server.request()

        composeRule.click("AI 助手")
        answer("收到：学生最近失眠", "MEDIUM")
        composeRule.click("发送")
        composeRule.waitForText("收到：学生最近失眠")
        composeRule.waitForText("gateway-standin-1 · 42 ms")
        composeRule.waitForText("中风险")
        // The first message goes out with an empty context and with user info taken from the
        // logged-in session.
        assertEquals(
            """{"userId":"T0001","message":"学生最近失眠","context":[],"userInfo":{"role":"teacher","nickname":"李老师"}}""",
            server.request().body.readUtf8(),
        )

        composeRule.type("输入想咨询的问题", "他说不想活了")
        answer("请立即干预", "CRITICAL")
        composeRule.click("发送")
        composeRule.waitForText("危急")
        // The second request carries the earlier exchange as context, the user turn first and then
        // the assistant's reply.
        assertTrue(
            server.request().body.readUtf8().contains(
                """"context":[{"role":"user","content":"学生最近失眠"},{"role":"assistant","content":"收到：学生最近失眠"}]""",
            ),
        )

        composeRule.type("输入想咨询的问题", "还在吗")
        // An HTTP 200 whose body holds code 502 still fails: its message is shown and the typed
        // text stays in the input.
        server.reply("""{"code":502,"message":"网关暂时不可用"}""")
        composeRule.click("发送")
        composeRule.waitForText("网关暂时不可用")
        composeRule.onNode(hasSetTextAction()).assert(hasText("还在吗"))
    }

    @Test
    fun replyForATeacherWhoLoggedOutIsDropped() {
        // With no permits at start, each /api/chat reply is dequeued and then held until released
        // or 10 seconds pass.
        val chatGate = Semaphore(0)
        server.server.dispatcher = object : QueueDispatcher() {
            override fun dispatch(request: RecordedRequest) = super.dispatch(request)
                .also { if (request.path == "/api/chat") chatGate.tryAcquire(10, TimeUnit.SECONDS) }
        }
        fun switchTo(userId: String) {
            composeRule.click("我的")
            if (composeRule.onAllNodes(hasText("退出登录")).fetchSemanticsNodes().isNotEmpty()) {
                composeRule.click("退出登录")
                composeRule.waitForText("用户名")
            }
            composeRule.type("用户名", "t")
            composeRule.type("密码", "pw")
            server.envelope("""{"token":"t","userId":"$userId","nickname":"老师"}""")
            composeRule.click("登录")
            composeRule.waitForText("用户 ID：$userId")
        }
        fun sendThenSwitchTo(userId: String) {
            composeRule.click("AI 助手")
            composeRule.type("输入想咨询的问题", "学生最近失眠")
            composeRule.click("发送")
            // The user changes while the chat reply is held, and the login request takes the
            // envelope queued inside switchTo.
            switchTo(userId)
            chatGate.release()
            composeRule.click("AI 助手")
            composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("发送") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        }

        switchTo("T0001")
        // Queued before the send, so the held chat request takes this error rather than the login
        // that follows it.
        server.reply("""{"code":502,"message":"网关暂时不可用"}""")
        sendThenSwitchTo("T0002")
        composeRule.onNodeWithText("网关暂时不可用").assertDoesNotExist()
        composeRule.onNode(hasSetTextAction()).assert(hasText(""))

        answer("给上一位老师的回复", "LOW")
        sendThenSwitchTo("T0001")
        composeRule.onNodeWithText("给上一位老师的回复").assertDoesNotExist()
    }

    @Test
    fun repositoryRejectsFailedOrEmptyReplies() = runBlocking {
        val repo = GatewayChatRepository(
            AppModule.provideGatewayApiService(AppModule.provideGatewayRetrofit(AppModule.provideOkHttpClient())),
        )
        val request = GatewayChatRequest(userId = "T1", message = "hi", context = emptyList(), userInfo = emptyMap())
        // Each body is paired with the message sendMessage must fail with: a body message wins, a
        // non-200 code without one gets a formatted fallback, and a blank response or an empty or
        // "unknown" model is rejected.
        val failures = listOf(
            """{"code":500,"message":"服务繁忙"}""" to "服务繁忙",
            """{"code":302}""" to "对话失败（code=302）",
            """{"code":200}""" to "对话响应缺少 data",
            """{"data":{"response":" ","model":"glm"}}""" to "模型返回内容为空，请重试",
            """{"data":{"response":"hi","model":""}}""" to "模型服务暂不可用，请稍后重试",
            """{"data":{"response":"hi","model":"unknown"}}""" to "模型服务暂不可用，请稍后重试",
        )
        for ((body, message) in failures) {
            server.reply(body)
            assertEquals(message, repo.sendMessage(request).exceptionOrNull()?.message)
        }
        // A body with data but no code field is accepted.
        server.reply("""{"data":{"response":"hi","model":"glm","riskLevel":"HIGH"}}""")
        assertEquals("hi", repo.sendMessage(request).getOrThrow().response)
    }
}
