/*
 * Checks the AI tools in two ways. The first test drives the app's UI, and the second calls
 * AiRepository directly, with a ServerRule answering HTTP calls and recording each request. Each
 * reply is set before the call meant to receive it, and requestCount shows that no request leaves
 * before an API key is saved. The UI test also recreates the activity to check that the saved key
 * is still used afterwards. The repository test checks prompt contents, trimming of the key, and
 * the error text returned for empty or failing replies.
 */
package com.renvano.teacher

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.renvano.teacher.data.db.AppDatabase
import com.renvano.teacher.data.repo.AiRepository
import com.renvano.teacher.di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AiToolsTest {
    /**
     * Order 0 puts the server rule outside the compose rule, so it is ready before MainActivity
     * launches.
     */
    @get:Rule(order = 0)
    val server = ServerRule()

    @get:Rule(order = 1)
    val composeRule = createAndroidComposeRule<MainActivity>()

    /**
     * Wraps text as the single choice of a chat completion reply. Content is inserted unescaped,
     * so it must not contain quotes.
     */
    private fun completion(content: String) =
        server.reply("""{"choices":[{"index":0,"message":{"role":"assistant","content":"$content"}}]}""")

    @Test
    fun toolsNeedTheSavedKeyAndSendTheirInput() {
        composeRule.click("AI 工具")
        composeRule.click("发送")
        composeRule.waitForText("请输入文本")
        // Waits for the empty-input error to disappear before the next step, so later waits do not
        // match a stale message.
        composeRule.waitForText("请输入文本", present = false)
        composeRule.type("输入内容", "孩子考试前很紧张")
        composeRule.click("转换风格")
        composeRule.waitForText("请先在右上角设置 API Key")
        // Without a key the tool fails before any request is made.
        assertEquals(0, server.server.requestCount)

        composeRule.onNodeWithContentDescription("API Key").performClick()
        composeRule.type("API Key", "key-1")
        composeRule.click("保存")
        completion("已改写")
        composeRule.click("转换风格")
        composeRule.waitForText("已改写")
        val convert = server.request()
        assertEquals("Bearer key-1", convert.getHeader("Authorization"))
        val body = convert.body.readUtf8()
        // The request body must carry both the typed text and the style name "简洁风格".
        assertTrue(body, body.contains("孩子考试前很紧张") && body.contains("简洁风格"))

        // After recreation the key comes from storage, not from screen state.
        composeRule.activityRule.scenario.recreate()
        completion("话题分析结果")
        composeRule.click("分析话题")
        composeRule.waitForText("话题分析结果")
        assertEquals("Bearer key-1", server.request().getHeader("Authorization"))
    }

    @Test
    fun repositoryPromptsCarryTheInputsAndFailuresBecomeErrors() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
        val api = AppModule.provideZhipuApiService(AppModule.provideZhipuRetrofit(AppModule.provideOkHttpClient()))
        val repo = AiRepository(api, db.appSettingDao())
        assertEquals("请先在右上角设置 API Key", repo.analyzeTopic("厌学").exceptionOrNull()?.message)
        assertEquals(0, server.server.requestCount)

        // The leading and trailing spaces are stripped, as the header check below expects "Bearer
        // key-2".
        repo.setApiKey(" key-2 ")
        completion("一篇文章")
        assertEquals("一篇文章", repo.generateArticle("期末减压", "鼓励风格", 600).getOrThrow())
        val article = server.request()
        assertEquals("Bearer key-2", article.getHeader("Authorization"))
        val body = article.body.readUtf8()
        assertTrue(body, body.contains("期末减压") && body.contains("鼓励风格") && body.contains("600字"))

        // An empty choices array becomes a failure with a fixed message, not an exception thrown
        // out of the repository.
        server.reply("""{"choices":[]}""")
        assertEquals("AI 返回内容为空，请重试", repo.sendMessage("hi", "简洁风格").exceptionOrNull()?.message)
        server.reply("""{"error":{"message":"bad key"}}""", code = 401)
        // The HTTP status code appears in the failure message.
        assertTrue(repo.convertStyle("hi", "正式风格").exceptionOrNull()?.message.orEmpty().contains("401"))
    }
}
