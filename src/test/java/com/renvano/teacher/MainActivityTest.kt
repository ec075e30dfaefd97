/*
 * Checks that the app opens on the workbench and that clicking each bottom tab brings up text from
 * that tab's screen, ending back on the workbench.
 */
package com.renvano.teacher

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnWorkbenchAndEachTabShowsItsScreen() {
        composeRule.onNodeWithText("心理援助 12355").assertExists()
        val screens = listOf("学生" to "王小明", "AI 助手" to "输入想咨询的问题", "AI 工具" to "生成文章", "我的" to "用户名", "工作台" to "希望24热线")
        for ((tab, content) in screens) {
            composeRule.onNode(hasText(tab) and hasClickAction()).performClick()
            // Each check waits up to 5 s for the new screen to compose.
            composeRule.waitUntil(5_000) {
                composeRule.onAllNodes(hasText(content)).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
