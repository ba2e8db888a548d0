/*
 * Collects a new user's name, optional e-mail, avatar, an answer to "Do you have a pet?" and a
 * team name in a Compose form, then submits them through OnboardingViewModel. showScreen keeps
 * every field in remembered Compose state. The Next button checks the name and the answer before
 * passing the values to submitProfile, which adds the id of the user saved under the "USER"
 * preference. Results come back as LiveData that the screen observes inside DisposableEffect
 * blocks: errors become snackbars, a register response closes the activity, a save result goes to
 * NavigateAfterSaveObserver, and a failed referral check clears the team name. Tapping the avatar
 * opens a bottom sheet for picking another one.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import app.di.BaseActivity
import coil.compose.AsyncImage
import com.app.sploot.R
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.torvavik.feature_onboarding.presentation.view_model.OnboardingViewModel
import com.torvavik.model.user.NewUserModel
import components.PrimaryButton
import designsystem.DarkColorScheme
import app.chat.ui.AttachedDocument
import extensions.noRippleClickable
import kotlinx.coroutines.launch
import progress.StepIndicator
import theme.AppFontFamily
import theme.IconTint
import theme.LightBackground
import theme.PrimaryColor
import app.util3.AppContentData
import app.util3.AppUtils
import app.onboarding.ui.ActivityGenderObserverDisposable

/**
 * BaseActivity supplies the sharedPref that savedUser reads. Everything the user types lives in
 * composition state, not in fields, so the activity itself holds no form data.
 */
class UserDetailsActivity : BaseActivity() {

    /**
     * Scoped to this activity through viewModels, so the same view model and the same LiveData
     * objects outlive configuration changes. The DisposableEffect keys below rely on that.
     */
    val onboardingViewModel by viewModels<OnboardingViewModel>()

    val petOptions = mutableListOf<AttachedDocument>()

    /**
     * Evaluated once, on first access, which is the first submitProfile call. A preference written
     * after that point is not seen. Any failure yields null, and submitProfile then sends an empty
     * id.
     */
    private val savedUser by lazy {
        // A missing or blank value never reaches the JSON parser. takeIf turns it straight into
        // null.
        sharedPref.getString("USER")?.takeIf { it.isNotBlank() }?.let {
            try {
                // Malformed JSON throws here, and a JSON shape Gson cannot map throws on the next
                // line. The catch below turns both into null, after they are logged and reported.
                val jsonElement: JsonElement = JsonParser.parseString(it)
                Gson().fromJson(jsonElement, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        }
    }

    /**
     * The whole UI is Compose. MaterialTheme with DarkColorScheme sets the
     * MaterialTheme.colorScheme values that the texts and the sheet below read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme(
                colorScheme = DarkColorScheme
            ) {
                showScreen()
            }
        }
    }

    /**
     * ExperimentalMaterial3Api is needed for ModalBottomSheet and rememberModalBottomSheetState.
     * The four DisposableEffect blocks register LiveData observers once per composition and remove
     * them when it leaves, so re-entering composition never stacks duplicate observers.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showScreen() {

        var name by remember { mutableStateOf("") }
        var email by remember { mutableStateOf("") }
        // Kept as a MutableState object as well as a delegate. NavigateAfterSaveObserver receives
        // the object, so it reads the latest team name when a save result arrives, not the value
        // from the moment it was created.
        val teamNameState = remember { mutableStateOf("") }
        var teamName by teamNameState
        var otherOptionSelected by remember { mutableStateOf(false) }
        // The exact strings stored in selectedOption. Changing either one changes the value that
        // the option highlight compares against and that NavigateAfterSaveObserver receives.
        val optionsList = listOf("Yes", "I'm looking to get one")
        // Same split as teamNameState: the option tiles write through the delegate, and the save
        // observer holds the state object.
        val selectedOptionState = remember { mutableStateOf("") }
        var selectedOption by selectedOptionState
        // first() throws NoSuchElementException if walkerAvatarUrls is empty, so that list must
        // hold at least one URL. Until the user picks another avatar, its first URL is the photo
        // that gets submitted.
        var pickedAvatar by remember { mutableStateOf(AppContentData.walkerAvatarUrls.first()) }
        // Used to drop focus when an option tile is tapped, and to move from the e-mail field to
        // the next field.
        val focusManager = LocalFocusManager.current
        val snackbarHostState = remember { SnackbarHostState() }
        // showSnackbar suspends until the message is dismissed, so every call is launched in this
        // composition-bound scope. SnackbarHostState shows one message at a time, and later calls
        // wait their turn.
        val scope = rememberCoroutineScope()

        // The key is the LiveData instance itself, so the effect restarts only if the view model
        // exposes a new object. Null and blank messages are ignored.
        DisposableEffect(onboardingViewModel.errorMessage) {
            val observer = Observer<String?> { message ->
                if (!message.isNullOrBlank()) {
                    scope.launch { snackbarHostState.showSnackbar(message) }
                }
            }
            // Observed with the activity as lifecycle owner, so messages are delivered only while
            // it is at least started. LiveData also hands the current value to a newly added
            // observer.
            onboardingViewModel.errorMessage.observe(this@UserDetailsActivity, observer)
            onDispose { onboardingViewModel.errorMessage.removeObserver(observer) }
        }

        // Any non-null response ends the activity, whatever it contains. A null value leaves the
        // screen open.
        DisposableEffect(onboardingViewModel.registerUserResponse) {
            val observer = Observer<Any?> { response ->
                if (response != null) {
                    finish()
                }
            }
            onboardingViewModel.registerUserResponse.observe(this@UserDetailsActivity, observer)
            onDispose { onboardingViewModel.registerUserResponse.removeObserver(observer) }
        }

        // A saved profile moves on to the pet or intent screen, by the answer to "Do you have a pet?".
        DisposableEffect(onboardingViewModel.saveResultLiveData) {
            // The observer is handed the state objects, not their values, so the pet answer and
            // team name are read at the moment the save result arrives.
            val observer = NavigateAfterSaveObserver(this@UserDetailsActivity, selectedOptionState, teamNameState)
            onboardingViewModel.saveResultLiveData.observe(this@UserDetailsActivity, observer)
            // Cleanup goes through ActivityGenderObserverDisposable rather than a direct
            // removeObserver call, as the other three effects use.
            onDispose { ActivityGenderObserverDisposable(this@UserDetailsActivity, observer).dispose() }
        }

        // Only an explicit false clears the team field. True and null leave it alone. A cleared
        // field also means submitProfile sends an empty referredBy next time.
        DisposableEffect(onboardingViewModel.referralResponse) {
            val observer = Observer<Boolean?> { isValid ->
                if (isValid == false) {
                    teamName = ""
                }
            }
            onboardingViewModel.referralResponse.observe(this@UserDetailsActivity, observer)
            onDispose { onboardingViewModel.referralResponse.removeObserver(observer) }
        }

        // Children of a Box draw in order. The gradient header comes first and sits behind the
        // form, and the SnackbarHost comes last and sits on top of it.
        Box(modifier = Modifier.fillMaxSize()) {
            // Gradient header behind the content
            Box(
                Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .height(130.dp)
                    .background(Brush.verticalGradient(listOf(Color(0xFFFEDED1), Color.Transparent)))
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 18.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column(Modifier.fillMaxWidth()) {
                    // Padding is passed as the modifier, so the indicator gets 8 dp at the sides
                    // and 20 dp above and below, on top of the column's 18 dp.
                    StepIndicator(1, 4, Modifier.padding(horizontal = 8.dp, vertical = 20.dp))

                    Spacer(Modifier.size(8.dp))

                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "Hi \uD83D\uDC4B, tell us about you",
                            Modifier
                                .weight(1f)
                                .padding(bottom = 16.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFontFamily
                        )

                        // The box is 80 dp wide but the image only 76 dp, so the 24 dp pencil
                        // badge at BottomEnd sticks 4 dp past the photo. Tapping anywhere in the
                        // box opens the avatar sheet, without a ripple.
                        Box(
                            modifier = Modifier
                                .height(76.dp)
                                .width(80.dp)
                                .noRippleClickable { otherOptionSelected = true }
                        ) {
                            // Shows whatever URL pickedAvatar holds, so it updates as soon as the
                            // sheet sets a new one.
                            AsyncImage(
                                model = pickedAvatar,
                                contentDescription = "Selected Avatar",
                                modifier = Modifier
                                    .align(Alignment.CenterStart)
                                    .size(76.dp)
                                    .padding(4.dp)
                                    .clip(CircleShape),
                                contentScale = ContentScale.Crop
                            )

                            Box(
                                Modifier
                                    .background(LightBackground, CircleShape)
                                    .size(24.dp)
                                    .align(Alignment.BottomEnd),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    painterResource(R.drawable.ic_light_edit),
                                    "edit pencil",
                                    Modifier
                                        .clip(CircleShape)
                                        .size(16.dp),
                                    tint = IconTint
                                )
                            }
                        }
                    }

                    Text(
                        "What's your name?",
                        Modifier.padding(bottom = 8.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily
                    )

                    // Name is kept exactly as typed, without trimming. Its raw length is what the
                    // button check below compares.
                    TextField(
                        value = name,
                        onValueChange = { name = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(12.dp)),
                        textStyle = TextStyle(
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFontFamily
                        ),
                        placeholder = { Text("Enter your name") },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        singleLine = true,
                        maxLines = 1,
                        shape = RoundedCornerShape(12.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color(0xFFF9F9F9),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        )
                    )

                    Spacer(Modifier.height(16.dp))

                    Text(
                        "Your e-mail address",
                        Modifier.padding(bottom = 8.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily
                    )

                    // Only this field sets onNext, which moves focus down to the next focusable
                    // element. The value is submitted only when it is not blank, and no format is
                    // checked.
                    TextField(
                        value = email,
                        onValueChange = { email = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(12.dp)),
                        textStyle = TextStyle(
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFontFamily
                        ),
                        placeholder = { Text("Enter your e-mail address") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                        singleLine = true,
                        maxLines = 1,
                        shape = RoundedCornerShape(12.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color(0xFFF9F9F9),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        )
                    )

                    Spacer(Modifier.height(20.dp))

                    Text(
                        "Do you have a pet?",
                        Modifier.padding(bottom = 14.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFontFamily
                    )

                    // Selection is by string equality with selectedOption, so exactly one tile is
                    // highlighted once an answer is chosen, and none while it is still "".
                    optionsList.forEach { option ->
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .background(
                                    if (selectedOption == option) PrimaryColor.copy(alpha = 0.2f) else LightBackground,
                                    RoundedCornerShape(12.dp)
                                )
                                .border(
                                    1.dp,
                                    if (selectedOption == option) PrimaryColor else LightBackground,
                                    RoundedCornerShape(12.dp)
                                )
                                .clip(RoundedCornerShape(12.dp))
                                .clickable {
                                    // Clearing focus first takes focus away from the text fields
                                    // before the answer is recorded.
                                    focusManager.clearFocus()
                                    selectedOption = option
                                }
                                .padding(16.dp)
                        ) {
                            Text(
                                option,
                                color = MaterialTheme.colorScheme.onBackground,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppFontFamily
                            )
                        }
                        Spacer(Modifier.size(16.dp))
                    }
                }

                Column(Modifier.fillMaxWidth()) {
                    // Free text that the user can edit. An invalid referral answer from the view
                    // model empties it again through the referralResponse observer.
                    OutlinedTextField(
                        value = teamName,
                        onValueChange = { teamName = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 16.sp
                        ),
                        placeholder = { Text("Select Team Name") },
                        trailingIcon = {
                            Icon(painterResource(R.drawable.ic_light_edit), contentDescription = null)
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = PrimaryColor,
                            unfocusedBorderColor = PrimaryColor,
                            unfocusedLabelColor = Color.LightGray
                        )
                    )

                    var isFirstAttempt by remember { mutableStateOf(true) }

                    // Dimmed until a usable name and an answer are entered
                    val buttonColor = if (name.length > 2 && selectedOption.isNotEmpty()) {
                        PrimaryColor
                    } else {
                        PrimaryColor.copy(alpha = 0.5f)
                    }

                    PrimaryButton(
                        text = "Next",
                        onClick = {
                            when {
                                // Checks run in order, so a short name is reported before a
                                // missing answer, and only one snackbar is queued per tap.
                                name.length <= 2 -> scope.launch {
                                    snackbarHostState.showSnackbar("Please enter your name")
                                }

                                selectedOption.isEmpty() -> scope.launch {
                                    snackbarHostState.showSnackbar("Please select an option")
                                }

                                else -> {
                                    isFirstAttempt = false
                                    submitProfile(
                                        pickedAvatar,
                                        name,
                                        email,
                                        teamName
                                    )
                                }
                            }
                        },
                        modifier = Modifier.padding(vertical = 14.dp),
                        contentModifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        containerColor = buttonColor,
                        cornerRadius = 12,
                        fontSize = 16
                    )
                }
            }

            // Placed last in the outer Box so snackbars draw above the form, 30 dp up from the
            // bottom edge.
            SnackbarHost(
                snackbarHostState,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 30.dp)
            ) { snackbarData ->
                Snackbar(snackbarData)
            }
        }

        // otherOptionSelected is the flag for the avatar sheet. The avatar box sets it to true,
        // and dismissing the sheet or picking an avatar sets it back to false.
        if (otherOptionSelected) {
            // The sheet state is remembered inside the if block, so it is created fresh each time
            // the sheet opens. skipPartiallyExpanded opens it straight to full height.
            ModalBottomSheet(
                onDismissRequest = { otherOptionSelected = false },
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                shape = RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp),
                containerColor = MaterialTheme.colorScheme.background,
                scrimColor = Color.Black.copy(alpha = 0.5f),
                dragHandle = null
            ) {
                LazyRow(
                    contentPadding = PaddingValues(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The list comes from the same walkerAvatarUrls as the default, so every pick
                    // is one of those URLs.
                    items(AppContentData.walkerAvatarUrls) { avatarUrl ->
                        AsyncImage(
                            model = avatarUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .size(76.dp)
                                .clip(CircleShape)
                                .clickable {
                                    // Setting the avatar and then the flag recomposes the header
                                    // image with the new URL and removes the sheet in the same
                                    // pass.
                                    pickedAvatar = avatarUrl
                                    otherOptionSelected = false
                                },
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the metadata and starts registration. Nothing comes back from this method: the
     * outcome reaches the screen only through the LiveData observed in showScreen.
     */
    fun submitProfile(
        photoUrl: String,
        name: String,
        email: String,
        teamName: String,
    ) {

        // Keys with blank values are still written, except email. For example, teamName "" is sent
        // as referredBy "", while a blank email leaves the "email" key out entirely.
        val metaData = mutableMapOf<String, String>()
        metaData["name"] = name
        metaData["photoUrl"] = photoUrl
        metaData["referredBy"] = teamName
        if (email.isNotBlank()) metaData["email"] = email

        // The id is "" when no user was saved or the saved JSON failed to parse. teamName is sent
        // both as its own argument and inside metaData as referredBy.
        onboardingViewModel.registerUser(
            savedUser?.id.orEmpty(),
            teamName,
            name,
            metaData
        )
    }

    /**
     * Reads value directly instead of through a by delegate, so it works on the MutableState
     * objects passed around, such as selectedOptionState and teamNameState, outside any
     * composable.
     */
    companion object {
        /** The text a screen state holds, as the observers read it. */
        fun readRawString(state: MutableState<String>): String = state.value
    }
}
