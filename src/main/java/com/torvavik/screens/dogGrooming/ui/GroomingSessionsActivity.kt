/*
 * Lets a user with a grooming subscription book the next session. The main view shows the pet and
 * how many sessions remain, and a bottom sheet lists the services, then a seven-day date strip
 * with morning and evening time slots. onCreate decodes the plans from the launching intent and
 * the stored user, then composes GroomingSessionsScreen, which keeps all UI state in remembered
 * Compose state. Two sources write the same slot list: a per-day lookup run when the screen first
 * enters composition, and any list the view model's subscriptionPlan LiveData delivers. Confirming
 * books the chosen slot through the grooming data source, marks the activity result OK and swaps
 * in a confirmation view whose Continue button finishes the activity.
 */
package com.torvavik.screens.dogGrooming.ui

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import app.di.BaseActivity
import app.compose.button.LabeledButton as PrimaryButton
import chips.TimeSlotChip
import coil.compose.AsyncImage
import com.app.sploot.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogGrooming.model.response.GroomingSubscriptionPlans
import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import com.torvavik.screens.dogWalking.WalkAddressModel
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import kotlinx.coroutines.launch
import app.design.fonts.AppFontFamily
import theme.AppColors.buttonColor as ButtonBackgroundColor
import theme.AppColors.titleTextColor as TitleTextColor
import app.home.ui.AppColorSchemes.LightColorScheme
import app.grooming.data.bookSubscriptionSession
import android.widget.Toast
import com.google.gson.JsonObject
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import networking.NetworkResponse
import app.util3.AppUtils
import widgets.SectionTitle
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale

/**
 * Hosts the booking screen. Both view models come from viewModels(), so they are scoped to this
 * activity and survive configuration changes, and the observers and repository calls in the
 * composable reach the same instances.
 */
class GroomingSessionsActivity : BaseActivity() {

    val viewModel: GroomingViewModel by viewModels()
    val walkViewModel: SelfWalkViewModel by viewModels()
    /**
     * Filled once in onCreate before setContent. The composable copies it into state on first
     * composition, so assigning it afterwards does not refresh the screen.
     */
    var subscriptionPlans: GroomingSubscriptionPlans? = null
    /**
     * Decoded from shared preferences in onCreate. A missing, blank or unparsable value leaves a
     * default-constructed model rather than null.
     */
    private var user: NewUserModel = NewUserModel()

    /**
     * Reads both inputs before setContent so the first composition already sees them. Gson returns
     * null for a null string, so a launch without the "groomingSubscriptionData" extra leaves
     * subscriptionPlans null; the screen then falls back to an empty pet name, the default pet
     * image and zero remaining sessions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptionPlans = Gson().fromJson(
            intent.getStringExtra("groomingSubscriptionData"),
            GroomingSubscriptionPlans::class.java
        )
        // Three cases lead to the same default model: no stored "USER" string, a blank one, or one
        // that fails to parse. Only the parse failure is printed and reported through AppUtils.
        user = sharedPref.preferences.getString("USER", null)?.let {
            if (it.isNotBlank()) {
                try {
                    // Malformed text makes the parser throw, and the catch below turns that into a
                    // default model; otherwise Gson maps the parsed tree onto NewUserModel.
                    val jsonObject = JsonParser.parseString(it)
                    val gson = Gson()
                    gson.fromJson(jsonObject, NewUserModel::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                    NewUserModel()
                }
            } else {
                NewUserModel()
            }
        } ?: NewUserModel()
        setContent {
            // Wrapped in the app's light colour scheme, so every MaterialTheme.colorScheme lookup
            // below resolves against it.
            MaterialTheme(colorScheme = LightColorScheme) {
                GroomingSessionsScreen()
            }
        }
    }

    /**
     * Builds the whole screen from remembered state: either the session list or the confirmation
     * view, plus a modal sheet whose content sheetType picks. The flow runs list row, then details
     * sheet (1), then slot sheet (2), then booking, then confirmation. The back handler at the end
     * steps from confirmation back to the list. Slots are filled asynchronously, so the slot sheet
     * shows only headings until a date has been selected.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
    @Composable
    fun GroomingSessionsScreen() {
        // Remembered without a key, so it keeps the value the field held at first composition.
        val subsPlans by remember {
            mutableStateOf(subscriptionPlans)
        }

        // A missing seed session or missing field falls back to NO_VALUE (0), so the arithmetic
        // below still runs on absent data.
        val currentSeedSession = subsPlans?.seedSession
        val seedNoOfSessions = currentSeedSession?.noOfSessions ?: NO_VALUE
        val seedCurrentSession = currentSeedSession?.currentSession ?: NO_VALUE
        val status = currentSeedSession?.status ?: NO_VALUE
        // With noOfSessions 6 and currentSession 3 this gives 6 - 2 - 1 = 3 while the session is
        // open, and 6 - 3 - 1 = 2 once status is "COMPLETED". With no seed session it gives 0 -
        // (-1) - 1 = 0. A missing status becomes the Int 0, which never equals "COMPLETED".
        val noOfRemainingSessions = seedNoOfSessions - (if (status == "COMPLETED") seedCurrentSession else seedCurrentSession - 1) - 1
        // Switches the whole screen to the confirmation view. Only a successful booking sets it,
        // and the back handler clears it.
        val showSession = remember { mutableStateOf(false) }
        // Backs both the date strip and the slot lookup. It holds one entry per day, matched by
        // day-of-month, and its contents are replaced by whichever loader writes last.
        val trialScheduleList = remember { mutableStateListOf<TrialScheduleResponse>() }
        // Coroutines started from the click handlers are cancelled when this composable leaves
        // composition, including a booking still in flight.
        val scope = rememberCoroutineScope()
        // 1 shows the session details sheet, 2 the slot selection sheet
        val sheetType = remember { mutableStateOf(0) }
        val addressModel = remember { mutableStateOf(WalkAddressModel()) }
        // The sheet opens fully or not at all: the half-expanded state is skipped and any move
        // into it is refused. Show and hide use a 400 ms eased animation.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
            confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
            skipHalfExpanded = true
        )
        // Holds the day-of-month of the chosen entry in trialScheduleList, not a full date. While
        // it is null the slot section and the Confirm button are hidden.
        val selectedDate = remember { mutableStateOf<Int?>(null) }
        val selectedTime = remember { mutableStateOf<String?>(null) }
        // Epoch-millisecond start of the chosen slot. It highlights the chip and is also the time
        // sent with the booking. It is cleared on date change so a slot from another day cannot be
        // booked.
        val scheduleDate = remember { mutableStateOf<Long?>(null) }
        // Both values come from the first pet of the seed session only. An empty image URL makes
        // the avatars fall back to the default pet picture, and an empty name renders blank.
        val petImage = subsPlans?.seedSession?.pets?.firstOrNull()?.profilePicUrl ?: ""
        val petName = subsPlans?.seedSession?.pets?.firstOrNull()?.name ?: ""
        val availableSchedule = remember { mutableStateListOf<TrialScheduleResponse>() }

        // Keyed on the LiveData object, so the observer is registered once, re-registered if the
        // view model exposes a different instance, and removed when the composable leaves
        // composition. Any emission marks the result OK, whatever its value. Because the observer
        // is bound to the activity lifecycle, it only fires while the activity is started.
        DisposableEffect(viewModel.scheduledGrooming) {
            val scheduleObserver = Observer<Any?> {
                setResult(RESULT_OK)
            }
            viewModel.scheduledGrooming.observe(this@GroomingSessionsActivity, scheduleObserver)
            onDispose {
                viewModel.scheduledGrooming.removeObserver(scheduleObserver)
            }
        }
        // Accepts only a List. Any other value, including null, returns early and leaves the
        // current slots untouched. Elements that are not TrialScheduleResponse are dropped, and
        // the rest replace the current contents of trialScheduleList. LiveData hands its latest
        // value to a new observer, so a list the view model already holds arrives as soon as the
        // activity is started.
        DisposableEffect(viewModel.subscriptionPlan) {
            val slotObserver = Observer<Any?> { response ->
                val schedule = (response as? List<*>)?.filterIsInstance<TrialScheduleResponse>()
                    ?: return@Observer
                availableSchedule.clear()
                availableSchedule.addAll(schedule)
                trialScheduleList.clear()
                trialScheduleList.addAll(schedule)
                // Selects the first day so the slot section shows at once. An empty list sets null
                // and hides that section.
                selectedDate.value = trialScheduleList.firstOrNull()?.date
            }
            viewModel.subscriptionPlan.observe(this@GroomingSessionsActivity, slotObserver)
            onDispose {
                viewModel.subscriptionPlan.removeObserver(slotObserver)
            }
        }

        // builds the slots of the next seven days: the groomer's free slots of each day
        LaunchedEffect(Unit) {
            // Starts from an empty list. Days are appended one at a time, so the date strip grows
            // as each day's lookup returns.
            trialScheduleList.clear()
            val calendarStartDate = Calendar.getInstance()
            // "d" formats the day of month without padding, for example "7", and toInt turns it
            // into the key that selectedDate holds. The month and weekday names shown in the strip
            // use the default locale.
            val dateFormat: DateFormat = SimpleDateFormat("d", Locale.getDefault())
            val monthFormat: DateFormat = SimpleDateFormat("MMMM", Locale.getDefault())
            val dayOfWeekFormat: DateFormat = SimpleDateFormat("EEEE", Locale.getDefault())
            // Begins with tomorrow, so the strip covers the seven days after today and today is
            // never offered.
            calendarStartDate.add(Calendar.DAY_OF_YEAR, 1)
            // Seven consecutive days never repeat a day-of-month, because every month has at least
            // 28 days. For example, 29, 30, 31, 1, 2, 3, 4 spans a month end with no repeat. This
            // is what lets the strip and the slot lookup use the day number alone as a key.
            for (i in 0 until 7) {
                val date = dateFormat.format(calendarStartDate.time)
                val dateInt = date.toInt()
                val month =
                    monthFormat.format(calendarStartDate.time)
                val day =
                    dayOfWeekFormat.format(calendarStartDate.time)
                // Zeroed after the date, month and weekday are formatted, which is harmless
                // because those do not depend on the time. The slots are asked for from midnight,
                // and later add calls keep it.
                calendarStartDate[Calendar.HOUR_OF_DAY] = 0
                calendarStartDate[Calendar.MINUTE] = 0
                calendarStartDate[Calendar.SECOND] = 0
                calendarStartDate[Calendar.MILLISECOND] = 0
                // Collects that day's slot start times in epoch milliseconds.
                val activeSlots = arrayListOf<Long>()
                // The groomer is the subscription's partner; a failed lookup leaves the day empty.
                val query = JsonObject().apply { addProperty("date", calendarStartDate.timeInMillis) }
                // Each day's lookup completes before the next one starts, so the week is fetched
                // in order. The chained data fields yield an empty list when any level of the
                // response is null.
                activeSlots.addAll(walkViewModel.selfWalkRepository.selfWalkDataSource
                    .getWalkerSlotsPerDate(query, currentSeedSession?.partner ?: "").data?.data?.data.orEmpty())
                // One entry per day, carrying the day-of-month key, the month name and the weekday
                // name for the strip, plus that day's slots.
                trialScheduleList.add(
                    TrialScheduleResponse(
                        date = dateInt,
                        month = month,
                        day = day,
                        availableSlotsPerDay = activeSlots
                    )
                )

                calendarStartDate.add(Calendar.DAY_OF_YEAR, 1)
            }
            // Selects the first day once all seven days are built, so the slot section appears.
            // The subscriptionPlan observer does the same when it replaces the list.
            selectedDate.value = trialScheduleList.firstOrNull()?.date
        }

        // The sheet content is chosen from sheetType on each recomposition. Its initial value 0
        // renders an empty sheet; every show call here first sets the type to 1 or 2.
        ModalBottomSheetLayout(
            sheetContent = {
                when (sheetType.value) {
                    1 -> {
                        Column(
                            modifier = Modifier
                                .background(MaterialTheme.colorScheme.background)
                                .verticalScroll(rememberScrollState())
                        ) {
                            Text(
                                text = "Session details",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 15.dp),
                                color = MaterialTheme.colorScheme.onBackground,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.W700,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Center
                            )
                            Divider()
                            Spacer(modifier = Modifier.size(8.dp))
                            Row(
                                modifier = Modifier.padding(16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Uses the app's default pet image when the seed session gives no
                                // picture URL.
                                AsyncImage(
                                    model = if (petImage.isEmpty()) AppUtils.getDefaultPetImage() else petImage,
                                    contentDescription = "Pet Image",
                                    modifier = Modifier
                                        .size(45.dp)
                                        .clip(CircleShape)
                                )
                                Text(
                                    text = petName,
                                    modifier = Modifier.padding(start = 10.dp),
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.W600,
                                    fontFamily = AppFontFamily
                                )
                            }
                            SectionTitle("SERVICES INCLUDED", Modifier.padding(horizontal = 16.dp))
                            Spacer(modifier = Modifier.size(14.dp))
                            // Shows one line per product in the seed session. A missing title
                            // shows as an empty line, and a missing product list shows nothing.
                            subsPlans?.seedSession?.products?.forEach { products ->
                                androidx.compose.material3.Text(
                                    text = products.product.title ?: "",
                                    modifier = Modifier.padding(start = 16.dp),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.W400,
                                    fontFamily = AppFontFamily,
                                    lineHeight = 24.sp
                                )
                            }
                            Spacer(modifier = Modifier.size(14.dp))
                            // Hides the sheet, switches it to the slot view, then shows it again,
                            // so the content swap happens while the sheet is off screen. hide and
                            // show suspend until their animations end, which keeps the three steps
                            // in order inside one coroutine.
                            PrimaryButton(
                                text = "Schedule now",
                                onClick = {
                                    scope.launch {
                                        sheetState.hide()
                                        sheetType.value = 2
                                        sheetState.show()
                                    }
                                },
                                textModifier = Modifier.padding(vertical = 14.dp),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, top = 30.dp, end = 16.dp),
                                backgroundColor = ButtonBackgroundColor,
                                cornerRadius = 12,
                                fontSize = 15
                            )
                            // Opens the support chat with this activity as context. The same
                            // action backs the info icon in the top bar.
                            Text(
                                text = "Need help ? Chat with us",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { OpenSupportChatAction(this@GroomingSessionsActivity)() }
                                    .padding(top = 10.dp, bottom = 20.dp),
                                color = MaterialTheme.colorScheme.onBackground,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                    2 -> {
                        Column(
                            modifier = Modifier
                                .background(MaterialTheme.colorScheme.background)
                                .verticalScroll(rememberScrollState())
                        ) {
                            Text(
                                text = "Select Slot",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 15.dp),
                                color = MaterialTheme.colorScheme.onBackground,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.W700,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Center
                            )
                            Divider()
                            Spacer(modifier = Modifier.size(8.dp))
                            Spacer(modifier = Modifier.size(8.dp))
                            Text(
                                text = "What day should the groomer arrive?",
                                modifier = Modifier
                                    .padding(top = 15.dp)
                                    .padding(horizontal = 30.dp),
                                color = MaterialTheme.colorScheme.onBackground,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.W700,
                                fontFamily = AppFontFamily
                            )
                            Text(
                                text = "Select a date for the grooming session",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 6.dp)
                                    .padding(horizontal = 30.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 15.sp,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Start
                            )
                            Spacer(modifier = Modifier.size(8.dp))
                            LazyRow(
                                modifier = Modifier,
                                contentPadding = PaddingValues(horizontal = 20.dp)
                            ) {
                                // Each day becomes a tappable column of weekday, day number and
                                // month. The selected day is the one whose number is bold.
                                items(trialScheduleList) { schedule ->
                                    Column(
                                        modifier = Modifier
                                            .padding(horizontal = 4.dp)
                                            .clickable {
                                                // Changing the day clears the slot choice, so
                                                // Confirm cannot book a slot picked under the
                                                // previous day.
                                                selectedDate.value = schedule.date
                                                selectedTime.value = null
                                                scheduleDate.value = null
                                            }
                                            .padding(8.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        Text(
                                            text = schedule.day,
                                            fontSize = 13.sp,
                                            fontFamily = AppFontFamily
                                        )
                                        Text(
                                            text = schedule.date.toString(),
                                            fontSize = 17.sp,
                                            fontWeight = if (selectedDate.value == schedule.date) FontWeight.W700 else FontWeight.W400,
                                            fontFamily = AppFontFamily
                                        )
                                        Text(
                                            text = schedule.month,
                                            fontSize = 13.sp,
                                            fontFamily = AppFontFamily
                                        )
                                    }
                                }
                            }
                            Spacer(modifier = Modifier.size(8.dp))
                            Text(
                                text = "Select time slot",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 15.dp)
                                    .padding(horizontal = 30.dp),
                                color = MaterialTheme.colorScheme.onBackground,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Start
                            )
                            Text(
                                text = "Choose a time that works best for you",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 4.dp, bottom = 8.dp)
                                    .padding(horizontal = 30.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 15.sp,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Start
                            )
                            // Recomputed on every recomposition from the selected day's entry. If
                            // no entry matches, both groups stay empty and each shows the
                            // empty-slots message.
                            if (selectedDate.value != null) {
                                val morningSlots = ArrayList<Long>()
                                val eveningSlots = ArrayList<Long>()
                                val zoneId = ZoneId.systemDefault()
                                // Each slot is read in the device's time zone. Because isBefore is
                                // strict, a slot at 11:59 local time goes to Morning and one at
                                // exactly 12:00 goes to Evening.
                                trialScheduleList.find { it.date == selectedDate.value }?.availableSlotsPerDay?.forEach { slot ->
                                    if (LocalDateTime.ofInstant(Instant.ofEpochMilli(slot), zoneId).toLocalTime()
                                            .isBefore(LocalTime.NOON)
                                    ) {
                                        morningSlots.add(slot)
                                    } else {
                                        eveningSlots.add(slot)
                                    }
                                }
                                // Runs for i = 1 and i = 2 only. The first pass renders the
                                // morning group and the second the evening group, each under its
                                // own heading.
                                for (i in 1 until 3) {
                                    val slotTitle = if (i == 1) "Morning" else "Evening"
                                    Text(
                                        text = slotTitle,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 12.dp, bottom = 8.dp)
                                            .padding(horizontal = 30.dp),
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        fontSize = 15.sp,
                                        fontFamily = AppFontFamily,
                                        textAlign = TextAlign.Start
                                    )
                                    val slots = if (i == 1) morningSlots else eveningSlots
                                    if (slots.isNotEmpty()) {
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 16.dp)
                                        ) {
                                            // Lays the chips out three per row. Seven slots give
                                            // rows of 3, 3 and 1, and the last row then gets two
                                            // trailing spacers.
                                            for (rowSlots in slots.chunked(3)) {
                                                Row(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    horizontalArrangement = Arrangement.SpaceBetween
                                                ) {
                                                    for (slot in rowSlots) {
                                                        // Equal weight gives every chip a third of the row
                                                        // width, however many chips the row holds.
                                                        Box(modifier = Modifier.weight(1f)) {
                                                            // A chip shows as selected only on an exact
                                                            // millisecond match with scheduleDate. Tapping a
                                                            // chip only records the slot; nothing is booked yet.
                                                            TimeSlotChip(
                                                                time = slot,
                                                                isSelected = scheduleDate.value == slot,
                                                                isEnabled = true,
                                                                onClick = {
                                                                    scheduleDate.value = slot
                                                                }
                                                            )
                                                        }
                                                    }
                                                    // keeps the columns aligned in an incomplete row
                                                    for (j in 0 until 3 - rowSlots.size) {
                                                        Spacer(modifier = Modifier.weight(1f))
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        Text(
                                            text = "No slots available",
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 30.dp),
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                            fontSize = 13.sp,
                                            fontStyle = FontStyle.Italic,
                                            fontFamily = AppFontFamily,
                                            textAlign = TextAlign.Start
                                        )
                                    }
                                }
                                // Does nothing until a slot is chosen. When one is, the session
                                // is booked; once booked, the sheet is hidden and then the
                                // confirmation view replaces the screen.
                                PrimaryButton(
                                    text = "Confirm",
                                    onClick = {
                                        val slot = scheduleDate.value
                                        if (slot != null) {
                                            // Sends the subscription id from the plans together
                                            // with the chosen epoch-millisecond start. The call
                                            // runs in the composition's coroutine scope, so it
                                            // ends if the screen leaves composition.
                                            scope.launch {
                                                val booked = viewModel.groomingRepository.groomingDataSource
                                                    .bookSubscriptionSession(subsPlans?.session?.subscriptionId, slot)
                                                // On any non-success result the toast shows the
                                                // response message. The sheet stays open with the
                                                // slot still selected, so the user can try again.
                                                if (booked.type != NetworkResponse.ResponseType.SUCCESS) {
                                                    Toast.makeText(this@GroomingSessionsActivity, booked.message, Toast.LENGTH_SHORT).show()
                                                    return@launch
                                                }
                                                // The result is set to OK before the UI changes, so
                                                // a caller sees success whether the user then leaves
                                                // by back or by Continue.
                                                setResult(RESULT_OK)
                                                sheetState.hide()
                                                showSession.value = true
                                            }
                                        }
                                    },
                                    textModifier = Modifier.padding(vertical = 14.dp),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
                                    backgroundColor = ButtonBackgroundColor,
                                    cornerRadius = 12,
                                    fontSize = 16
                                )
                            }
                        }
                    }

                    else -> {}
                }
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            sheetBackgroundColor = Color.White
        ) {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxSize()
            ) {
                // The confirmation view replaces the top bar and the list entirely. Its weighted
                // column pushes the Continue button to the bottom of the screen.
                if (showSession.value) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.plan_confirmation_tick_icon),
                            contentDescription = "",
                            modifier = Modifier.size(90.dp)
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = "Session Scheduled",
                            color = TitleTextColor,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = AppFontFamily,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            text = "Your session is successfully scheduled. We\u2019ll notify you shortly with the details of your assigned groomer.",
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = AppFontFamily,
                            textAlign = TextAlign.Center
                        )
                    }
                    // Finishes the activity; the booking has already set the result.
                    PrimaryButton(
                        text = "Continue",
                        onClick = { finish() },
                        textModifier = Modifier.padding(vertical = 14.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        backgroundColor = ButtonBackgroundColor,
                        cornerRadius = 12,
                        fontSize = 16
                    )
                } else {
                    // The back arrow finishes the activity directly. The result stays whatever an
                    // earlier booking or scheduledGrooming emission set, if anything.
                    TopAppBar(
                        title = {
                            Text(text = "Grooming Sessions", fontFamily = AppFontFamily)
                        },
                        navigationIcon = {
                            IconButton(onClick = { finish() }) {
                                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back")
                            }
                        },
                        actions = {
                            IconButton(onClick = { OpenSupportChatAction(this@GroomingSessionsActivity)() }) {
                                Icon(imageVector = Icons.Filled.Info, contentDescription = "Help")
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.background
                        )
                    )
                    Divider(modifier = Modifier.height(0.5.dp))
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(horizontal = 6.dp)
                    ) {
                        // The list holds a single row for the subscription's pet. Tapping it opens
                        // the details sheet.
                        item {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Sets the sheet type before showing, so the sheet opens
                                        // straight into the details view.
                                        scope.launch {
                                            sheetType.value = 1
                                            sheetState.show()
                                        }
                                    }
                                    .padding(16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                AsyncImage(
                                    model = if (petImage.isEmpty()) AppUtils.getDefaultPetImage() else petImage,
                                    contentDescription = "Pet Image",
                                    modifier = Modifier
                                        .size(45.dp)
                                        .clip(CircleShape)
                                )
                                Column(modifier = Modifier.padding(start = 10.dp)) {
                                    Text(
                                        text = petName,
                                        fontSize = 17.sp,
                                        fontWeight = FontWeight.W600,
                                        fontFamily = AppFontFamily
                                    )
                                    // Shows the count computed at the top of the composable from
                                    // the plans remembered at first composition.
                                    Text(
                                        text = "$noOfRemainingSessions sessions remaining",
                                        fontSize = 15.sp,
                                        fontFamily = AppFontFamily
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // On the confirmation view, back returns to the session list instead of closing the
        // activity; anywhere else it finishes the activity. A booking already made stays recorded
        // in the result either way.
        BackHandler {
            if (showSession.value) {
                showSession.value = false
            } else {
                this@GroomingSessionsActivity.finish()
            }
        }
    }

    /**
     * NO_VALUE is the shared zero fallback for the absent seed-session counts and status used in
     * the remaining-sessions calculation.
     */
    companion object {
        const val NO_VALUE = 0
    }

}
