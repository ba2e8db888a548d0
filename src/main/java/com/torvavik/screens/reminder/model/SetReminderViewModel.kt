package com.torvavik.screens.reminder.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torvavik.screens.medical.model.NewReminderModel

import app.reminder.data.ReminderRepository

import app.util4.toJsonObject

import networking.resultLiveData

class SetReminderViewModel(val reminderRepository: ReminderRepository) : ViewModel() {
    val remindersLiveData = MutableLiveData<List<NewReminderModel>>()

    val messageLiveData = MutableLiveData<String>()

    /**
     * Each call builds a new LiveData, so callers observe the result of that save only.
     */
    fun saveReminder(dateTime: Long, name: String, repeat: String, petId: String): LiveData<*> {
        // The repeat value goes into frequency. logoUrl and reminderCategory keep their empty
        // defaults.
        val data = SetReminderModel(name = name, frequency = repeat, petId = petId, dateTime = dateTime)
        // The reminder is sent to the repository as a JSON object
        return resultLiveData(reminderRepository.setReminder(toJsonObject(data)))
    }

    /** Deletes one occurrence of the reminder (single) or the whole series. */
    fun deleteReminder(reminderId: String, single: Boolean): LiveData<*> =
        resultLiveData(reminderRepository.deleteReminders(reminderId, single))

    /** Moves one occurrence of the reminder (single) or the whole series to dateTime. */
    fun moveReminder(reminderId: String, dateTime: Long, single: Boolean): LiveData<*> =
        resultLiveData(reminderRepository.updateReminderLatest(reminderId, toJsonObject(mapOf("dateTime" to dateTime)), single))

}
