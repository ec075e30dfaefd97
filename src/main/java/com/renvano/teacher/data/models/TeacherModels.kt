/*
 * Domain types: risk, symptom, duration and severity enums whose labels are display text, plus
 * alert, to-do, student and symptom-report records. TeacherRepository maps these to and from Room
 * rows and the roster asset.
 */
package com.renvano.teacher.data.models

import androidx.compose.ui.graphics.Color
import com.renvano.teacher.theme.RiskGreen
import com.renvano.teacher.theme.RiskOrange
import com.renvano.teacher.theme.RiskRed
import com.renvano.teacher.theme.RiskYellow
import java.time.LocalDateTime

/**
 * Alert rows store a constant's name and read it back with valueOf, so renaming a constant makes
 * valueOf throw for rows saved under the old name.
 */
enum class RiskLevel(val label: String, val color: Color) {
    LOW("低风险", RiskGreen),
    MEDIUM("中风险", RiskYellow),
    HIGH("高风险", RiskOrange),
    CRITICAL("危急", RiskRed),
}

/**
 * isRead reflects the row's resolved flag; triggeredAt is in epoch milliseconds.
 */
data class Alert(
    val id: String,
    val studentId: String,
    val studentName: String,
    val className: String?,
    val riskLevel: RiskLevel,
    val triggerReason: String,
    val isRead: Boolean,
    val triggeredAt: Long,
)

data class TodoItem(
    val id: String,
    val title: String,
    val description: String?,
    val completed: Boolean,
)

data class Student(
    val id: String,
    val name: String,
    val className: String,
)

enum class SymptomType(val label: String) {
    LOW_MOOD("情绪低落"),
    ANXIETY("焦虑紧张"),
    SLEEP_PROBLEM("睡眠问题"),
    APPETITE_CHANGE("食欲变化"),
    SOCIAL_WITHDRAWAL("社交退缩"),
    SELF_HARM_SIGNS("自伤迹象"),
}

enum class DurationType(val label: String) {
    LESS_THAN_WEEK("不到一周"),
    ONE_TO_TWO_WEEKS("一到两周"),
    MORE_THAN_TWO_WEEKS("两周以上"),
}

/** Each severity is stored as the alert's risk level. */
enum class SeverityLevel(val label: String, val riskLevel: RiskLevel) {
    /**
     * The ordinal becomes the follow-up to-do's priority, from MILD 0 to SEVERE 2, so constant
     * order matters; no severity maps to CRITICAL.
     */
    MILD("轻度", RiskLevel.LOW),
    MODERATE("中度", RiskLevel.MEDIUM),
    SEVERE("重度", RiskLevel.HIGH),
}

enum class ReportStatus(val label: String) {
    SUBMITTED("已提交"),
}

data class SymptomReport(
    val studentId: String,
    val studentName: String,
    val studentClass: String,
    val teacherId: String,
    val teacherName: String,
    val symptoms: List<SymptomType>,
    val medications: List<String>,
    val duration: DurationType,
    val severity: SeverityLevel,
    val description: String,
    val hasCommunicatedWithStudent: Boolean,
    val hasContactedParent: Boolean,
    val timestamp: LocalDateTime,
    val status: ReportStatus,
)
