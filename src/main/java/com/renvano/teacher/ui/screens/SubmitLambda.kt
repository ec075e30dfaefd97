/*
 * Builds one SymptomReport from the form's Compose states at the moment it is called and hands it
 * to onSubmit. Each state is read once through value, so edits made after the call do not change a
 * report already passed on.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.runtime.MutableState
import com.renvano.teacher.data.models.DurationType
import com.renvano.teacher.data.models.ReportStatus
import com.renvano.teacher.data.models.SeverityLevel
import com.renvano.teacher.data.models.Student
import com.renvano.teacher.data.models.SymptomReport
import com.renvano.teacher.data.models.SymptomType
import java.time.LocalDateTime

internal class SubmitLambda(
    private val onSubmit: (SymptomReport) -> Unit,
    private val selectedStudent: MutableState<Student?>,
    private val symptoms: MutableState<Set<SymptomType>>,
    private val duration: MutableState<DurationType>,
    private val severity: MutableState<SeverityLevel>,
    private val description: MutableState<String>,
    private val hasCommunicated: MutableState<Boolean>,
    private val hasContactedParent: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // With no student selected the call returns quietly: onSubmit is not invoked and no error
        // is raised.
        val student = selectedStudent.value ?: return
        // Symptoms become a list in the set's iteration order, medications start empty, the
        // timestamp comes from the system clock, and status is always SUBMITTED.
        onSubmit(
            SymptomReport(
                studentId = student.id,
                studentName = student.name,
                studentClass = student.className,
                teacherId = "",
                teacherName = "\u5f53\u524d\u6559\u5e08",
                symptoms = symptoms.value.toList(),
                medications = emptyList(),
                duration = duration.value,
                severity = severity.value,
                description = description.value,
                hasCommunicatedWithStudent = hasCommunicated.value,
                hasContactedParent = hasContactedParent.value,
                timestamp = LocalDateTime.now(),
                status = ReportStatus.SUBMITTED
            )
        )
    }
}
