/*
 * Shows a reminder form and sends save, delete and move requests through SetReminderViewModel.
 * onViewCreated reads the pet and category from arguments and fills the name choices from
 * CATEGORY_REMINDERS. It wires the name and frequency rows to a SelectItemSheet and the date row
 * to a DatePickerDialog, each listener getting this fragment. save resolves the pet id, merges the
 * time picker into selectedDate and maps the shown frequency label to its code. Every request
 * result then goes through closeAfter, which closes the screen on success.
 */
package app.reminder.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import app.binding.TimePickerDialogBinding
import app.di.BaseFragment
import app.util4.showToast
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.medical.model.Reminder
import com.torvavik.screens.reminder.model.SetReminderViewModel
import networking.NetworkResponse
import java.util.Calendar
import java.util.Timer

/**
 * Sets a reminder of one category (CATEGORY_PARAM) for a pet (PET_PARAM, else the screen's "petId"
 * extra, else the user's first pet): what, which day and time, how often. After saving the screen closes.
 */
class CategoryRemindersFragment : BaseFragment() {

    /**
     * These are the argument keys read in onViewCreated. A missing or unknown category leaves
     * values empty and the subtitle blank.
     */
    val PET_PARAM = "pet"
    val CATEGORY_PARAM = "category"

    override val screenName: String = "Category Reminders"

    lateinit var binder: TimePickerDialogBinding
    private val viewModel: SetReminderViewModel by viewModels()

    /** The reminder names this category offers; the picked one goes in selectedValue. */
    var values: List<String> = emptyList()
    var selectedValue: String? = null
    /**
     * Holds the picked day. save overwrites only its hour and minute, so the seconds and
     * milliseconds from when it was created stay in the saved time.
     */
    val selectedDate: Calendar = Calendar.getInstance()
    /** The reminder being changed, when the screen edits one rather than adding one. */
    var selectedReminder: Reminder? = null
    private var pet: NewPetModel? = null

    /**
     * The injected flag makes injection run once, even if injectFragment is called again.
     */
    override fun injectFragment() {
        if (!injected) {
            injected = true
            (generatedComponent() as ReminderInjector).inject(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binder = TimePickerDialogBinding.inflate(inflater, container, false)
        return binder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pet = arguments?.getParcelable(PET_PARAM)
        values = CATEGORY_REMINDERS[arguments?.getString(CATEGORY_PARAM)] ?: emptyList()
        binder.subtitleText.text = arguments?.getString(CATEGORY_PARAM)
        // The frequency row starts at "Once", and save reads this text back to find the frequency
        // code.
        binder.valueText.text = FREQUENCY_LABELS.first()
        binder.inputField.addTextChangedListener(SimpleTextWatcher(this))
        binder.inputField.setOnClickListener { showSheet(values.toTypedArray(), OptionSelectedListener(this, values)) }
        binder.secondRow.setOnClickListener { showSheet(FREQUENCY_LABELS, ValueSelectedListener(this, FREQUENCY_LABELS)) }
        binder.firstRow.setOnClickListener {
            // The dialog opens on selectedDate's current day. Calendar.MONTH is zero-based, which
            // is what DatePickerDialog expects.
            DatePickerDialog(requireContext(), DatePickedListener(null, selectedDate.timeInMillis, this),
                selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE)).show()
        }
        binder.leftButton.setOnClickListener { requireActivity().onBackPressed() }
        binder.actionButton.setOnClickListener { save() }
        updateState()
    }

    private fun showSheet(items: Array<String>, listener: SelectItemSheet.OnItemSelectedListener) {
        SelectItemSheet.Factory.newInstance(items).also { it.listener = listener }.show(childFragmentManager, "select_item")
    }

    /** Saving needs a reminder name. */
    fun updateState() {
        binder.actionButton.isEnabled = !binder.inputField.text.isNullOrBlank()
    }

    private fun save() {
        // The pet id is resolved in order: the argument's pet, then a non-empty "petId" extra,
        // then the first pet not marked deleted. If none is found, the user is told and no request
        // is sent.
        val petId = pet?.id ?: requireActivity().intent.getStringExtra("petId")?.takeIf { it.isNotEmpty() }
            ?: userModel?.petProfiles?.firstOrNull { !it.isDeleted }?.id
        if (petId == null) {
            requireContext().showToast("Add a pet first")
            return
        }
        selectedDate.set(Calendar.HOUR_OF_DAY, binder.timePicker.hour)
        selectedDate.set(Calendar.MINUTE, binder.timePicker.minute)
        // The label maps to its code by position: "Every week" is index 2, giving "WEEKLY". An
        // unknown label gives -1, which is coerced to 0 and so becomes "ONCE".
        val frequency = FREQUENCIES[FREQUENCY_LABELS.indexOf(binder.valueText.text.toString()).coerceAtLeast(0)]
        // A name picked from the sheet takes precedence over the typed text.
        val name = selectedValue ?: binder.inputField.text.toString().trim()
        closeAfter(viewModel.saveReminder(selectedDate.timeInMillis, name, frequency, petId))
    }

    fun deleteReminder(reminderId: String, single: Boolean) = closeAfter(viewModel.deleteReminder(reminderId, single))

    /** Moves the reminder one day later. */
    fun snoozeReminder(reminderId: String, single: Boolean) =
        closeAfter(viewModel.moveReminder(reminderId, (selectedReminder?.dateTime ?: System.currentTimeMillis()) + DAY, single))

    /** Closes the screen shortly after the request succeeds, or shows why it failed. */
    private fun closeAfter(result: LiveData<*>) {
        // Observing on viewLifecycleOwner stops updates once the view is destroyed. Each emission
        // is cast to NetworkResponse, so a value of any other type throws.
        result.observe(viewLifecycleOwner) {
            val response = it as NetworkResponse<*>
            when (response.type) {
                // A new Timer runs ExitTask 500 ms later on the timer's own thread. Response types
                // other than success and error do nothing.
                NetworkResponse.ResponseType.SUCCESS -> Timer().schedule(ExitTask(this), 500)
                NetworkResponse.ResponseType.ERROR -> requireContext().showToast(response.message)
                else -> {}
            }
        }
    }

    companion object {
        /**
         * This is 86,400,000 ms, and the Long last factor makes the constant a Long.
         */
        private const val DAY = 24 * 60 * 60 * 1000L
        val CATEGORY_REMINDERS = mapOf(
            "Health" to listOf("Vaccine", "Deworming"),
            "Grooming" to listOf("Grooming"),
            "Nutrition" to listOf("Meals"),
            "Behaviour" to listOf("Walks"),
        )
        /**
         * These arrays are read in parallel: the label at each index pairs with the code at the
         * same index in FREQUENCIES, so both must keep the same order and length.
         */
        val FREQUENCY_LABELS = arrayOf("Once", "Every day", "Every week", "Every month", "Every 3 months", "Every 6 months", "Every year")
        val FREQUENCIES = arrayOf("ONCE", "DAILY", "WEEKLY", "MONTHLY", "QUARTERLY", "HALF-YEARLY", "YEARLY")
    }
}
