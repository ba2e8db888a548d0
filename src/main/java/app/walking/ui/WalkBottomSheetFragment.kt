package app.walking.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import android.widget.Toast
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.launch
import networking.NetworkResponse
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import grooming2.CancelGroomingStatus
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import com.torvavik.screens.shop.ShopViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The sheet of one scheduled walk (argument "walksData") or grooming session ("groomingData"): when
 * it is, who walks or grooms and its status, with ways to reschedule or cancel an upcoming one. A
 * cancelled one calls dismissCallback (the list drops it); a cancelled or rescheduled one then calls
 * allowCallback (the caller refreshes).
 */
class WalkBottomSheetFragment : InjectableFragment() {

    val walkViewModel: SelfWalkViewModel by viewModels()
    val groomingViewModel: GroomingViewModel by viewModels()
    val shopViewModel: ShopViewModel by viewModels()

    var dismissCallback: (() -> Unit)? = null
    var allowCallback: (() -> Unit)? = null

    private val walk: ScheduledWalksResponse by lazy {
        arguments?.getParcelable<ScheduledWalksResponse>("walksData") ?: ScheduledWalksResponse()
    }

    /** The grooming session of the sheet, when it shows one instead of a walk. */
    private val session: ScheduledGroomingResponse? by lazy { arguments?.getParcelable("groomingData") }

    override fun getScreenName(): String = "Walk details"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { MaterialTheme { WalkSheet() } } }

    /** The walks of the screen under the sheet, loaded afresh once a walk changed. */
    private val screenWalks: SelfWalkViewModel by activityViewModels()

    /** The walk was cancelled on the server: the caller drops it and refreshes, and the sheet closes. */
    fun onMessageReceived() {
        dismissCallback?.invoke()
        onWalkChanged()
    }

    private fun onWalkChanged() {
        hideLoading()
        screenWalks.walksChanged()
        allowCallback?.invoke()
        dismiss()
    }

    @Composable
    fun WalkSheet() {
        val changed = remember { mutableStateOf(false) }
        val confirm = remember { mutableStateOf(false) }
        val showError = remember { mutableStateOf(false) }
        val errorCode = remember { mutableStateOf("") }
        val errorTitle = remember { mutableStateOf("") }
        val errorText = remember { mutableStateOf("") }
        val okay = remember { mutableStateOf("") }
        val dismissText = remember { mutableStateOf("") }
        val slots = remember { mutableStateListOf<String>() }
        DisposableEffect(Unit) {
            val messageObserver = StringChangeObserver(this@WalkBottomSheetFragment, changed)
            walkViewModel.messageEvent.observe(viewLifecycleOwner, messageObserver)
            val errorObserver = SubscriptionErrorObserver(
                this@WalkBottomSheetFragment, showError, errorCode, errorTitle, errorText, okay, dismissText
            )
            walkViewModel.errorMessage.observe(viewLifecycleOwner, errorObserver)
            val messages = PlansObserverDisposable(this@WalkBottomSheetFragment, messageObserver)
            val errors = MainViewDisposable(this@WalkBottomSheetFragment, errorObserver)
            onDispose {
                messages.dispose()
                errors.dispose()
            }
        }
        val session = session
        // A session is named, timed and cancelled as a walk is; only a session with its groomer can move.
        val kind = if (session != null) "session" else "walk"
        val status = session?.status ?: walk.status
        Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            Text(if (session != null) "Session details" else "Walk details", style = MaterialTheme.typography.titleLarge)
            val time = SimpleDateFormat("EEE, d MMM yyyy, h:mm a", Locale.getDefault()).format(Date(session?.scheduledAt ?: walk.scheduledAt))
            Text(time, modifier = Modifier.padding(top = 12.dp))
            // A session still looking for a groomer may come with no partner at all, as GroomingSessionItemContent reads it.
            if (session != null && !session.partner?.name.isNullOrEmpty()) Text("Groomer: ${session.partner.name}", modifier = Modifier.padding(top = 4.dp))
            if (session == null && walk.walker.name.isNotEmpty()) Text("Walker: ${walk.walker.name}", modifier = Modifier.padding(top = 4.dp))
            Text("Status: $status", modifier = Modifier.padding(top = 4.dp))
            if (status == "UPCOMING") {
                if (session == null || !session.partner?.id.isNullOrEmpty()) {
                    Button(onClick = { loadSlots(slots) }, modifier = Modifier.padding(top = 16.dp).fillMaxWidth()) {
                        Text("Reschedule $kind")
                    }
                }
                Button(onClick = { confirm.value = true }, modifier = Modifier.padding(top = 8.dp).fillMaxWidth()) {
                    Text("Cancel $kind")
                }
            }
            if (slots.isNotEmpty()) SelectableItem("Pick a new time", slots) { reschedule(slotTimes.getValue(it)) }
        }
        if (confirm.value) {
            AlertDialog(
                onDismissRequest = { confirm.value = false },
                title = { Text("Cancel this $kind?") },
                confirmButton = {
                    TextButton(onClick = {
                        confirm.value = false
                        showMessage("Cancelling")
                        if (session != null) cancelSession(session.id) else walkViewModel.cancelWalk(walk.id)
                    }) { Text("Yes, cancel") }
                },
                dismissButton = { TextButton(onClick = { confirm.value = false }) { Text("Keep $kind") } }
            )
        }
        if (showError.value) {
            AlertDialog(
                onDismissRequest = { setShowDialog(showError, false) },
                title = { Text(errorTitle.value) },
                text = { Text(errorText.value) },
                confirmButton = { TextButton(onClick = { setShowDialog(showError, false) }) { Text(okay.value) } }
            )
        }
    }

    /** The times offered for rescheduling, by the label they show as. */
    private val slotTimes = LinkedHashMap<String, Long>()

    /**
     * Lists the free slots of the next seven days: the walk's walker's, or any walker's while none
     * is assigned.
     */
    fun loadSlots(labels: SnapshotStateList<String>) = lifecycleScope.launch {
        val source = walkViewModel.selfWalkRepository.selfWalkDataSource
        val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault())
        slotTimes.clear()
        for (day in 1L..7L) {
            val query = JsonObject().apply { addProperty("date", today.plusDays(day).toInstant().toEpochMilli()) }
            // A session's groomer is asked for his slots as a walker is.
            val walkerId = session?.partner?.id ?: walk.walker.id
            val free = if (walkerId.isNotEmpty()) source.getWalkerSlotsPerDate(query, walkerId).data?.data?.data.orEmpty()
                else source.getRescheduleSlots(query).data?.data?.data.orEmpty().flatMap { it.availableSlotsPerDay }
            free.forEach { slotTimes[SimpleDateFormat("EEE, d MMM, h:mm a", Locale.getDefault()).format(Date(it))] = it }
        }
        labels.clear()
        labels.addAll(slotTimes.keys)
        if (labels.isEmpty()) Toast.makeText(requireContext(), "No free slots in the next week", Toast.LENGTH_SHORT).show()
    }

    /** Moves the walk or session to [time]; once moved, the caller refreshes and the sheet closes. */
    fun reschedule(time: Long) = lifecycleScope.launch {
        val payload = JsonObject().apply { addProperty("scheduledAt", time) }
        val session = session
        val result = if (session != null) groomingViewModel.groomingRepository.groomingDataSource.rescheduleSession(payload, session.id)
            else walkViewModel.selfWalkRepository.selfWalkDataSource.rescheduleWalk(payload, walk.id)
        Toast.makeText(requireContext(), (result.data?.message ?: result.message).toString(), Toast.LENGTH_SHORT).show()
        if (result.type == NetworkResponse.ResponseType.SUCCESS) onWalkChanged()
    }

    /** Cancels the session [sessionId] at the user's request; once cancelled, the caller drops and refreshes it. */
    fun cancelSession(sessionId: String) = lifecycleScope.launch {
        val result = CancelGroomingStatus(groomingViewModel.groomingRepository, sessionId, "CANCELLED")()
        hideLoading()
        Toast.makeText(requireContext(), (result.data?.message ?: result.message).toString(), Toast.LENGTH_SHORT).show()
        if (result.type == NetworkResponse.ResponseType.SUCCESS) onMessageReceived()
    }

    /** A titled list of choices; tapping one hands it to onSelect. */
    @Composable
    fun SelectableItem(title: String, items: SnapshotStateList<String>, onSelect: (String) -> Unit) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            items.forEach { item ->
                Text(item, modifier = Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(vertical = 10.dp))
            }
        }
    }

    companion object {
        /** The mode a walk is booked in unless the user picks another. */
        const val DEFAULT_MODE = "SELF"

        @JvmStatic
        fun setShowDialog(state: MutableState<Boolean>, show: Boolean) {
            state.value = show
        }
    }
}
