/*
 * Checks that a symptom report filed from the students tab becomes an alert and a to-do on the
 * workbench, and tests TeacherRepository's risk and reason rules on an in-memory Room database.
 * The last step calls SubmitLambda directly to check that it does nothing when no student is
 * chosen.
 */
package com.renvano.teacher

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.renvano.teacher.data.db.AppDatabase
import com.renvano.teacher.data.models.DurationType
import com.renvano.teacher.data.models.RiskLevel
import com.renvano.teacher.data.models.SeverityLevel
import com.renvano.teacher.data.models.Student
import com.renvano.teacher.data.models.SymptomType
import com.renvano.teacher.data.repo.TeacherRepository
import com.renvano.teacher.ui.screens.SubmitLambda
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class StudentsTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun reportForAStudentShowsOnTheWorkbench() {
        composeRule.click("学生")
        composeRule.waitForText("李华")
        composeRule.click("王小明")
        composeRule.waitForText("症状上报：王小明")
        // The back arrow returns to the student list without submitting.
        composeRule.onNodeWithContentDescription("返回").performClick()
        composeRule.waitForText("李华")

        composeRule.click("王小明")
        composeRule.click("情绪低落")
        composeRule.click("睡眠问题")
        composeRule.click("重度")
        composeRule.type("情况描述", "上课走神，常独自哭泣")
        // The two switches, beside their labels
        val switches = composeRule.onAllNodes(isToggleable() and hasAnySibling(hasText("已联系家长")))
        switches[0].performClick()
        switches[1].performClick()
        composeRule.click("提交")
        composeRule.waitForText("李华")

        composeRule.click("工作台")
        // A severe report with two symptoms shows as one high-risk alert whose reason joins the
        // symptoms with 、 ahead of the description, plus a follow-up to-do naming the student and
        // class.
        composeRule.waitForText("预警（1）")
        composeRule.waitForText("情绪低落、睡眠问题：上课走神，常独自哭泣")
        composeRule.waitForText("高风险")
        composeRule.waitForText("跟进 王小明（初二（1）班）")
    }

    @Test
    fun severityGivesTheRiskAndTheReasonJoinsSymptomsAndDescription() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<RenvaNoTeacherApp>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val repo = TeacherRepository(context, db.alertDao(), db.todoDao())
        // No symptoms and a blank description leave only the placeholder reason.
        repo.submitReport(report("甲", "一班", SeverityLevel.MILD, emptyList(), "  "))
        // The pause keeps report timestamps distinct, so the alerts come back newest first.
        Thread.sleep(5)
        repo.submitReport(report("乙", "一班", SeverityLevel.MODERATE, listOf(SymptomType.ANXIETY), ""))
        Thread.sleep(5)
        repo.submitReport(report("丙", "二班", SeverityLevel.SEVERE, listOf(SymptomType.LOW_MOOD, SymptomType.SELF_HARM_SIGNS), " 手臂有划痕 "))
        val alerts = repo.alerts.first()
        assertEquals(listOf("丙", "乙", "甲"), alerts.map { it.studentName })
        // Severity maps MILD to LOW, MODERATE to MEDIUM and SEVERE to HIGH.
        assertEquals(listOf(RiskLevel.HIGH, RiskLevel.MEDIUM, RiskLevel.LOW), alerts.map { it.riskLevel })
        // The description is trimmed before joining, and an empty one leaves only the symptom
        // names, as for 乙.
        assertEquals(listOf("情绪低落、自伤迹象：手臂有划痕", "焦虑紧张", "未选择症状"), alerts.map { it.triggerReason })
        // Each of the three reports adds one to-do, while the student list holds five entries.
        assertEquals(3, repo.todos.first().size)
        assertEquals(5, repo.students.first().size)

        var submitted = false
        // With no student selected, the submit action returns without calling its callback.
        SubmitLambda(
            { submitted = true }, mutableStateOf<Student?>(null), mutableStateOf(emptySet()), mutableStateOf(DurationType.LESS_THAN_WEEK),
            mutableStateOf(SeverityLevel.SEVERE), mutableStateOf(""), mutableStateOf(false), mutableStateOf(false),
        )()
        assertFalse(submitted)
    }
}
