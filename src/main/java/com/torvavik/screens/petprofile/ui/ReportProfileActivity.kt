/*
 * Lists the report reasons as radio rows, offers an optional note field, and keeps Send disabled
 * until a reason is picked. Sending logs one analytics event built from the reason, the note and
 * the bundle's id, type and screen. The screen then sets RESULT_OK and finishes.
 */
package com.torvavik.screens.petprofile.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.BaseActivity

/**
 * Reports a profile (the bundle under IntentUtils.BUNDLE_KEY says which and from where): the user
 * picks a reason, may add a note, and sends. The report goes out as an analytics event, as the
 * post reports do; the screen then closes with RESULT_OK, and the profile behind it closes too.
 */
class ReportProfileActivity : BaseActivity() {

    /**
     * The reasons are shown in this order, and the chosen text itself is sent as the event's
     * reason.
     */
    private val reasons = listOf("False Information", "Hateful or Abusive content", "Sexual Content", "Spam", "Other reasons")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle may be absent; sendReport accepts null.
        val bundle = intent.getBundleExtra(IntentUtils.BUNDLE_KEY)
        setContent { MaterialTheme { ReportScreen { reason, note -> sendReport(bundle, reason, note) } } }
    }

    private fun sendReport(bundle: Bundle?, reason: String, note: String) {
        // Without a bundle, the id, type and screen are all null. With a bundle that lacks
        // KEY_IMAGE_TYPE, the type is REPORT_TYPE_CASTRATING_PROFILE, 1. An empty note is sent as
        // it is.
        analytics.logEvent(
            "Reported_profile",
            reason = reason,
            content = note,
            contentID = bundle?.getString(IntentUtils.KEY_ID),
            contentType = bundle?.getInt(IntentUtils.KEY_IMAGE_TYPE, REPORT_TYPE_CASTRATING_PROFILE),
            screenName = bundle?.getString(IntentUtils.SCREEN),
        )
        // The result is set before finish so the calling screen receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    @Composable
    private fun ReportScreen(onSend: (String, String) -> Unit) {
        // An empty reason means none is picked yet, and that keeps Send disabled.
        val reason = remember { mutableStateOf("") }
        val note = remember { mutableStateOf("") }
        Column(Modifier.padding(16.dp)) {
            Text("Report profile", fontSize = 20.sp)
            Text("Why are you reporting this profile?", Modifier.padding(vertical = 8.dp))
            for (item in reasons) {
                // The whole row and its radio button both select the reason, so tapping the label
                // works too.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { reason.value = item },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = reason.value == item, onClick = { reason.value = item })
                    Text(item)
                }
            }
            OutlinedTextField(
                value = note.value,
                onValueChange = { note.value = it },
                label = { Text("Tell us more") },
                modifier = Modifier.fillMaxWidth()
            )
            Button(
                onClick = { onSend(reason.value, note.value) },
                enabled = reason.value.isNotEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            ) { Text("Send report") }
        }
    }

    companion object {
        /** The report is about a profile (a pet's). */
        const val REPORT_TYPE_CASTRATING_PROFILE = 1
    }
}
