package com.torvavik.screens.medical

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ActionRowBinding3
import app.feed2.ActionClickListener
import app.medical.DewormingSetupClickListener
import app.medical.YearlyDateSetListener
import app.util4.formatMonthDayYear
import com.app.sploot.R
import kotlin.jvm.internal.Ref
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityReminderBinding
import app.di.BaseActivity
import app.medical.MedicalActivityInjector
import app.medical.PetSelectAdapter
import app.medical.ReminderAdapter
import app.medical.ReminderListAdapter
import app.medical.ReminderMessageHandler
import app.medical.UpcomingRemindersHandler
import app.reminder.model.GetAllReminderPetwiseCoroutine
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.model.user.NewPetModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.medical.model.MockReminders
import com.torvavik.screens.medical.model.NewReminderModel
import com.torvavik.screens.medical.model.PetRemindersMock
import com.torvavik.screens.medical.model.Reminder
import com.torvavik.screens.reminder.model.SetReminderViewModel
import com.torvavik.screens.reminder.ui.AddReminderActivity
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A pet's reminders: the pets along the top, the reminders already set for the chosen pet, and
 * suggestions (vaccine, deworming, grooming, walks, meals) for the kinds not set yet. Tapping a
 * suggestion sets it. The set-up button asks, step by step, for the last vaccination, deworming
 * and grooming dates; the add button opens the full add-reminder flow.
 */
class ReminderActivity : BaseActivity() {

    /** The chosen pet in the row along the top. */
    interface PetSelectedListener {
        fun onPetSelected(petId: String)
    }

    /** A set reminder whose switch was turned off: it asks to delete it. */
    interface ReminderToggleListener2 {
        fun onReminderAdded(reminder: NewReminderModel)
    }

    lateinit var glide: RequestManager
    private lateinit var reminderBinding: ActivityReminderBinding
    val viewModel by viewModels<SetReminderViewModel>()

    var petModels: List<NewPetModel> = emptyList()
    var selectedPetId = ""
    val petId: String get() = selectedPetId

    /** The date the suggestion pickers work on. */
    val calendar: Calendar = Calendar.getInstance()
    /** The date and time of the reminder being edited. */
    val reminderCalendar: Calendar = Calendar.getInstance()
    val selectedDate: Calendar = Calendar.getInstance()

    var hasVaccine = false
    var hasDeworming = false
    var hasGrooming = false
    var hasMeals = false
    var hasWalks = false
    val isVaccineReminderSet get() = hasVaccine
    val isDewormingReminderSet get() = hasDeworming
    val isGroomingReminderSet get() = hasGrooming
    val isWalksReminderSet get() = hasWalks
    val isMealsReminderSet get() = hasMeals

    /** The last dates and frequencies the user gave for the suggestions, per pet. */
    var petRemindersMock: PetRemindersMock? = null

    lateinit var upcomingRemindersAdapter: ReminderAdapter
    private val mockReminders = ArrayList<MockReminders>()
    private lateinit var mockRemindersAdapter: ReminderListAdapter

    fun getBinding() = reminderBinding

    fun getPrefsHelper() = sharedPref

    override fun injectActivity() {
        if (!injected) {
            injected = true
            (generatedComponent() as MedicalActivityInjector).injectReminderActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reminderBinding = ActivityReminderBinding.inflate(layoutInflater)
        setContentView(reminderBinding.root)
        reminderBinding.backIcon.setOnClickListener { finish() }

        val user = sharedPref.getString("USER")?.takeIf { it.isNotBlank() }?.let {
            Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java)
        }
        petModels = user?.petProfiles.orEmpty()
        petModels.firstOrNull()?.let { it.isSelected = true; selectedPetId = it.id }
        reminderBinding.petsRv.adapter = PetSelectAdapter(petModels, object : PetSelectedListener {
            override fun onPetSelected(petId: String) {
                selectedPetId = petId
                loadReminders()
            }
        }, glide)

        upcomingRemindersAdapter = ReminderAdapter(glide, object : ReminderToggleListener2 {
            override fun onReminderAdded(reminder: NewReminderModel) {
                confirmDelete(reminder)
            }
        }) { reminder -> editReminder(reminder) }
        reminderBinding.upcomingReminderRv.adapter = upcomingRemindersAdapter

        mockRemindersAdapter = ReminderListAdapter(mockReminders, glide, object : ReminderToggleListener {
            override fun onMockRemindersLoaded(reminder: MockReminders) {
                saveReminder(reminder)
            }
        }) { reminder -> saveReminder(reminder) }
        reminderBinding.mockRemindersRv.adapter = mockRemindersAdapter

        viewModel.remindersLiveData.observe(this, UpcomingRemindersHandler(this))
        viewModel.messageLiveData.observe(this, ReminderMessageHandler(this))

        val openAddReminder = { _: Any? ->
            startActivity(Intent(this, AddReminderActivity::class.java).putExtra("petId", selectedPetId))
        }
        reminderBinding.addReminderFab.setOnClickListener(openAddReminder)
        reminderBinding.setupSchedule.setOnClickListener { startScheduleSetup() }
    }

    override fun onResume() {
        super.onResume()
        loadReminders()
    }

    /** Asks the server for the chosen pet's reminders; UpcomingRemindersHandler shows them. */
    fun loadReminders() {
        if (selectedPetId.isEmpty()) return refreshReminders(null)
        petRemindersMock = sharedPref.getString("${selectedPetId}_MOCK_REMINDERS")?.takeIf { it.isNotBlank() }?.let {
            Gson().fromJson(it, PetRemindersMock::class.java)
        }
        lifecycleScope.launch(Dispatchers.IO) { GetAllReminderPetwiseCoroutine(viewModel, selectedPetId).getAllReminderPetwise() }
    }

    /**
     * Rebuilds the suggestions: one for each kind that has no reminder yet, once the pet's
     * schedule is set up; before that the set-up prompt covers the list.
     */
    fun refreshReminders(ignored: Any?) {
        mockReminders.clear()
        val mock = petRemindersMock
        reminderBinding.blurViewLl.visibility = if (mock == null) android.view.View.VISIBLE else android.view.View.GONE
        reminderBinding.upcomingRemindersLl.alpha = if (mock == null) 0.4f else 1f
        if (mock == null) return mockRemindersAdapter.notifyDataSetChanged()
        if (!hasVaccine) addSuggestion("Vaccine", "#EBF5ED", mock.vaccinationDate, mock.vacctinationFreq.ifEmpty { "Yearly" })
        if (!hasDeworming) addSuggestion("Deworming", "#F9EDE6", mock.dewormingDate, mock.dewormingFreq.ifEmpty { "Quarterly" })
        if (!hasGrooming) addSuggestion("Grooming", "#F7EDF5", mock.groomingDate, mock.groomingFreq.ifEmpty { "Monthly" })
        if (!hasWalks) addSuggestion("Walks", "#FBFAE6", null, "Daily", "2 times a day")
        if (!hasMeals) addSuggestion("Meals", "#EEEDF7", null, "Daily", "2 times a day")
        mockRemindersAdapter.notifyDataSetChanged()
    }

    /** A suggestion: [frequency] is what is sent (Yearly, Daily...), [heading] what the card shows. */
    private fun addSuggestion(category: String, color: String, date: Long?, frequency: String, heading: String = getFrequencyDetails(frequency).second) {
        val time = date?.takeIf { it > 0 } ?: System.currentTimeMillis()
        mockReminders.add(MockReminders(time, color, category, heading, false, frequency.uppercase()))
    }

    fun refreshMockReminders(mock: PetRemindersMock?) {
        petRemindersMock = mock
        refreshReminders(null)
    }

    fun addMockReminder(reminder: MockReminders) {
        mockReminders.add(reminder)
        mockRemindersAdapter.notifyItemInserted(mockReminders.size - 1)
    }

    /** Sets a suggested reminder for the chosen pet, at its date and frequency. */
    fun saveReminder(reminder: MockReminders) {
        if (selectedPetId.isEmpty()) return
        viewModel.saveReminder(reminder.timestamp, reminder.reminderCategory, reminder.frequencyEnum, selectedPetId)
            .observe(this) { loadReminders() }
    }

    /** Moves one reminder to timeStamp (and, for a frequency change, the whole series). */
    fun updateReminder(
        docId: String,
        remId: String,
        changedValue: String,
        petId: String,
        timeStamp: Long,
        reminder: Reminder,
        dialog: BottomSheetDialog
    ) {
        val single = changedValue == reminder.frequency
        viewModel.moveReminder(docId, timeStamp, single).observe(this) {
            dialog.dismiss()
            loadReminders()
        }
    }

    fun selectReminder(id: String) = deleteReminder(id)

    fun deleteReminder(id: String) {
        viewModel.deleteReminder(id, false).observe(this) { loadReminders() }
    }

    private fun confirmDelete(reminder: NewReminderModel) {
        val first = reminder.reminders.firstOrNull() ?: return
        AlertDialog.Builder(this)
            .setMessage("Delete the ${first.name} reminder?")
            .setPositiveButton("Delete") { _, _ -> deleteReminder(first.id) }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /** A set reminder opens a time picker that moves it. */
    private fun editReminder(reminder: NewReminderModel) {
        val first = reminder.reminders.firstOrNull() ?: return
        reminderCalendar.timeInMillis = first.dateTime
        android.app.TimePickerDialog(this, { _, hour, minute ->
            reminderCalendar.set(Calendar.HOUR_OF_DAY, hour)
            reminderCalendar.set(Calendar.MINUTE, minute)
            viewModel.moveReminder(first.id, reminderCalendar.timeInMillis, true).observe(this) { loadReminders() }
        }, reminderCalendar.get(Calendar.HOUR_OF_DAY), reminderCalendar.get(Calendar.MINUTE), true).show()
    }

    /** The set-up's first step, the last vaccination; its button opens the deworming step. */
    private fun startScheduleSetup() {
        val vaccinationDate = Ref.LongRef()
        val dewormingDate = Ref.LongRef()
        val groomingDate = Ref.LongRef()
        val sheet = BottomSheetDialog(this)
        val root = layoutInflater.inflate(R.layout.setup_mock_deworming, null, false) as ConstraintLayout
        val header = root.requireViewById<TextView>(R.id.titleHeader)
        val step = ActionRowBinding3(root, root.requireViewById(R.id.actionBtn), root.requireViewById(R.id.cancelFlow),
            header, root.requireViewById(R.id.tv_date_picker), root.requireViewById(R.id.txt_skip))
        header.text = "When was ${petModels.find { it.id == selectedPetId }?.name ?: "pet"}’s last vaccination?"
        step.titleText.text = formatMonthDayYear(System.currentTimeMillis())
        step.iconView.setOnClickListener { sheet.dismiss() }
        step.titleText.setOnClickListener {
            val today = Calendar.getInstance()
            DatePickerDialog(this, R.style.DatePickerStyle, YearlyDateSetListener(today.timeInMillis, step, this, vaccinationDate),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
            ).apply { datePicker.maxDate = today.timeInMillis }.show()
        }
        step.subtitleText.setOnClickListener(ActionClickListener(this, vaccinationDate, step, 2))
        step.actionButton.setOnClickListener(DewormingSetupClickListener(this, sheet, dewormingDate, groomingDate, vaccinationDate, selectedPetId))
        sheet.setContentView(root)
        sheet.show()
    }

    fun showSuccessDialog(message: String, animation: Int) = showAnimation(message, animation)

    companion object {
        /** A suggested date is blocked while it lies in the past. */
        fun isDateBlocked(activity: ReminderActivity, calendar: Calendar): Boolean =
            calendar.timeInMillis < System.currentTimeMillis()

        /** Months between two reminders of a frequency, and how the suggestion words it. */
        fun getFrequencyDetails(frequency: String): Pair<Int, String> = when (frequency.uppercase()) {
            "MONTHLY" -> 1 to "Once a month"
            "QUARTERLY" -> 3 to "Every 3 months"
            "HALF-YEARLY" -> 6 to "Every 6 months"
            else -> 12 to "Once a year"
        }
    }
}
