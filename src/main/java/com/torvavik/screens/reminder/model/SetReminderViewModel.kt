package com.torvavik.screens.reminder.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.internal.cast.n0_2
import com.torvavik.screens.medical.model.NewReminderModel

import app.reminder.data.ReminderRepository
import app.reminder.data.SetReminderContinuation

import util.toJson

import networking.resultLiveData

class SetReminderViewModel(private val reminderRepository: ReminderRepository) : ViewModel() {
    private val remindersLiveData = MutableLiveData<List<NewReminderModel>>()

    val messageLiveData = MutableLiveData<String>()

    /**
     * Each call builds a new LiveData, so callers observe the result of that save only.
     */
    fun saveReminder(dateTime: Long, name: String, repeat: String, petId: String): LiveData<*> {
        // The repeat value goes into frequency. logoUrl and reminderCategory keep their empty
        // defaults.
        val data = SetReminderModel(name = name, frequency = repeat, petId = petId, dateTime = dateTime)
        // The reminder is sent to the repository as a JSON object
        return resultLiveData(SetReminderContinuation(reminderRepository, n0_2.i(toJson(data)), null))
    }

}
