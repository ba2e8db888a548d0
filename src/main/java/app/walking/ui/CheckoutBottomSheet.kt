/*
 * Renders the body of a modal checkout bottom sheet and picks one of four screens from the stepKey
 * string: a discount list, a failed-transaction notice with retry and chat actions, a subscription
 * discount list, or a trial booking wizard. The wizard's page comes from stepIndex. Page 1 chooses
 * walker, date and morning and evening slots, page 2 chooses pets, and page 3 hides the sheet. All
 * state lives in MutableState and Ref.ObjectRef holders that the caller supplies and that are
 * passed on to the click handler and list builder objects. When a handler writes a holder such as
 * stepKey or stepIndex, the composable that reads it recomposes into the next screen. The instance
 * itself is a Function3 of ColumnScope, Composer and Int, and invoke hands each call to the stored
 * content lambda.
 */
package app.walking.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.PrimaryButton
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.dogWalking.WalkAddressModel
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import com.torvavik.screens.dogWalking.db.WalkerProfile
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import components.PetCard
import components.TimeSlotChip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.model.AppliedDiscountModel
import shop.model.ShopDiscountModel
import shop.model.ShopProductsModel
import theme.AppColors
import app.design.fonts.AppFonts
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import kotlin.jvm.internal.Ref

/**
 * Owns none of the checkout state. Each field is a holder shared with the caller and with the
 * handler objects built in renderStep, so every screen and handler sees the same values. The
 * Ref.ObjectRef fields are read through element each time a screen renders.
 */
internal class CheckoutBottomSheet(
    private val coroutineScope: CoroutineScope,
    private val stepKey: MutableState<String>,
    private val activity: WalkingCheckoutActivity,
    private val actionHandler: ModalBottomSheetState,
    private val discountCode: MutableState<String>,
    private val errorMessage: MutableState<String>,
    private val availableSlots: MutableState<List<ShopDiscountModel>>,
    private val bookingType: MutableState<ShopProductsModel>,
    private val pricing: MutableState<AppliedDiscountModel>,
    private val walkType: MutableState<String>,
    private val stepIndex: MutableState<Int>,
    private val trialSchedules: Ref.ObjectRef<SnapshotStateList<TrialScheduleResponse>>,
    private val walkerProfile: MutableState<WalkerProfile>,
    private val selectedDate: MutableState<Int?>,
    private val morningSlot: MutableState<Long?>,
    private val eveningSlot: MutableState<Long?>,
    private val highlighted: MutableState<Boolean?>,
    private val promoCode: MutableState<String>,
    private val errorState: MutableState<String>,
    private val isSlotConfirmed: MutableState<Boolean>,
    private val pets: Ref.ObjectRef<List<NewPetModel>?>,
    private val selectedPet: Ref.ObjectRef<SnapshotStateList<NewPetModel>>,
    private val activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val submitting: MutableState<Boolean>,
    private val walkAddress: MutableState<WalkAddressModel?>,
    private val selectedTime: MutableState<Long?>,
    private val supportLink: MutableState<String>,
    private val retryLabel: MutableState<String>,
    private val isBusy: MutableState<Boolean>,
    private val isChatOpen: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    // Created once per instance. The lambda runs renderStep on whatever ColumnScope it receives,
    // and invoke forwards the scope, composer and flags to it, so the object can be passed
    // wherever ColumnScope sheet content is expected.
    private val content: @Composable ColumnScope.() -> Unit = { renderStep() }

    // Reads stepKey and, inside the trial branch, stepIndex, which makes those two states the
    // switches between screens. Most other holders are not read here and are only passed to the
    // handler objects that need them.
    @Composable
    fun ColumnScope.renderStep() {
        // Keys must match exactly, including the SubscroptionDiscount spelling, or the sheet
        // renders nothing for that key.
        when (stepKey.value) {
            "Discount" -> {
                // LazyColumn takes its items as a LazyListScope builder, and the
                // CheckoutBottomSheet_Discount instance fills that role. It receives the discount
                // code, error, slot list, booking type and pricing states together with the
                // activity, scope and sheet state.
                LazyColumn(
                    modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                    content = CheckoutBottomSheet_Discount(
                        activity,
                        coroutineScope,
                        actionHandler,
                        discountCode,
                        errorMessage,
                        availableSlots,
                        bookingType,
                        pricing,
                    ),
                )
            }
            "Failure" -> {
                // Failure screen, laid out top to bottom: a heading row with icon and message, the
                // retry button, the chat link, and a spacer sized to the navigation bar.
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 28.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(R.drawable.exclamation_icon),
                            contentDescription = "Error icon",
                            modifier = Modifier.size(30.dp),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // weight(1f) gives the message the width left after the 30dp icon and the
                        // 8dp gap, so a long message wraps instead of widening the row.
                        Text(
                            text = "Transaction failed",
                            modifier = Modifier.weight(1f),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFonts.sansFamily,
                        )
                    }
                    // The retry handler gets the current booking selections (pets, slots, selected
                    // time, address, walk type, walker, pricing), the step holders, the activity
                    // result launcher and the sheet state. This branch reads none of them itself,
                    // so anything the retry depends on has to be kept in these holders.
                    PrimaryButton(
                        text = "Try again",
                        onClick = CheckoutBottomSheet_Failure1(
                            activity,
                            activityLauncher,
                            coroutineScope,
                            selectedPet,
                            submitting,
                            bookingType,
                            walkType,
                            walkAddress,
                            morningSlot,
                            eveningSlot,
                            stepKey,
                            isSlotConfirmed,
                            stepIndex,
                            actionHandler,
                            selectedTime,
                            pricing,
                            supportLink,
                            retryLabel,
                            walkerProfile,
                            highlighted,
                            isBusy,
                            isChatOpen,
                        ),
                        textModifier = Modifier.padding(vertical = 14.dp),
                        modifier = Modifier.fillMaxWidth(),
                        backgroundColor = AppColors.primary,
                        cornerRadius = 12,
                        fontSize = 16,
                        elevation = 0,
                    )
                    // Modifier order shapes the tap target. The outer 10dp padding lies outside
                    // the touch area, clip rounds the ripple to 12dp corners, and the inner 10dp
                    // padding sits inside the clickable region, so the text has 10dp of tappable
                    // space above and below.
                    Text(
                        text = "Need help ? Chat with us",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .clickable(
                                onClick = CheckoutBottomSheet_ChatSupport(activity, coroutineScope, isChatOpen, actionHandler),
                            )
                            .padding(vertical = 10.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.sansFamily,
                        textAlign = TextAlign.Center,
                    )
                    // Reserves the height of the system navigation bar so the chat link is not
                    // drawn under it.
                    Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
                }
            }
            "SubscroptionDiscount" -> {
                // Uses the same builder pattern as the discount list, with 30dp of extra side
                // padding. Its handler object gets only the activity, walk type, scope, booking
                // type and sheet state.
                LazyColumn(
                    modifier = Modifier
                        .padding(top = 20.dp, bottom = 20.dp)
                        .padding(horizontal = 30.dp),
                    content = CheckoutBottomSheet_SubscriptionDiscount(
                        activity,
                        walkType,
                        coroutineScope,
                        bookingType,
                        actionHandler,
                    ),
                )
            }
            "TrialBooking" -> {
                // Only pages 1, 2 and 3 are handled, so any other stepIndex value leaves the sheet
                // empty.
                when (stepIndex.value) {
                    1 -> {
                        // background is applied before verticalScroll, so it fills the visible
                        // viewport while the content scrolls inside it.
                        Column(
                            modifier = Modifier
                                .background(MaterialTheme.colorScheme.surface)
                                .verticalScroll(rememberScrollState()),
                        ) {
                            Text(
                                text = "Select Slot",
                                modifier = Modifier.fillMaxWidth().padding(vertical = 15.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = AppFonts.sansFamily,
                                textAlign = TextAlign.Center,
                            )
                            Divider()
                            Spacer(modifier = Modifier.size(8.dp))
                            // The walker picker appears only for bookings whose type is not
                            // DOG_WALKING_TRIAL and only when the walker profile has a non-empty
                            // id. Otherwise the page opens directly with the date question.
                            if (bookingType.value?.type != "DOG_WALKING_TRIAL" &&
                                walkerProfile.value.id.length > 0
                            ) {
                                Text(
                                    text = "Select dog walker",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 15.dp, bottom = 15.dp)
                                        .padding(horizontal = 30.dp),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = AppFonts.sansFamily,
                                    textAlign = TextAlign.Start,
                                )
                                Row(
                                    modifier = Modifier.padding(horizontal = 30.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // A tap on the generic walker tile passes the selected date,
                                    // both slot states, the walk type and the walker profile to
                                    // the CheckoutBottomSheet_BestWalker object.
                                    Column(
                                        modifier = Modifier.clickable(
                                            onClick = CheckoutBottomSheet_BestWalker(
                                                activity,
                                                selectedDate,
                                                morningSlot,
                                                eveningSlot,
                                                walkType,
                                                walkerProfile,
                                            ),
                                        ),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                        // The two tiles use opposite border rules. When
                                        // highlighted is true, this tile gets a light grey border
                                        // and the trial walker tile gets the highlight colour.
                                        // When it is false or null, the colours swap. Exactly one
                                        // tile is therefore outlined in the highlight colour at
                                        // any time.
                                        AsyncImage(
                                            model = R.drawable.dummy_profile,
                                            contentDescription = "default pref walker",
                                            modifier = Modifier
                                                .size(80.dp)
                                                .border(
                                                    BorderStroke(
                                                        1.dp,
                                                        if (highlighted.value == true) Color.LightGray else AppColors.highlight,
                                                    ),
                                                    RoundedCornerShape(12.dp),
                                                )
                                                .clip(RoundedCornerShape(12.dp)),
                                            contentScale = ContentScale.Crop,
                                        )
                                        Text(
                                            text = "Best available dog walker",
                                            modifier = Modifier.width(80.dp).padding(top = 4.dp),
                                            color = MaterialTheme.colorScheme.onSurface,
                                            fontSize = 13.sp,
                                            fontFamily = AppFonts.sansFamily,
                                            textAlign = TextAlign.Center,
                                        )
                                    }
                                    // The trial walker tile receives the same states as the
                                    // generic tile, in a different parameter order, and builds its
                                    // handler from CheckoutBottomSheet_TrialWalker.
                                    Column(
                                        modifier = Modifier
                                            .padding(start = 16.dp)
                                            .clickable(
                                                onClick = CheckoutBottomSheet_TrialWalker(
                                                    activity,
                                                    selectedDate,
                                                    morningSlot,
                                                    eveningSlot,
                                                    walkerProfile,
                                                    walkType,
                                                ),
                                            ),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                        // The Box layers the banner text over the photo. The photo
                                        // is aligned TopCenter and the banner BottomCenter, and
                                        // both stay inside the 80dp square clipped to 12dp
                                        // corners.
                                        Box(
                                            modifier = Modifier
                                                .size(80.dp)
                                                .border(
                                                    BorderStroke(
                                                        1.dp,
                                                        if (highlighted.value == true) AppColors.highlight else Color.LightGray,
                                                    ),
                                                    RoundedCornerShape(12.dp),
                                                )
                                                .clip(RoundedCornerShape(12.dp)),
                                        ) {
                                            // An empty photo URL falls back to the placeholder picture
                                            val photo: Any? = walkerProfile.value?.photoUrl?.let { url ->
                                                if (url.length == 0) R.drawable.dummy_profile else url
                                            }
                                            // The model is the placeholder drawable when photoUrl
                                            // is empty, the URL itself when it has text, and null
                                            // when photoUrl is null.
                                            AsyncImage(
                                                model = photo,
                                                contentDescription = "default pref walker",
                                                modifier = Modifier
                                                    .align(Alignment.TopCenter)
                                                    .size(80.dp)
                                                    .clip(RoundedCornerShape(12.dp)),
                                                contentScale = ContentScale.Crop,
                                            )
                                            Text(
                                                text = "Same walker as trial",
                                                modifier = Modifier
                                                    .align(Alignment.BottomCenter)
                                                    .width(80.dp)
                                                    .background(AppColors.highlight)
                                                    .padding(horizontal = 10.dp),
                                                color = Color.White,
                                                fontSize = 9.sp,
                                                fontWeight = FontWeight.Medium,
                                                fontFamily = AppFonts.sansFamily,
                                                textAlign = TextAlign.Center,
                                            )
                                        }
                                        // A null walker name falls back to the fixed label, so the
                                        // caption under the tile is never blank because of null.
                                        val name = walkerProfile.value?.name ?: "Pawtrail walker"
                                        Text(
                                            text = name,
                                            modifier = Modifier.width(80.dp).padding(top = 4.dp),
                                            color = MaterialTheme.colorScheme.onSurface,
                                            fontSize = 13.sp,
                                            fontFamily = AppFonts.sansFamily,
                                            textAlign = TextAlign.Center,
                                        )
                                    }
                                }
                            }
                            // This heading and the one after it appear for every booking type,
                            // whether or not the walker picker is shown.
                            Text(
                                text = "What day should the walker first arrive?",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 15.dp)
                                    .padding(horizontal = 30.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFonts.sansFamily,
                                textAlign = TextAlign.Start,
                            )
                            Text(
                                text = "Select a date for the first walk",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 4.dp)
                                    .padding(horizontal = 30.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 15.sp,
                                fontFamily = AppFonts.sansFamily,
                                textAlign = TextAlign.Start,
                            )
                            Spacer(modifier = Modifier.size(12.dp))
                            // Like the discount list, the date row is filled by a builder object.
                            // It receives the trial schedules, the selected date and slot states,
                            // the promo code, booking type, highlight flag, walker profile and
                            // walk type.
                            LazyRow(
                                contentPadding = PaddingValues(horizontal = 20.dp),
                                content = CheckoutBottomSheet_Dates(
                                    trialSchedules,
                                    selectedDate,
                                    activity,
                                    promoCode,
                                    morningSlot,
                                    eveningSlot,
                                    bookingType,
                                    highlighted,
                                    walkerProfile,
                                    walkType,
                                ),
                            )
                            Text(
                                text = "Select time slot",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 15.dp)
                                    .padding(horizontal = 30.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFonts.sansFamily,
                                textAlign = TextAlign.Start,
                            )
                            Text(
                                text = "Choose a time that works best for you",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 4.dp, bottom = 8.dp)
                                    .padding(horizontal = 30.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 15.sp,
                                fontFamily = AppFonts.sansFamily,
                                textAlign = TextAlign.Start,
                            )
                            // The slot sections and the errorState update appear only after a date
                            // has been chosen. Before that, neither Morning nor Evening is drawn
                            // and errorState keeps whatever value it had.
                            if (selectedDate.value != null) {
                                // Both lists are rebuilt from trialSchedules on every
                                // recomposition of this branch. They are plain lists, not state,
                                // so they follow the current schedule data without being stored
                                // anywhere.
                                val morningSlots = ArrayList<Long>()
                                val eveningSlots = ArrayList<Long>()
                                // The device time zone decides which side of noon a slot falls on,
                                // so the same instant can be a morning slot on one device and an
                                // evening slot on another.
                                val zone = ZoneId.systemDefault()
                                // The first schedule whose date equals the selected Int is used,
                                // and any later duplicates are ignored. If nothing matches, or the
                                // match has null availableSlotsPerDay, both lists stay empty.
                                val schedule = trialSchedules.element.firstOrNull { it.date == selectedDate.value }
                                if (schedule != null) {
                                    val slots = schedule.availableSlotsPerDay
                                    if (slots != null) {
                                        // Slots before noon are morning slots, the rest evening slots
                                        for (slot in slots) {
                                            // Each slot value is treated as epoch milliseconds.
                                            val time = slot.toLong()
                                            // For example, a slot at 09:30 local time is before
                                            // noon and goes to morning. A slot at exactly 12:00 is
                                            // not before NOON and goes to evening, as does 17:15.
                                            // Each list keeps the order in which the slots
                                            // arrived.
                                            if (LocalDateTime.ofInstant(Instant.ofEpochMilli(time), zone)
                                                    .toLocalTime().isBefore(LocalTime.NOON)
                                            ) {
                                                morningSlots.add(time)
                                                continue
                                            }
                                            eveningSlots.add(time)
                                        }
                                    }
                                }
                                // cityName is null when the activity has no current walk address
                                // or that address has no city. It is captured here for the
                                // analytics effect below.
                                val cityName = activity.currentWalkAddress?.city?.name
                                // The event is sent once for each selected date and slot count,
                                // not on every recomposition. The count is the morning and
                                // evening slots together, for example 4 + 3 = 7.
                                val slotCount = eveningSlots.size + morningSlots.size
                                LaunchedEffect(selectedDate.value, slotCount) {
                                    // The event also records the activity's checkoutSource(), so
                                    // the same count can be told apart by entry point.
                                    activity.analyticsTracker.logEvent(
                                        eventName = "SlotsAvailable",
                                        count = slotCount,
                                        city = cityName,
                                        source = activity.checkoutSource(),
                                    )
                                }
                                // errorState is rewritten on each recomposition of this branch,
                                // based on booking type, walk type and how many slots exist. The
                                // Confirm handler below receives this holder, so the text set here
                                // is what it has available.
                                if (bookingType.value?.type != "DOG_WALKING_TRIAL" &&
                                    !walkType.value.contains("ONE-WALK")
                                ) {
                                    // For a non-trial multi-walk booking, the message asks for
                                    // both slots when morning and evening each have at least one
                                    // slot. With 3 morning and 0 evening slots, it suggests
                                    // another date or walker instead.
                                    errorState.value =
                                        if (!morningSlots.isEmpty() && !eveningSlots.isEmpty()) {
                                            "Please select a morning and evening slot"
                                        } else {
                                            "Try selecting a different date or walker"
                                        }
                                } else if (bookingType.value.type != "DOG_WALKING_TRIAL" &&
                                    walkType.value.contains("ONE-WALK")
                                ) {
                                    // For a non-trial ONE-WALK booking, a single slot in either
                                    // list is enough to ask the user to pick one. Only when both
                                    // lists are empty does it suggest another date or walker.
                                    errorState.value =
                                        if (morningSlots.isEmpty() && eveningSlots.isEmpty()) {
                                            "Try selecting a different date or walker"
                                        } else {
                                            "Select a time-slot"
                                        }
                                } else if (bookingType.value.type == "DOG_WALKING_TRIAL") {
                                    // Trial bookings always get the plain pick-a-slot message,
                                    // even when both lists are empty.
                                    errorState.value = "Select a time-slot"
                                }
                                // The loop runs twice. Pass 1 draws the Morning label and rows,
                                // and pass 2 draws the Evening label and rows.
                                for (slotGroup in 1 until 3) {
                                    val label = if (slotGroup == 1) "Morning" else "Evening"
                                    Text(
                                        text = label,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 12.dp, bottom = 8.dp)
                                            .padding(horizontal = 30.dp),
                                        color = MaterialTheme.colorScheme.onSurface,
                                        fontSize = 15.sp,
                                        fontFamily = AppFonts.sansFamily,
                                        textAlign = TextAlign.Start,
                                    )
                                    // Slots are laid out three to a row. For example, 7 morning
                                    // slots become rows of 3, 3 and 1. Both lists are chunked on
                                    // each pass, though each pass uses only one of them.
                                    val morningRows: List<List<Long>> =
                                        if (!morningSlots.isEmpty()) morningSlots.chunked(3) else emptyList()
                                    val eveningRows: List<List<Long>> =
                                        if (!eveningSlots.isEmpty()) eveningSlots.chunked(3) else emptyList()
                                    Column(modifier = Modifier.padding(start = 20.dp, end = 14.dp)) {
                                        if (slotGroup == 1) {
                                            if (!morningRows.isEmpty()) {
                                                for (row in morningRows) {
                                                    // spacedBy(8.dp) puts the gaps between cells, and
                                                    // the weights share out the remaining width.
                                                    Row(
                                                        modifier = Modifier.fillMaxWidth(),
                                                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                                                        verticalAlignment = Alignment.Top,
                                                    ) {
                                                        for (time in row) {
                                                            // Each chip box takes weight 1, so a full row splits
                                                            // into three equal cells.
                                                            Box(modifier = Modifier.weight(1f)) {
                                                                // A chip shows as selected when its millis equal
                                                                // morningSlot. Its handler gets this chip's time
                                                                // together with both slot states, booking type and
                                                                // walk type, so it can see the evening choice when
                                                                // the morning one is made.
                                                                TimeSlotChip(
                                                                    timeMillis = time,
                                                                    isSelected = morningSlot.value == time,
                                                                    onClick = CheckoutBottomSheet_MorningSlot(
                                                                        activity,
                                                                        time,
                                                                        morningSlot,
                                                                        bookingType,
                                                                        walkType,
                                                                        eveningSlot,
                                                                    ),
                                                                )
                                                            }
                                                        }
                                                        // Pad the last row so every slot keeps the same width
                                                        val emptyCells = 3 - row.size
                                                        // For a last row of 1 chip, 3 - 1 gives 2 weighted
                                                        // spacers, so that chip keeps one third of the width
                                                        // instead of stretching across the row. A full row
                                                        // of 3 adds none.
                                                        for (cell in 0 until emptyCells) {
                                                            Spacer(modifier = Modifier.weight(1f))
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Shown whenever the morning list is empty,
                                                // including when no schedule matched the selected
                                                // date.
                                                Text(
                                                    text = "No slots available",
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(horizontal = 10.dp),
                                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                                    fontSize = 13.sp,
                                                    fontStyle = FontStyle.Italic,
                                                    fontFamily = AppFonts.sansFamily,
                                                    textAlign = TextAlign.Start,
                                                )
                                            }
                                        } else {
                                            if (!eveningRows.isEmpty()) {
                                                for (row in eveningRows) {
                                                    Row(
                                                        modifier = Modifier.fillMaxWidth(),
                                                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                                                        verticalAlignment = Alignment.Top,
                                                    ) {
                                                        for (time in row) {
                                                            Box(modifier = Modifier.weight(1f)) {
                                                                // Mirrors the morning chip. Selection is compared
                                                                // against eveningSlot, and the handler gets the
                                                                // morning slot state as its other slot.
                                                                TimeSlotChip(
                                                                    timeMillis = time,
                                                                    isSelected = eveningSlot.value == time,
                                                                    onClick = CheckoutBottomSheet_EveningSlot(
                                                                        activity,
                                                                        time,
                                                                        eveningSlot,
                                                                        bookingType,
                                                                        walkType,
                                                                        morningSlot,
                                                                    ),
                                                                )
                                                            }
                                                        }
                                                        // Pad the last row so every slot keeps the same width
                                                        val emptyCells = 3 - row.size
                                                        for (cell in 0 until emptyCells) {
                                                            Spacer(modifier = Modifier.weight(1f))
                                                        }
                                                    }
                                                }
                                            } else {
                                                // This message has no horizontal padding of its own,
                                                // so it sits 10dp further left than the morning
                                                // version.
                                                Text(
                                                    text = "No slots available",
                                                    modifier = Modifier.fillMaxWidth(),
                                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                                    fontSize = 13.sp,
                                                    fontStyle = FontStyle.Italic,
                                                    fontFamily = AppFonts.sansFamily,
                                                    textAlign = TextAlign.Start,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // Confirm passes the chosen slots, selected date, booking and walk
                            // type, the step and confirmation flags, and errorState to
                            // CheckoutBottomSheet_ConfirmSlot. Moving to page 2 depends on that
                            // handler writing stepIndex.
                            PrimaryButton(
                                text = "Confirm",
                                onClick = CheckoutBottomSheet_ConfirmSlot(
                                    activity,
                                    morningSlot,
                                    eveningSlot,
                                    bookingType,
                                    walkType,
                                    isSlotConfirmed,
                                    selectedDate,
                                    stepIndex,
                                    errorState,
                                ),
                                textModifier = Modifier.padding(vertical = 5.dp),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp, 16.dp, 16.dp, 20.dp),
                                backgroundColor = AppColors.primary,
                                cornerRadius = 12,
                                fontSize = 15,
                                elevation = 0,
                            )
                        }
                    }
                    2 -> {
                        // Here verticalScroll comes before background, so the surface colour is
                        // drawn on the scrolling content rather than on the fixed viewport.
                        Column(
                            modifier = Modifier
                                .verticalScroll(rememberScrollState())
                                .background(MaterialTheme.colorScheme.surface),
                        ) {
                            Text(
                                text = "Select Pet",
                                modifier = Modifier.fillMaxWidth().padding(vertical = 15.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFonts.sansFamily,
                                textAlign = TextAlign.Center,
                            )
                            Divider()
                            Text(
                                text = "Choose Your Furry Friend",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 15.dp)
                                    .padding(horizontal = 16.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFonts.sansFamily,
                                textAlign = TextAlign.Start,
                            )
                            Text(
                                text = "Let's make it personal! Select your beloved pet who'll be joining us for a walk.",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 4.dp)
                                    .padding(horizontal = 16.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 15.sp,
                                fontFamily = AppFonts.sansFamily,
                                textAlign = TextAlign.Start,
                            )
                            Column(modifier = Modifier.padding(start = 30.dp, top = 20.dp, end = 30.dp)) {
                                // pets.element is read at render time. A null or empty list draws
                                // no cards, and the Confirm button still appears.
                                val petList = pets.element
                                if (petList != null) {
                                    for (pet in petList) {
                                        // Each card receives the shared selectedPet list, a
                                        // SnapshotStateList, so any change made to it is seen by
                                        // the Confirm handler below, which holds the same Ref. The
                                        // card also gets the analytics tracker and the activity
                                        // title as text.
                                        PetCard(
                                            pet,
                                            selectedPet.element,
                                            false,
                                            activity.analyticsTracker,
                                            activity.title.toString(),
                                        )
                                    }
                                }
                            }
                            // The pet Confirm handler receives the selected pets, the activity,
                            // stepIndex and isSlotConfirmed. Whether page 3 follows is decided by
                            // what it writes to stepIndex.
                            PrimaryButton(
                                text = "Confirm",
                                onClick = CheckoutBottomSheet_ConfirmPet(selectedPet, activity, stepIndex, isSlotConfirmed),
                                textModifier = Modifier.padding(vertical = 5.dp),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp, 16.dp, 16.dp, 20.dp),
                                backgroundColor = AppColors.primary,
                                cornerRadius = 12,
                                fontSize = 15,
                                elevation = 0,
                            )
                        }
                    }
                    // Page 3 draws nothing and only closes the sheet.
                    3 -> {
                        // hide() on ModalBottomSheetState is a suspend function, so it needs a
                        // coroutine. A new launch starts each time this branch composes while
                        // stepIndex stays 3.
                        coroutineScope.launch {
                            actionHandler.hide()
                        }
                    }
                }
            }
        }
    }

    // Composable lambdas are compiled to functions that also take the composer and change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as Function3<ColumnScope, Composer, Int, Unit>).invoke(scope, composer, changed)
    }
}
