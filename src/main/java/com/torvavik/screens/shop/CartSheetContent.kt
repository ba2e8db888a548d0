/*
 * Draws the body of a modal bottom sheet for a cart screen and picks one of four layouts (pet
 * choice, first-session slot choice, coupons, contact and address form) from the string held in
 * selectedType. The caller owns every piece of state and passes it in as MutableState, State or
 * Ref holders. The composables here read those values, so a change to any of them redraws the
 * matching part of the sheet. Typing writes straight into the text states, except the pincode,
 * while every Confirm or Save button hands the relevant states, the coroutine scope and the sheet
 * state to a method on cart. The day row and the coupon list come from trialDayItems and
 * discountItems, which receive the same states, so what they store is what this sheet reads on its
 * next composition.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.button.LabeledButton
import com.app.sploot.R
import com.torvavik.model.CountryModel
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import components.CartFormPlaceholders
import components.TimeSlotChip
import app.shop.ui.TrialScheduleCard
import coupons.Coupon
import coupons.CouponDiscount
import display.isAppInDarkTheme
import format.formatPrice
import kotlinx.coroutines.CoroutineScope
import offers.CartItem
import theme.appFontFamily
import theme.brandColor
import theme.buttonColor
import theme.buttonContentColor
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import kotlin.jvm.internal.Ref

/**
 * Holds no state of its own: each constructor value is a holder owned by the caller. Reads made
 * during composition subscribe to the caller's state, and writes made here are seen by the caller
 * and by cart. Because the class implements a composable ColumnScope receiver function, an
 * instance can be passed wherever such sheet-content lambdas are accepted. trialSchedules and pets
 * are Ref holders whose element is read at each use, so the list used is the one held at that
 * moment, even if the holder was pointed at a new list after construction.
 */
internal class CartSheetContent(
    private val listState: LazyListState,
    private val cart: Cart,

    private val selectedType: MutableState<String>,

    private val name: MutableState<String?>,
    private val phone: MutableState<String?>,
    private val email: MutableState<String?>,

    private val address: MutableState<String?>,
    private val nameError: MutableState<Boolean>,
    private val phoneError: MutableState<Boolean>,
    private val emailError: MutableState<Boolean>,
    private val addressError: MutableState<Boolean>,
    private val pincode: MutableState<String>,
    private val pincodeError: MutableState<Boolean>,
    private val state: MutableState<CountryModel?>,
    private val city: MutableState<CountryModel?>,

    private val scope: CoroutineScope,

    private val subtotal: MutableState<Double>,
    private val discount: MutableState<Double>,

    private val sheetState: ModalBottomSheetState,
    private val couponCode: MutableState<String>,
    private val appliedDiscount: MutableState<CouponDiscount?>,
    private val coupons: MutableState<List<Coupon>?>,

    private val cartItems: MutableState<List<CartItem>?>,


    private val trialSchedules: Ref.ObjectRef<SnapshotStateList<TrialScheduleResponse>>,
    private val selectedDate: MutableState<Int?>,
    private val selectedSlot: MutableState<Long?>,
    private val selectedDayIndex: MutableState<Int?>,
    private val pets: Ref.ObjectRef<SnapshotStateList<NewPetModel>>,
    private val total: State<Double>,
    private val confirmEnabled: MutableState<Boolean>
) : @Composable ColumnScope.() -> Unit {
    // Picks the layout by exact, case-sensitive match of title against "Pet", "Slot", "Discount"
    // and "Address". Any other value falls to the else branch and draws nothing. Each branch
    // builds its own root container, background and scrolling, so branches share no layout. They
    // do share constructor states: selectedDayIndex, for example, is handed to both the pet and
    // the slot confirm actions.
    @Composable
    private fun drawSheetContent(title: String) {


        when (title) {
            "Pet" -> {
                // Only profiles not marked deleted are offered. If the user model or its
                // petProfiles list is null, tempPets is null and no cards are drawn, but the
                // heading, total and Confirm button still appear.
                val tempPets = cart.getUserModel()?.petProfiles?.filter { !it.isDeleted }

                // verticalScroll comes before background, so the background belongs to the
                // scrolled content: it has the content's height and moves with it.
                Column (
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .background(MaterialTheme.colorScheme.s())
                ) {
                    // Centred sheet title, separated from the body by the Divider that follows.
                    Text(
                        text = "Select Pet",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 15.dp),
                        color = MaterialTheme.colorScheme.i(),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.a(),
                        fontFamily = appFontFamily(),
                        textAlign = TextAlign.Center,
                    )
                    Divider()
                    Text(
                        text = "Choose Your Furry Friend",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 15.dp)
                            .padding(horizontal = 30.dp),
                        color = MaterialTheme.colorScheme.i(),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.a(),
                        fontFamily = appFontFamily(),
                        textAlign = TextAlign.Start,
                    )
                    // Secondary text colour and no weight set, which sets this description apart
                    // from the heading above it.
                    Text(
                        text = "Let's make it personal! Select your beloved pet who'll be joining us for a grooming session.",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp)
                            .padding(horizontal = 30.dp),
                        color = MaterialTheme.colorScheme.k(),
                        fontSize = 15.sp,
                        fontFamily = appFontFamily(),
                        textAlign = TextAlign.Start,
                    )
                    // Side and top padding of 30dp and 20dp line the cards up with the 30dp inset
                    // used by the texts above.
                    Column(
                        modifier = Modifier.padding(start = 30.dp, top = 20.dp, end = 30.dp)
                    ) {
                        // One TrialScheduleCard per remaining profile, in profile order. Every
                        // card receives the same pets.element list, so all cards work on the one
                        // list that Confirm later passes to onPetConfirm. exposeClicked is false
                        // for each card, and groomId and groomName come from cart and are the same
                        // for every card.
                        tempPets?.let { p ->
                            p.forEach { pet ->
                                TrialScheduleCard(
                                    data = pet,
                                    pets = pets.element,
                                    exposeClicked = false,
                                    groomId = cart.getGroomId(),
                                    groomName = cart.title.toString(),
                                )
                            }
                        }
                    }
                    // Two 16dp spacers around the 5dp strip set the gap between the pet cards and
                    // the price bar.
                    Spacer(modifier = Modifier.size(16.dp))
                    // Shadow strip above the price bar
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(5.dp)
                            .background(brush = Brush.c(listOf(Color.g(), Color.e().copy(alpha = 0.5f))))
                    )
                    Spacer(modifier = Modifier.size(16.dp))
                    // Price block first and Confirm button second, both centred vertically, with
                    // 17dp inset from each edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 17.dp, end = 17.dp),
                        horizontalArrangement = Arrangement.b(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            // total is a State read during composition, so this label redraws
                            // whenever the caller's total changes. The text is the rupee sign and
                            // a space, followed by whatever formatPrice returns for the value.
                            Text(
                                text = "\u20b9 " + formatPrice(total.value),
                                color = MaterialTheme.colorScheme.i(),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.i(),
                                fontFamily = appFontFamily(),
                            )
                            Text(
                                text = "including all taxes",
                                color = MaterialTheme.colorScheme.i(),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.f(),
                                fontFamily = appFontFamily(),
                            )
                        }
                        // No checks are made here: the shared pets list, scope, confirmEnabled,
                        // selectedDayIndex and sheetState all go to cart.onPetConfirm, which
                        // decides what happens next. confirmEnabled is not read in this branch,
                        // only handed on.
                        LabeledButton(
                            label = "Confirm",
                            onClick = {
                                cart.onPetConfirm(pets.element, scope, confirmEnabled, selectedDayIndex, sheetState)
                            },
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 14.dp),
                            backgroundColor = buttonColor(),
                            cornerRadius = 12,
                            fontSize = 16,
                        )
                    }
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }

            "Slot" -> {
                // background comes before verticalScroll here, so the colour fills the visible
                // area rather than scrolling with the content as in the Pet branch.
                Column (
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.s())
                        .verticalScroll(rememberScrollState())
                ) {
                    // Same centred title and Divider pattern as the Pet branch.
                    Text(
                        text = "Schedule first session",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 15.dp),
                        color = MaterialTheme.colorScheme.i(),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.i(),
                        fontFamily = appFontFamily(),
                        textAlign = TextAlign.Center,
                    )
                    Divider()
                    Spacer(modifier = Modifier.size(8.dp))
                    // Rounded info banner. The last padding sits inside the background, so it
                    // spaces the icon and text from the rounded edge.
                    Row(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .padding(horizontal = 16.dp)
                            .border(BorderStroke(0.dp, Color.g()), RoundedCornerShape(12.dp))
                            .background(MaterialTheme.colorScheme.u(), RoundedCornerShape(12.dp))
                            .padding(horizontal = 14.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The timer icon is tinted with the brand colour and has a content
                        // description for screen readers.
                        Icon(
                            painter = painterResource(R.drawable.ic_timer),
                            contentDescription = "timer icon",
                            tint = brandColor(),
                        )
                        Text(
                            text = "Access and schedule all your sessions in the \u2018Plans\u2019 tab.",
                            color = Color.c(),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.f(),
                            fontFamily = appFontFamily(),
                        )
                    }
                    Spacer(modifier = Modifier.size(8.dp))
                    // No fillMaxWidth here, unlike the texts around it, so this heading takes only
                    // the width of its text.
                    Text(
                        text = "Choose a day",
                        modifier = Modifier
                            .padding(top = 15.dp)
                            .padding(horizontal = 30.dp),
                        color = MaterialTheme.colorScheme.i(),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.i(),
                        fontFamily = appFontFamily(),
                    )
                    Text(
                        text = "Select a date for the grooming session",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 6.dp)
                            .padding(horizontal = 30.dp),
                        color = MaterialTheme.colorScheme.k(),
                        fontSize = 15.sp,
                        fontFamily = appFontFamily(),
                        textAlign = TextAlign.Start,
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // The day row is filled by trialDayItems with the current schedules,
                    // selectedDate, cart and selectedSlot. The slot grid below depends on
                    // selectedDate, so a change to it redraws this branch with that day's slots.
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 20.dp)
                    ) {
                        trialDayItems(trialSchedules.element, selectedDate, cart, selectedSlot)
                    }
                    Spacer(modifier = Modifier.size(8.dp))
                    // Sub-heading for the slot grid, with the same 30dp side inset as the day
                    // heading.
                    Text(
                        text = "Select time slot",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 15.dp)
                            .padding(horizontal = 30.dp),
                        color = MaterialTheme.colorScheme.i(),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.a(),
                        fontFamily = appFontFamily(),
                        textAlign = TextAlign.Start,
                    )
                    Text(
                        text = "Choose a time that works best for you",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp, bottom = 8.dp)
                            .padding(horizontal = 30.dp),
                        color = MaterialTheme.colorScheme.k(),
                        fontSize = 15.sp,
                        fontFamily = appFontFamily(),
                        textAlign = TextAlign.Start,
                    )
                    // Nothing below, the Confirm button included, is drawn until a date is chosen.
                    // With selectedDate null, the sheet ends after the section headings.
                    if (selectedDate.value != null) {
                        // Rebuilt on every composition from the current schedule: slotList1
                        // collects slots before local noon, and slotList2 collects the rest.
                        val slotList1 = ArrayList<Long>()
                        val slotList2 = ArrayList<Long>()
                        // The device's time zone decides which half a slot lands in. An instant at
                        // 06:30 UTC is morning on a device set to UTC, but it is 12:00 in a zone
                        // at UTC+5:30 and goes to evening there.
                        val zoneId = ZoneId.systemDefault()

                        // Takes the first schedule whose date equals the selected value, so later
                        // schedules with the same date are ignored. If none match, slotList is
                        // null, both halves stay empty, and each shows its empty message.
                        val slotList = trialSchedules.element.firstOrNull { it.date == selectedDate.value }

                        // A null availableSlotsPerDay is handled like a day with no slots. Each
                        // entry is turned into a Long with toLong and read as epoch milliseconds.
                        if (slotList != null) {
                            // Slots before noon are morning slots, the rest evening slots
                            slotList.availableSlotsPerDay?.forEach { slotTime ->

                                val localTime =
                                    LocalDateTime.ofInstant(Instant.ofEpochMilli(slotTime.toLong()), zoneId)
                                        .toLocalTime()

                                // isBefore is strict, so 11:59:59 counts as morning and exactly
                                // 12:00 as evening. Within each half, slots keep the order of
                                // availableSlotsPerDay, and no sorting is done.
                                if (localTime.isBefore(LocalTime.NOON)) {
                                    slotList1.add(slotTime.toLong())
                                } else {
                                    slotList2.add(slotTime.toLong())
                                }
                            }
                        }

                        // Two passes over one layout: pass 1 draws the Morning heading and list,
                        // and pass 2 the Evening ones. Each heading is drawn even when its half
                        // has no slots.
                        for (partition in 1..2) {
                            val wordSlot = if (partition==1) "Morning" else "Evening"
                            // Secondary colour and no weight set, so the half label reads as a
                            // sub-heading.
                            Text(
                                text = wordSlot,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 12.dp, bottom = 8.dp)
                                    .padding(horizontal = 30.dp),
                                color = MaterialTheme.colorScheme.k(),
                                fontSize = 15.sp,
                                fontFamily = appFontFamily(),
                                textAlign = TextAlign.Start,
                            )
                            // Shadows the schedule found above. From here on, slotList is this
                            // half's list of epoch-millisecond Longs.
                            val slotList = if (partition == 1) slotList1 else slotList2
                            if (slotList.isNotEmpty()) {
                                // 16dp side padding here, against 30dp for the texts, gives the
                                // chips a wider area than the headings.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp)
                                ) {
                                    // Three chips per row, so 7 slots chunk into rows of 3, 3 and
                                    // 1.
                                    slotList.chunked(3).forEach { slotGroup ->
                                        Row(
                                            Modifier
                                                .fillMaxWidth(),
                                            horizontalArrangement = Arrangement.b()
                                        ) {
                                            // Each chip sits in a weight-1 box, so the cells of a
                                            // row share its width equally.
                                            for (slotItem in slotGroup) {
                                                Box(Modifier.weight(1f)) {
                                                    // Every chip whose time equals selectedSlot is drawn
                                                    // selected; without duplicate times, that is at most
                                                    // one chip across both halves. isAvailable is true
                                                    // for every chip, and a tap goes to
                                                    // cart.onSlotSelected with this slot, the
                                                    // selectedSlot state and the address state.
                                                    TimeSlotChip(
                                                        time = slotItem,
                                                        selected = selectedSlot.value == slotItem,
                                                        isAvailable = true,
                                                        onClick = {
                                                            cart.onSlotSelected(slotItem, selectedSlot, address)
                                                        },
                                                    )
                                                }
                                            }

                                            // Fill the last row up to three columns
                                            for (pad in 1..(3 - slotGroup.size)) {
                                                // For a full row, 3 minus 3 is 0 and the range 1..0
                                                // is empty, so no spacer is added. For the
                                                // single-chip row in the 7-slot example, two
                                                // weight-1 spacers keep the chip at one third of the
                                                // width instead of letting it stretch across the
                                                // row.
                                                Spacer(
                                                    Modifier
                                                        .weight(1f)
                                                )
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Italic, smaller text in place of the grid when a half has no
                                // slots.
                                Text(
                                    text = "No slots available",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 30.dp),
                                    color = MaterialTheme.colorScheme.k(),
                                    fontSize = 13.sp,
                                    fontStyle = FontStyle.Italic,
                                    fontFamily = appFontFamily(),
                                    textAlign = TextAlign.Start,
                                )
                            }

                        }
                        // Passes scope, sheetState, selectedSlot and selectedDayIndex to
                        // cart.onSlotConfirm. Nothing here checks that a slot was picked, so a
                        // press while selectedSlot is null still reaches onSlotConfirm.
                        LabeledButton(
                            label = "Confirm",
                            onClick = {
                                cart.onSlotConfirm(scope, sheetState, selectedSlot, selectedDayIndex)
                            },
                            modifier = Modifier.padding(vertical = 14.dp),
                            containerModifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 20.dp),
                            backgroundColor = buttonColor(),
                            cornerRadius = 12,
                            fontSize = 16,
                        )
                    }
                }
            }

            "Discount" -> {
                // Fixed height of three quarters of the screen height in dp, for example 0.75 ×
                // 800 = 600dp. The sheet keeps that height however many coupons there are.
                val minH = LocalConfiguration.current.screenHeightDp * 0.75f
                // Uses the caller's listState, so the scroll position is kept by the caller and
                // lasts beyond this branch leaving composition.
                LazyColumn (
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.s())
                        .height(minH.dp)
                        .padding(top = 20.dp, bottom = 20.dp),
                    state = listState
                ) {
                    // discountItems adds the coupon rows to this list. It receives the code text,
                    // the applied discount, the coupon list and the cart items, so whatever it
                    // stores in those states is what the rest of the cart reads.
                    discountItems(couponCode, appliedDiscount, cart, coupons, cartItems)
                }
            }

            "Address" -> {
                // Background is chosen by the app's own theme flag, so this form can differ in
                // colour from the other branches in dark mode.
                val sheetBackground = if (isAppInDarkTheme()) {
                    MaterialTheme.colorScheme.u()
                } else {
                    MaterialTheme.colorScheme.s()
                }
                // Padding comes before verticalScroll, so the 30dp side and 20dp top and bottom
                // insets stay fixed while the form scrolls inside them.
                Column(
                    modifier = Modifier
                        .background(sheetBackground)
                        .padding(top = 20.dp, bottom = 20.dp)
                        .padding(horizontal = 30.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Drag handle
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // A 50 by 4dp rounded bar, centred by the full-width Box around it.
                        Spacer(
                            modifier = Modifier
                                .width(50.dp)
                                .height(4.dp)
                                .align(Alignment.Center)
                                .background(MaterialTheme.colorScheme.k(), RoundedCornerShape(20.dp))
                        )
                    }
                    // Section heading for the three contact fields that follow.
                    Text(
                        text = "Contact Details",
                        modifier = Modifier.padding(top = 8.dp),
                        color = MaterialTheme.colorScheme.i(),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.e(),
                        fontFamily = appFontFamily(),
                    )
                    // Each field label has 3dp bottom padding to sit close to its field.
                    Text(
                        text = "Full Name",
                        modifier = Modifier.padding(top = 20.dp, bottom = 3.dp),
                        color = MaterialTheme.colorScheme.i(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.e(),
                        fontFamily = appFontFamily(),
                    )
                    // Nullable states show as an empty field when null. The first keystroke stores
                    // a non-null string, so nothing in this sheet returns an edited field to null.
                    TextField(
                        value = name.value ?: "",
                        onValueChange = { name.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = CartFormPlaceholders.fullName,
                        isError = nameError.value,
                        singleLine = true,
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = MaterialTheme.colorScheme.i(),
                            focusedIndicatorColor = brandColor(),
                            cursorColor = brandColor(),
                            unfocusedIndicatorColor = MaterialTheme.colorScheme.k(),
                        ),
                    )
                    // nameError is never set in this sheet, so the message shows whenever
                    // something else, such as onSaveAddress, which receives the flag, has set it
                    // to true.
                    if (nameError.value) {
                        Text(
                            text = "*Name cannot be empty",
                            color = Color.f(),
                            fontSize = 13.sp,
                            fontFamily = appFontFamily(),
                        )
                    }
                    // Same label pattern as Full Name, with 15dp top padding instead of 20dp.
                    Text(
                        text = "Contact Number",
                        modifier = Modifier.padding(top = 15.dp, bottom = 3.dp),
                        color = MaterialTheme.colorScheme.i(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.e(),
                        fontFamily = appFontFamily(),
                    )
                    // KeyboardType.Phone only chooses the keyboard layout. Any text, pasted
                    // letters included, is still stored in phone as typed.
                    TextField(
                        value = phone.value ?: "",
                        onValueChange = { phone.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = CartFormPlaceholders.contactNumber,
                        isError = phoneError.value,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true,
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = MaterialTheme.colorScheme.i(),
                            focusedIndicatorColor = brandColor(),
                            cursorColor = brandColor(),
                            unfocusedIndicatorColor = MaterialTheme.colorScheme.k(),
                        ),
                    )
                    // Shown while phoneError is true; like the other error flags, it is only read
                    // here.
                    if (phoneError.value) {
                        Text(
                            text = "*Enter a valid phone number",
                            color = Color.f(),
                            fontSize = 13.sp,
                            fontFamily = appFontFamily(),
                        )
                    }
                    // Same label pattern as the fields above.
                    Text(
                        text = "Email",
                        modifier = Modifier.padding(top = 15.dp, bottom = 3.dp),
                        color = MaterialTheme.colorScheme.i(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.e(),
                        fontFamily = appFontFamily(),
                    )
                    // KeyboardType.Email only chooses the keyboard layout and does no checking, so
                    // the text is stored unchanged.
                    TextField(
                        value = email.value ?: "",
                        onValueChange = { email.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = CartFormPlaceholders.email,
                        isError = emailError.value,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        singleLine = true,
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = MaterialTheme.colorScheme.i(),
                            focusedIndicatorColor = brandColor(),
                            cursorColor = brandColor(),
                            unfocusedIndicatorColor = MaterialTheme.colorScheme.k(),
                        ),
                    )
                    // Shown while emailError is true; the flag is only read here.
                    if (emailError.value) {
                        Text(
                            text = "*Enter a valid email",
                            color = Color.f(),
                            fontSize = 13.sp,
                            fontFamily = appFontFamily(),
                        )
                    }
                    // Section heading that starts the address part of the form.
                    Text(
                        text = "Address Details",
                        modifier = Modifier.padding(top = 15.dp),
                        color = MaterialTheme.colorScheme.i(),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.e(),
                        fontFamily = appFontFamily(),
                    )
                    // Same label pattern as the contact fields.
                    Text(
                        text = "Address",
                        modifier = Modifier.padding(top = 15.dp, bottom = 3.dp),
                        color = MaterialTheme.colorScheme.i(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.e(),
                        fontFamily = appFontFamily(),
                    )
                    // Same handling as the other text fields: a null address shows as empty, and
                    // each edit writes the new text directly.
                    TextField(
                        value = address.value ?: "",
                        onValueChange = { address.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = CartFormPlaceholders.address,
                        isError = addressError.value,
                        singleLine = true,
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = MaterialTheme.colorScheme.i(),
                            focusedIndicatorColor = brandColor(),
                            cursorColor = brandColor(),
                            unfocusedIndicatorColor = MaterialTheme.colorScheme.k(),
                        ),
                    )
                    // Shown while addressError is true; the flag is only read here.
                    if (addressError.value) {
                        Text(
                            text = "*Address cannot be empty",
                            color = Color.f(),
                            fontSize = 13.sp,
                            fontFamily = appFontFamily(),
                        )
                    }
                    // Same label pattern as the fields above.
                    Text(
                        text = "Pincode",
                        modifier = Modifier.padding(top = 15.dp, bottom = 3.dp),
                        color = MaterialTheme.colorScheme.i(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.e(),
                        fontFamily = appFontFamily(),
                    )
                    // Unlike the other fields, input goes through cart.onPincodeChange together
                    // with the pincode state. The field shows pincode.value, so the text on screen
                    // changes only if that method stores a new value. pincode is non-null, so no
                    // empty fallback is used.
                    TextField(
                        value = pincode.value,
                        onValueChange = { cart.onPincodeChange(it, pincode) },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = CartFormPlaceholders.pincode,
                        isError = pincodeError.value,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = MaterialTheme.colorScheme.i(),
                            focusedIndicatorColor = brandColor(),
                            cursorColor = brandColor(),
                            unfocusedIndicatorColor = MaterialTheme.colorScheme.k(),
                        ),
                    )
                    // Shown while pincodeError is true; the flag is only read here.
                    if (pincodeError.value) {
                        Text(
                            text = "*Please enter a valid pincode",
                            color = Color.f(),
                            fontSize = 13.sp,
                            fontFamily = appFontFamily(),
                        )
                    }
                    // State and City split the row equally. With 300dp of width, minus the 16dp
                    // gap, each column gets 142dp.
                    Row {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = "State",
                                modifier = Modifier.padding(top = 15.dp, bottom = 3.dp),
                                color = MaterialTheme.colorScheme.i(),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.e(),
                                fontFamily = appFontFamily(),
                            )
                            // Display only: the field is disabled and read-only, and its
                            // onValueChange does nothing, so the user cannot edit it. It shows the
                            // name of state.value, or nothing when that is null, and this sheet
                            // never writes state.
                            TextField(
                                value = state.value?.name ?: "",
                                onValueChange = {},
                                modifier = Modifier.fillMaxWidth(),
                                enabled = false,
                                readOnly = true,
                                placeholder = CartFormPlaceholders.state,
                                leadingIcon = null,
                                singleLine = true,
                                colors = TextFieldDefaults.textFieldColors(
                                    textColor = MaterialTheme.colorScheme.i(),
                                    cursorColor = Color.g(),
                                    backgroundColor = MaterialTheme.colorScheme.u(),
                                    unfocusedIndicatorColor = MaterialTheme.colorScheme.k(),
                                ),
                            )
                        }
                        // Gap between the two equal-weight columns.
                        Spacer(modifier = Modifier.width(16.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = "City",
                                modifier = Modifier.padding(top = 15.dp, bottom = 3.dp),
                                color = MaterialTheme.colorScheme.i(),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.e(),
                                fontFamily = appFontFamily(),
                            )
                            // Same display-only setup as State: it shows the name of city.value,
                            // or nothing when that is null, and this sheet never writes city.
                            TextField(
                                value = city.value?.name ?: "",
                                onValueChange = {},
                                modifier = Modifier.fillMaxWidth(),
                                enabled = false,
                                readOnly = true,
                                placeholder = CartFormPlaceholders.city,
                                leadingIcon = null,
                                singleLine = true,
                                colors = TextFieldDefaults.textFieldColors(
                                    textColor = MaterialTheme.colorScheme.i(),
                                    cursorColor = Color.g(),
                                    backgroundColor = MaterialTheme.colorScheme.u(),
                                    unfocusedIndicatorColor = MaterialTheme.colorScheme.k(),
                                ),
                            )
                        }
                    }
                    // Hands every form state, all five error flags, subtotal, discount and
                    // sheetState to cart.onSaveAddress. No validation happens here, so any check,
                    // any error flag update and any closing of the sheet is left to that method.
                    LabeledButton(
                        label = "Save Address",
                        onClick = {
                            cart.onSaveAddress(
                                scope, emailError, phoneError, addressError, pincodeError, nameError,
                                phone, email, address, state, city, pincode, name, subtotal, discount, sheetState
                            )
                        },
                        containerModifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp, bottom = 20.dp),
                        backgroundColor = brandColor(),
                        contentColor = buttonContentColor(),
                    )
                }
            }

            else -> {
            }
        }

    }

    // Called as the sheet's content, and the ColumnScope receiver is not used. Reading
    // selectedType.value here subscribes this composition to it, so storing a new type switches
    // the branch on the next recomposition.
    @Composable
    override fun invoke(
        sheetScope: ColumnScope
    ) {
        drawSheetContent(selectedType.value)
    }

}
