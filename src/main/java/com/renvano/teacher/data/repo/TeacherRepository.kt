package com.renvano.teacher.data.repo

import android.content.Context
import com.google.gson.Gson
import com.renvano.teacher.data.db.AlertDao
import com.renvano.teacher.data.db.AlertEntity
import com.renvano.teacher.data.db.TodoDao
import com.renvano.teacher.data.db.TodoItemEntity
import com.renvano.teacher.data.models.Alert
import com.renvano.teacher.data.models.RiskLevel
import com.renvano.teacher.data.models.Student
import com.renvano.teacher.data.models.SymptomReport
import com.renvano.teacher.data.models.TodoItem
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** Alerts and to-dos from Room, the class roster from assets/students.json. */
@Singleton
class TeacherRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val alertDao: AlertDao,
    private val todoDao: TodoDao,
) {
    /**
     * A stored riskLevel must be a RiskLevel name, as submitReport writes it; isRead is true only
     * when resolved is 1.
     */
    val alerts: Flow<List<Alert>> = alertDao.observeAll().map { rows ->
        rows.map {
            Alert(
                id = it.id,
                studentId = it.studentId,
                studentName = it.studentName,
                className = it.className,
                riskLevel = RiskLevel.valueOf(it.riskLevel),
                triggerReason = it.triggerReason,
                isRead = it.resolved == 1,
                triggeredAt = it.triggeredAt,
            )
        }
    }

    val todos: Flow<List<TodoItem>> = todoDao.observeAll().map { rows ->
        rows.map { TodoItem(id = it.id, title = it.title, description = it.description, completed = it.completed == 1) }
    }

    /**
     * Cold flow: every collector reopens and parses the asset on the IO dispatcher and gets one
     * list; a missing or malformed file throws into the collector.
     */
    val students: Flow<List<Student>> = flow {
        val roster = context.assets.open("students.json").reader().use {
            Gson().fromJson(it, Array<Student>::class.java).toList()
        }
        emit(roster)
    }.flowOn(Dispatchers.IO)

    /**
     * Marking an alert read resolves it with the current time; an unknown id changes no row.
     */
    suspend fun markAlertAsRead(id: String) = alertDao.markResolved(id, System.currentTimeMillis())

    suspend fun dismissAlert(id: String) = alertDao.delete(id)

    suspend fun toggleTodoComplete(id: String) = todoDao.toggleCompleted(id)

    /** Stores the report as an alert for the student and a follow-up to-do, both expiring. */
    suspend fun submitReport(report: SymptomReport) {
        // The alert and the to-do share now and expiresAt; for example, now = 0 gives expiresAt =
        // 30 × 86,400,000 = 2,592,000,000 ms.
        val now = System.currentTimeMillis()
        val expiresAt = now + TimeUnit.DAYS.toMillis(RETENTION_DAYS)
        val reason = reasonOf(report)
        alertDao.insert(
            AlertEntity(
                id = UUID.randomUUID().toString(),
                studentId = report.studentId,
                studentName = report.studentName,
                className = report.studentClass,
                riskLevel = report.severity.riskLevel.name,
                triggerReason = reason,
                resolvedAt = null,
                triggeredAt = now,
                expiresAt = expiresAt,
            )
        )
        // Inserted after the alert, so if this throws, the alert stays and the exception reaches
        // the caller. The to-do is due one day (86,400,000 ms) after submission, and its priority
        // is the severity ordinal.
        todoDao.insert(
            TodoItemEntity(
                id = UUID.randomUUID().toString(),
                title = "跟进 ${report.studentName}（${report.studentClass}）",
                description = reason,
                priority = report.severity.ordinal,
                dueDate = now + TimeUnit.DAYS.toMillis(1),
                createdAt = now,
                expiresAt = expiresAt,
            )
        )
    }

    companion object {
        const val RETENTION_DAYS = 30L

        /** The symptoms' labels, then the description when there is one. */
        fun reasonOf(report: SymptomReport): String {
            // Example: LOW_MOOD and ANXIETY give their two labels joined by 、, while an empty
            // symptom list gives the fallback text.
            val symptoms = report.symptoms.joinToString("、") { it.label }.ifEmpty { "未选择症状" }
            val description = report.description.trim()
            // The description is trimmed first, so a whitespace-only description counts as none.
            return if (description.isEmpty()) symptoms else "$symptoms：$description"
        }
    }
}
