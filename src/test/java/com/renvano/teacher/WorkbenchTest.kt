/*
 * Drives the workbench: alerts added through the activity's TeacherViewModel, marking one read and
 * ignoring another, toggling a to-do, the hotline dial buttons and the chat shortcut. Recreating
 * the activity checks that the read mark and the to-do state survive it.
 */
package com.renvano.teacher

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.renvano.teacher.data.models.SeverityLevel
import com.renvano.teacher.data.models.SymptomType
import com.renvano.teacher.ui.viewmodel.TeacherViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class WorkbenchTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun alertsToDosChatShortcutAndHotlines() {
        // With the activity as owner, this is the same ViewModel the workbench screen observes.
        val viewModel = ViewModelProvider(composeRule.activity)[TeacherViewModel::class.java]
        viewModel.submitReport(report("王小明", "初二（1）班", SeverityLevel.SEVERE, listOf(SymptomType.LOW_MOOD), "哭泣"))
        // The pause gives 李华's alert the later timestamp, so it is listed first.
        Thread.sleep(5)
        viewModel.submitReport(report("李华", "初二（1）班", SeverityLevel.MILD, listOf(SymptomType.ANXIETY), ""))
        composeRule.waitForText("预警（2）")
        composeRule.waitForText("高风险")
        composeRule.waitForText("低风险")

        composeRule.onAllNodes(hasText("标记已读") and hasClickAction())[0].performClick()
        composeRule.waitForText("已读")
        composeRule.activityRule.scenario.recreate()
        composeRule.waitForText("已读")
        // Index 1 is 王小明's older alert, whose reason line must then disappear.
        composeRule.onAllNodes(hasText("忽略") and hasClickAction())[1].performClick()
        composeRule.waitForText("预警（1）")
        composeRule.waitForText("情绪低落：哭泣", present = false)

        composeRule.waitForText("待办（2）")
        // Clicking a to-do drops it from the count; after recreation, a second click brings it
        // back.
        composeRule.click("跟进 李华（初二（1）班）")
        composeRule.waitForText("待办（1）")
        composeRule.activityRule.scenario.recreate()
        composeRule.waitForText("待办（1）")
        composeRule.click("跟进 李华（初二（1）班）")
        composeRule.waitForText("待办（2）")

        // Each hotline button starts an ACTION_DIAL intent with its tel URI, which Robolectric
        // records instead of launching.
        for ((button, number) in listOf("心理援助 12355" to "tel:12355", "希望24热线" to "tel:4001619995")) {
            composeRule.click(button)
            val dial = shadowOf(composeRule.activity.application).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals(number, dial.dataString)
        }
        // The chat shortcut opens the assistant's input screen.
        composeRule.onNodeWithContentDescription("AI 对话").performClick()
        composeRule.waitForText("输入想咨询的问题")
    }
}
