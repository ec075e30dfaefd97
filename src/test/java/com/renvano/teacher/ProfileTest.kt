/*
 * Covers registration, logout and login on the profile tab against MockWebServer, then checks
 * TeacherAuthRepository's error and fallback rules directly. The UI test queues each response just
 * before the click that sends its request, and reads the register request back to check its path
 * and JSON body.
 */
package com.renvano.teacher

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import com.renvano.teacher.data.local.TeacherSessionStore
import com.renvano.teacher.data.repo.TeacherAuthRepository
import com.renvano.teacher.di.AppModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule(order = 0)
    val server = ServerRule()

    @get:Rule(order = 1)
    val composeRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun registerLogOutAndLogInOnTheProfileTab() {
        composeRule.click("我的")
        composeRule.type("用户名", "li")
        composeRule.type("密码", "pw1")
        composeRule.type("昵称", "李老师")
        server.envelope("""{"token":"t1","userId":"T0001","nickname":"李老师"}""")
        composeRule.click("注册")
        composeRule.waitForText("用户 ID：T0001")
        composeRule.waitForText("李老师")
        // The register body carries username, password and nickname; the user ID and nickname on
        // screen come from the reply.
        val register = server.request()
        assertEquals("/api/teacher/register", register.path)
        assertEquals("""{"username":"li","password":"pw1","nickname":"李老师"}""", register.body.readUtf8())

        composeRule.click("退出登录")
        composeRule.waitForText("注册")
        // A code 401 inside an HTTP 200 body fails the login and shows the body's message.
        server.reply("""{"code":401,"message":"用户名或密码错误"}""")
        composeRule.click("登录")
        composeRule.waitForText("用户名或密码错误")
        server.envelope("""{"token":"t2","userId":"T0001","nickname":"李老师"}""")
        composeRule.click("登录")
        composeRule.waitForText("用户 ID：T0001")
        // The next successful login clears the earlier error text.
        composeRule.waitForText("用户名或密码错误", present = false)
    }

    @Test
    fun repositoryReportsGatewayErrorsAndFallsBackToTheUsername() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<RenvaNoTeacherApp>()
        // Its own file: the running app already holds a DataStore on the session file.
        val store = TeacherSessionStore(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("repository_test") })
        val api = AppModule.provideGatewayApiService(AppModule.provideGatewayRetrofit(AppModule.provideOkHttpClient()))
        val repo = TeacherAuthRepository(api, store)
        // Each register reply is paired with the failure message it must give: a body message
        // wins, a non-200 code without one is formatted into the text, and missing data and a
        // blank token each have their own message.
        val failures = listOf(
            """{"code":409,"message":"用户名 li 已被注册"}""" to "用户名 li 已被注册",
            """{"code":500}""" to "注册失败（code=500）",
            """{"code":200}""" to "注册响应缺少 data",
            """{"data":{"token":" ","userId":"T1"}}""" to "注册响应缺少 token",
        )
        for ((body, message) in failures) {
            server.reply(body)
            assertEquals(message, repo.register("li", "pw1", null).exceptionOrNull()?.message)
        }
        // An empty nickname falls back to the username "li".
        server.reply("""{"data":{"token":"t","userId":"T1","nickname":""}}""")
        assertEquals("li", repo.register("li", "pw1", null).getOrThrow().nickname)
        // A login reply with no nickname falls back the same way, and the session is written to
        // the store.
        server.reply("""{"data":{"token":"t","userId":"T1"}}""")
        assertEquals("li", repo.login("li", "pw1").getOrThrow().nickname)
        assertTrue(store.sessionFlow.first().isLoggedIn)
    }
}
