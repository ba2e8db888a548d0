/*
 * Collects a trial-walk booking and sends it. The screen's choices are kept in fields: the
 * behaviour tags in petQualities, the address from the pin-on-map screen, the day in
 * selectedCalendar, and the slot in selectedSlot. refreshDisplay shows the chosen day, clears the
 * slot and loads that day's free slots into both slots (epoch times) and the adapter (labels), in
 * the same order. The two lists stay aligned by index, and the slot callback depends on that.
 * bookTrial needs a slot and an address, builds the request through the view model and reports the
 * result through the success and error handlers.
 */
package com.torvavik.screens.dogWalking

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.booking.ui.TimeSlotAdapter
import app.walks.BookTrialSuccessHandler
import app.walks.DatePickerListener
import app.walks.ErrorMessageHandler
import app.walks.PetAttributesAdapter
import app.walks.PetDetailsTrialHiltBase
import app.walks.PetQualitiesListener
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.user.AddressModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import kotlinx.coroutines.launch
import networking.NetworkResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Books a trial walk for the user's pets: how the dogs behave, the walk address (picked on
 * PinLocationOnMapActivity), the day and a free slot of that day.
 */
class PetDetailsDogWalkingTrialActivity : PetDetailsTrialHiltBase() {

    lateinit var glide: RequestManager
    lateinit var binding: PetDetailsTrialViews

    /**
     * The view model is created on first access to value, through the three providers built around
     * this activity.
     */
    val selfWalkViewModel: Lazy<SelfWalkViewModel> = ViewModelLazy(SelfWalkViewModel::class,
        PetDetailsViewModelStoreProvider(this), PetDetailsDefaultViewModelFactoryProvider(this),
        PetDetailsCreationExtrasProvider(this))

    /**
     * The chosen day, starting from the moment the screen is created; its epoch value is sent as
     * the slot query's date.
     */
    val selectedCalendar: Calendar = Calendar.getInstance()
    var timeSlotAdapter: TimeSlotAdapter? = null
    /**
     * Sent with the booking as the dogs' behaviour tags.
     */
    var petQualities: ArrayList<String> = arrayListOf()
    /** The free slots of the selected day, as epoch milliseconds, in the order the list shows them. */
    var slots: List<Long> = emptyList()
    /**
     * Null until a slot is tapped, and cleared on every refresh, so a slot from a previously shown
     * day cannot be booked.
     */
    var selectedSlot: Long? = null
    var address: AddressModel? = null

    /**
     * A missing, blank or unreadable preference gives null, and that null is passed on to
     * trialBooking.
     */
    val userModel: NewUserModel? by lazy {
        sharedPref.getString("USER")?.takeIf { it.isNotBlank() }?.let {
            try {
                Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Registered as a field so it exists before the activity starts. Only a returned "address"
     * replaces the current one; backing out keeps the previous choice.
     */
    private val pickAddress = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val picked = it.data?.getParcelableExtra<AddressModel>("address")
        if (picked != null) {
            address = picked
            binding.addressText.text = picked.address
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PetDetailsTrialViews(layoutInflater.inflate(R.layout.activity_pet_details_trial, null))
        setContentView(binding.root)
        binding.qualitiesList.adapter = PetAttributesAdapter(arrayListOf(
            PetAttributes("Friendly with dogs", false, "FRIENDLY"),
            PetAttributes("Pulls on the leash", false, "PULLS_LEASH"),
            PetAttributes("Scared of traffic", false, "SCARED"),
            PetAttributes("Reactive", false, "REACTIVE")
        ), PetQualitiesListener(this))
        // The adapter returns the tapped label, and its index among the labels finds the matching
        // epoch time. For example, with labels "9:00 AM" and "9:30 AM", tapping the second gives
        // index 1 and so slots[1]. A label that is not found gives -1, and getOrNull turns that
        // into null.
        timeSlotAdapter = TimeSlotAdapter { slot -> selectedSlot = slots.getOrNull(timeSlotAdapter!!.timeSlots.indexOf(slot)) }
        binding.slotsList.adapter = timeSlotAdapter
        binding.addressText.setOnClickListener {
            pickAddress.launch(Intent(this, PinLocationOnMapActivity::class.java))
        }
        binding.nameView.setOnClickListener {
            // Opens on the currently chosen day and passes the listener both that day and the
            // current time.
            DatePickerDialog(this, DatePickerListener(selectedCalendar.timeInMillis, System.currentTimeMillis(), this),
                selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH),
                selectedCalendar.get(Calendar.DAY_OF_MONTH)).show()
        }
        binding.bookButton.setOnClickListener { bookTrial() }
        // Loads today's slots before anything is picked.
        refreshDisplay(this)
    }

    /** Books the trial for every pet of the user, with the chosen behaviour, address and slot. */
    fun bookTrial() {
        val slot = selectedSlot
        val where = address
        // Both are required; the user is told and nothing is sent.
        if (slot == null || where == null) {
            ErrorMessageHandler(this)("Pick an address and a time slot")
            return
        }
        showLoader()
        // The request is built right away, from the values the checks above just passed.
        val data = selfWalkViewModel.value.trialBooking(userModel, where, petQualities, slot)
        lifecycleScope.launch {
            val result = selfWalkViewModel.value.selfWalkRepository.selfWalkDataSource.scheduleTrialWalk(data)
            // A success without a body counts as a failure.
            if (result.type == NetworkResponse.ResponseType.SUCCESS && result.data != null) {
                BookTrialSuccessHandler(this@PetDetailsDogWalkingTrialActivity)(result.data!!)
            } else {
                ErrorMessageHandler(this@PetDetailsDogWalkingTrialActivity)(result.message ?: "Booking failed")
            }
        }
    }

    /**
     * Takes the activity as a parameter, so code holding only the activity can refresh the day.
     */
    companion object {
        /** Shows the selected day and loads its free trial slots. */
        fun refreshDisplay(activity: PetDetailsDogWalkingTrialActivity) {
            activity.binding.nameView.text =
                SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(activity.selectedCalendar.time)
            // Cleared before the new slots arrive, so the old index cannot point into the new
            // list.
            activity.selectedSlot = null
            val query = JsonObject().apply {
                // Asks for trial slots on the chosen day, giving the day as epoch milliseconds.
                addProperty("date", activity.selectedCalendar.timeInMillis)
                addProperty("trial", true)
            }
            activity.lifecycleScope.launch {
                val result = activity.selfWalkViewModel.value.selfWalkRepository.selfWalkDataSource.getTrialSlots(query)
                // The per-day lists are joined into one list, and a missing response gives an
                // empty list, which leaves nothing to pick.
                activity.slots = result.data?.data?.data?.flatMap { it.availableSlotsPerDay }.orEmpty()
                // A fixed English locale keeps the AM/PM marker the same on every device; for
                // example, 9:30 in the morning shows as "9:30 AM".
                val format = SimpleDateFormat("h:mm a", Locale.ENGLISH)
                activity.timeSlotAdapter?.timeSlots = activity.slots.map { format.format(it) }
                // The whole list is replaced, so the adapter is told that everything changed.
                activity.timeSlotAdapter?.notifyDataSetChanged()
            }
        }
    }
}

/** The views of activity_pet_details_trial that the screen and its helpers read. */
class PetDetailsTrialViews(val root: View) {
    val qualitiesList: RecyclerView = root.findViewById<RecyclerView>(R.id.qualitiesList)!!
    val addressText: TextView = root.findViewById<TextView>(R.id.addressText)!!
    /**
     * Shows the chosen day and opens the date picker when tapped.
     */
    val nameView: TextView = root.findViewById<TextView>(R.id.nameView)!!
    val slotsList: RecyclerView = root.findViewById<RecyclerView>(R.id.slotsList)!!
    val bookButton: View = root.findViewById<View>(R.id.bookButton)!!
}
