/*
 * Reads the stored user once in onCreate and takes the first pet not marked deleted. The chosen
 * date lives in lastDeworming: pickDate sets it through a DatePickerDialog, and save reads it.
 * save asks SetReminderViewModel for the reminder, then finishes on success or toasts the error
 * text on failure.
 */
package com.torvavik.screens.userprofile

import android.app.DatePickerDialog
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.BaseActivity
import app.util4.showToast
import com.google.gson.Gson
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.reminder.model.SetReminderViewModel
import networking.NetworkResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The deworming step of completing a profile: asks when the first pet was last dewormed and sets
 * a quarterly deworming reminder three months after that day.
 */
class DewormingActivity : BaseActivity() {

    private val reminderViewModel by viewModels<SetReminderViewModel>()
    /**
     * Kept as Compose state so the button label and the enabled state of Set reminder recompose
     * when a date is picked.
     */
    private var lastDeworming by mutableStateOf<Calendar?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pet = sharedPref.getString("USER")?.let { Gson().fromJson(it, NewUserModel::class.java) }
            ?.petProfiles?.firstOrNull { !it.isDeleted }
        setContent {
            Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("When was ${pet?.name ?: "your pet"}'s last deworming?")
                Button(onClick = { pickDate() }) {
                    Text(lastDeworming?.let { SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(it.time) } ?: "Pick a date")
                }
                Button(onClick = { save(pet?.id) }, enabled = lastDeworming != null) { Text("Set reminder") }
            }
        }
    }

    private fun pickDate() {
        val today = Calendar.getInstance()
        // The dialog opens on today. Its month is zero-based like Calendar's, so set(year, month,
        // day) takes it directly, and the current time of day is kept.
        DatePickerDialog(this, { _, year, month, day ->
            lastDeworming = Calendar.getInstance().apply { set(year, month, day) }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE)).show()
    }

    private fun save(petId: String?) {
        val last = lastDeworming ?: return
        // Also reached when there is no stored user or no undeleted pet.
        if (petId == null) {
            showToast("Add a pet first")
            return
        }
        // Cloned so the picked date shown on the button is not shifted. Calendar clamps the day,
        // so Nov 30 plus three months gives Feb 28, or Feb 29 in a leap year.
        val next = (last.clone() as Calendar).apply { add(Calendar.MONTH, 3) }
        reminderViewModel.saveReminder(next.timeInMillis, "Deworming", "QUARTERLY", petId).observe(this) {
            val response = it as NetworkResponse<*>
            when (response.type) {
                NetworkResponse.ResponseType.SUCCESS -> finish()
                NetworkResponse.ResponseType.ERROR -> showToast(response.message)
                else -> {}
            }
        }
    }
}
