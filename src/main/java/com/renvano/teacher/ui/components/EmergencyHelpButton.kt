/*
 * Renders a full-width row of two hotline buttons that keeps no state and hands each click to the
 * callback the caller passes in.
 */
package com.renvano.teacher.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Two hotline buttons side by side: psychological aid (filled) and the Hope 24 hotline (outlined).
@Composable
fun EmergencyHelpCard(
    onPsychologicalAidClick: () -> Unit,
    onHopeHotlineClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so any size or padding it carries applies before
    // fillMaxWidth.
    Row(modifier = modifier.fillMaxWidth()) {
        // weight(1f) on both buttons splits the width left after the 8 dp spacer equally, so a 328
        // dp row gives each button 160 dp.
        Button(onClick = onPsychologicalAidClick, modifier = Modifier.weight(1f)) {
            Text("心理援助 12355")
        }
        Spacer(Modifier.width(8.dp))
        OutlinedButton(onClick = onHopeHotlineClick, modifier = Modifier.weight(1f)) {
            Text("希望24热线")
        }
    }
}
