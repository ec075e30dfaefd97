/*
 * Lets a teacher pick a student from the roster and file a symptom report for them. StudentsScreen
 * owns one MutableState holding the picked student: while it is null the roster list is shown, and
 * once a row sets it the whole screen is replaced by SymptomReportScreen. That form reads the same
 * holder for its title and hands it to SubmitLambda. Submitting calls
 * TeacherViewModel.submitReport and clears the holder, while going back only clears it. Either way
 * the roster returns. Because the form leaves composition at that point, its own remembered fields
 * are dropped, and the next student starts with the default choices.
 */
package com.renvano.teacher.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renvano.teacher.data.models.DurationType
import com.renvano.teacher.data.models.SeverityLevel
import com.renvano.teacher.data.models.Student
import com.renvano.teacher.data.models.SymptomReport
import com.renvano.teacher.data.models.SymptomType
import com.renvano.teacher.ui.viewmodel.TeacherViewModel

/** The class roster; picking a student opens the symptom report form for them. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StudentsScreen(viewModel: TeacherViewModel = viewModel()) {
    val students by viewModel.students.collectAsState()
    // Plain remember keeps the choice across recompositions but not across activity recreation,
    // and the same holder is passed down so the form can read and clear it.
    val selectedStudent = remember { mutableStateOf<Student?>(null) }
    // Reading .value during composition subscribes this screen to the holder, so setting it from a
    // row click or from the form triggers the switch below.
    val student = selectedStudent.value
    if (student != null) {
        SymptomReportScreen(
            selectedStudent = selectedStudent,
            onBack = { selectedStudent.value = null },
            onSubmit = {
                viewModel.submitReport(it)
                selectedStudent.value = null
            },
        )
        // The early return means the roster Scaffold is not composed at all while a report is
        // open.
        return
    }
    Scaffold(topBar = { TopAppBar(title = { Text("学生") }) }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Keying by id keeps each row's identity when the list reorders; Compose's lazy lists
            // throw if two students share an id.
            items(students, key = { it.id }) {
                ListItem(
                    headlineContent = { Text(it.name) },
                    supportingContent = { Text(it.className) },
                    modifier = Modifier.clickable { selectedStudent.value = it },
                )
            }
        }
    }
}

/**
 * Form for one report. Every field is local remembered state initialised to a default: no
 * symptoms, LESS_THAN_WEEK, MILD, empty text and both switches off. The submit button passes the
 * state holders themselves, not their current values, to SubmitLambda together with the
 * selected-student holder.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SymptomReportScreen(
    selectedStudent: MutableState<Student?>,
    onBack: () -> Unit,
    onSubmit: (SymptomReport) -> Unit,
) {
    // Symptoms are a set, so one type can appear at most once however often it is toggled.
    val symptoms = remember { mutableStateOf(emptySet<SymptomType>()) }
    val duration = remember { mutableStateOf(DurationType.LESS_THAN_WEEK) }
    val severity = remember { mutableStateOf(SeverityLevel.MILD) }
    val description = remember { mutableStateOf("") }
    val hasCommunicated = remember { mutableStateOf(false) }
    val hasContactedParent = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("症状上报：${selectedStudent.value?.name.orEmpty()}") },
                navigationIcon = { BackIconContent(onBack)() },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(horizontal = 16.dp).verticalScroll(rememberScrollState())) {
            Text("症状", style = MaterialTheme.typography.titleMedium)
            // One row per SymptomType entry, in enum order. The row click and the checkbox each
            // get their own handler built from the same type and set.
            SymptomType.entries.forEach { type ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = SymptomToggleLambda(type, symptoms)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The tick is derived from set membership on every recomposition, so the
                    // checkbox has no state of its own.
                    Checkbox(checked = type in symptoms.value, onCheckedChange = SymptomSwitchLambda(type, symptoms))
                    Text(type.label)
                }
            }
            Text("持续时间", style = MaterialTheme.typography.titleMedium)
            // Single-choice group: a row is marked selected only when duration equals its type, so
            // exactly one of them shows as chosen.
            DurationType.entries.forEach { type ->
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .selectable(selected = duration.value == type, onClick = DurationRowSelectLambda(type, duration)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = duration.value == type, onClick = DurationRadioSelectLambda(type, duration))
                    Text(type.label)
                }
            }
            Text("严重程度", style = MaterialTheme.typography.titleMedium)
            // Both the row and its radio button use handlers that assign this level to severity,
            // so tapping either one has the same effect.
            SeverityLevel.entries.forEach { level ->
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .selectable(selected = severity.value == level, onClick = SeverityRowOptionLambda(level, severity)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = severity.value == level, onClick = SeverityRadioOptionLambda(level, severity))
                    Text(level.label)
                }
            }
            OutlinedTextField(
                value = description.value,
                onValueChange = DescriptionChangeLambda(description),
                label = { Text("情况描述") },
                modifier = Modifier.fillMaxWidth(),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("已与学生沟通", Modifier.weight(1f))
                Switch(checked = hasCommunicated.value, onCheckedChange = CommunicatedChangeLambda(hasCommunicated))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("已联系家长", Modifier.weight(1f))
                Switch(checked = hasContactedParent.value, onCheckedChange = ContactedParentChangeLambda(hasContactedParent))
            }
            // SubmitLambda receives onSubmit, the student holder and all six form holders in this
            // order.
            Button(
                onClick = SubmitLambda(
                    onSubmit, selectedStudent, symptoms, duration, severity, description, hasCommunicated, hasContactedParent,
                ),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("提交")
            }
        }
    }
}
