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
import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import com.torvavik.screens.shop.ShopViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The sheet of one scheduled walk (argument "walksData"): when it is, who walks it and its status,
 * with ways to reschedule or cancel an upcoming walk. A cancelled walk calls dismissCallback (the
 * list drops it); a cancelled or rescheduled one then calls allowCallback (the caller refreshes).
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
        Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            Text("Walk details", style = MaterialTheme.typography.titleLarge)
            val time = SimpleDateFormat("EEE, d MMM yyyy, h:mm a", Locale.getDefault()).format(Date(walk.scheduledAt))
            Text(time, modifier = Modifier.padding(top = 12.dp))
            if (walk.walker.name.isNotEmpty()) Text("Walker: ${walk.walker.name}", modifier = Modifier.padding(top = 4.dp))
            Text("Status: ${walk.status}", modifier = Modifier.padding(top = 4.dp))
            if (walk.status == "UPCOMING") {
                Button(onClick = { loadSlots(slots) }, modifier = Modifier.padding(top = 16.dp).fillMaxWidth()) {
                    Text("Reschedule walk")
                }
                Button(onClick = { confirm.value = true }, modifier = Modifier.padding(top = 8.dp).fillMaxWidth()) {
                    Text("Cancel walk")
                }
            }
            if (slots.isNotEmpty()) SelectableItem("Pick a new time", slots) { reschedule(slotTimes.getValue(it)) }
        }
        if (confirm.value) {
            AlertDialog(
                onDismissRequest = { confirm.value = false },
                title = { Text("Cancel this walk?") },
                confirmButton = {
                    TextButton(onClick = {
                        confirm.value = false
                        showMessage("Cancelling")
                        walkViewModel.cancelWalk(walk.id)
                    }) { Text("Yes, cancel") }
                },
                dismissButton = { TextButton(onClick = { confirm.value = false }) { Text("Keep walk") } }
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
            val free = if (walk.walker.id.isNotEmpty()) source.getWalkerSlotsPerDate(query, walk.walker.id).data?.data?.data.orEmpty()
                else source.getRescheduleSlots(query).data?.data?.data.orEmpty().flatMap { it.availableSlotsPerDay }
            free.forEach { slotTimes[SimpleDateFormat("EEE, d MMM, h:mm a", Locale.getDefault()).format(Date(it))] = it }
        }
        labels.clear()
        labels.addAll(slotTimes.keys)
        if (labels.isEmpty()) Toast.makeText(requireContext(), "No free slots in the next week", Toast.LENGTH_SHORT).show()
    }

    /** Moves the walk to [time]; once moved, the caller refreshes and the sheet closes. */
    fun reschedule(time: Long) = lifecycleScope.launch {
        val result = walkViewModel.selfWalkRepository.selfWalkDataSource
            .rescheduleWalk(JsonObject().apply { addProperty("scheduledAt", time) }, walk.id)
        Toast.makeText(requireContext(), (result.data?.message ?: result.message).toString(), Toast.LENGTH_SHORT).show()
        if (result.type == NetworkResponse.ResponseType.SUCCESS) onWalkChanged()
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
