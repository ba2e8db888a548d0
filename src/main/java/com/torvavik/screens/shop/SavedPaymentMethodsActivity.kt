/*
 * Shows the user's saved payment methods and lets them add a UPI ID or card or pick a bank for net
 * banking, all inside one Compose screen. onCreate sends a getPaymentMethods request through the
 * HyperServiceHolder, sets the content and then starts both view-model loaders.
 * SavedPaymentMethodsScreen keeps navigation and every form field in remembered MutableStates and
 * passes those same state objects to the imported change handlers, pay actions, effects and list
 * builders, which read and write them. A single string, screen, picks both the toolbar title and
 * the body, so anything that writes to it changes what is shown. Results come back through the
 * view model's saved methods, message and payment status, each watched by its own
 * DisposableEffect.
 */
package com.torvavik.screens.shop

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shop.ui.BackOrFinishAction
import app.shop.ui.SavedPaymentMethodsActivity2
import app.shop.ui.CardNumberChangeHandler
import app.shop.ui.CardNumberPlaceholder
import app.CardPayAction
import app.shop.ui.CardCvvInput as CvvChangeHandler
import app.shop.ui.CvvFieldDecoration
import app.shop.ui.CardExpiryFormatter as ExpiryChangeHandler
import app.shop.ui.ExpiryPlaceholder
import app.MessageEffect
import app.shop.ui.NameOnCardChangeHandler
import app.shop.ui.NameOnCardPlaceholder
import app.NetBankingListContent
import app.shop.ui.NicknameInputHandler as NicknameChangeHandler
import app.shop.ui.NicknamePlaceholderDecorator
import app.PaymentStatusEffect
import app.SavedMethodsEffect
import app.shop.ui.SavedPaymentMethodsBackAction
import app.shop.ui.SavedPaymentMethodsListContent
import app.shop.ui.UpiInputHandler as UpiIdChangeHandler
import app.shop.ui.UpiIdFieldContent
import app.UpiPayAction
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import app.compose.button.LabeledButton
import app.home.ui.AppColorSchemes.LightColorScheme as AppColorScheme
import `in`.juspay.hyperinteg.HyperServiceHolder
import kotlinx.serialization.json.Json
import org.json.JSONObject
import state.PaymentUiState
import theme.AppFontFamily
import theme.PrimaryColor
import app.util3.AppUtils
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * The activity itself holds no form state; all of it lives in the composable, and the fields here
 * are shared setup for onCreate and the screen.
 */
class SavedPaymentMethodsActivity : SavedPaymentMethodsActivity2() {
    var payload: JSONObject? = null

    /**
     * Null until onCreate runs; it may be replaced once there if the first instance reports it is
     * not initialised.
     */
    var hyperServiceHolder: HyperServiceHolder? = null

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * while onCreate runs again.
     */
    val viewModel: ShopViewModel by viewModels()

    /**
     * Evaluated once, on first access, so later changes to the "USER" preference are not seen. The
     * result is null when the key is missing or blank, or when parsing throws; the exception is
     * printed and reported rather than rethrown.
     */
    private val user: NewUserModel? by lazy {
        val sharedPreferences: SharedPreferences = sharedPref.prefs
        var userModel: NewUserModel? = null
        val userJson = sharedPreferences.getString("USER", null)
        if (!userJson.isNullOrBlank()) {
            try {
                userModel = Gson().fromJson(JsonParser.parseString(userJson), NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
            }
        }
        userModel
    }

    /**
     * Fixed list of the three add-method options, in the order UPI ID, card, net banking, with 1,
     * 2 and 3 as each entry's third argument.
     */
    val paymentMethods = arrayListOf<AddPaymentMethodModel>(
        AddPaymentMethodModel(
            "UPI ID",
            "You need to have a registered UPI ID",
            1
        ),
        AddPaymentMethodModel(
            "Debit/Credit Card",
            "Save and Pay via Cards",
            2
        ),
        AddPaymentMethodModel(
            "Net Banking",
            "NEFT/RTGS",
            3
        ),
    )

    /**
     * With ignoreUnknownKeys set, decoding skips JSON fields the target class does not declare
     * instead of throwing.
     */
    val json = Json { ignoreUnknownKeys = true }

    /**
     * Order here is: create the holder and send the request, set the Compose content, then start
     * the loaders. The effects keyed on view-model state in the composable pick up the loaders'
     * results.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Hyper
        hyperServiceHolder = HyperServiceHolder(this)
        // A new random requestId is generated on every onCreate, so a recreated activity sends a
        // request with a different id.
        val request = JSONObject().apply {
            put("requestId", UUID.randomUUID())
            put("service", "in.juspay.hyperapi")
            put("payload", JSONObject().apply {
                put("action", "getPaymentMethods")
            })
        }

        // If the first holder is not initialised, a second one is built and checked once. If that
        // one is not initialised either, the request is not sent and nothing retries it.
        if (hyperServiceHolder!!.isInitialised) {
            hyperServiceHolder!!.process(request)
        } else {
            hyperServiceHolder = HyperServiceHolder(this)
            if (hyperServiceHolder!!.isInitialised) {
                hyperServiceHolder!!.process(request)
            }
        }

        // The screen is composed under the app's light color scheme; MaterialTheme lookups below
        // read their colors from it.
        setContent {
            MaterialTheme(colorScheme = AppColorScheme) {
                SavedPaymentMethodsScreen()
            }
        }

        //Loaders
        viewModel.loadSavedPaymentMethods()
        // Both loaders run on every onCreate, including after recreation.
        viewModel.loadPaymentMethods()
    }

    /**
     * Every remember below is tied to this composition, so the form contents and current screen
     * last across recompositions but are reset when the activity is recreated.
     */
    @Composable
    fun SavedPaymentMethodsScreen() {
        // Held by reference so the effect and the main list share the same list
        val savedMethods = Ref.ObjectRef<SnapshotStateList<SavedPaymentMethodsModel>>()
        // The ref is a new object on every recomposition, but remember hands back the same list
        // each time, so the effect and the main list always see one list instance.
        savedMethods.element = remember { mutableStateListOf() }
        val methodsModel = remember { mutableStateOf(SavedPaymentMethodsModel()) }
        // This wraps the companion's MutableState object itself, not its current Payload.
        // payloadState.value is therefore the shared state, and reading through it always gives
        // the companion's latest value.
        val payloadState = remember { mutableStateOf(paymentPayload) }
        // Known values are "main", "addUPI", "addCard" and "netbanking"; any other value shows the
        // default title and an empty body.
        val screen = remember { mutableStateOf("main") }
        val upiId = remember { mutableStateOf("") }
        // Shared by the UPI, card and net banking pay actions and by the payment status effect, so
        // all three flows report into one state.
        val paymentState = remember { mutableStateOf(PaymentUiState(0)) }
        val dialogVisible = remember { mutableStateOf(false) }
        val selectedItem = remember { mutableStateOf(SavedPaymentMethodsModel()) }
        val cardNumber = remember { mutableStateOf("") }
        val cardExpiry = remember { mutableStateOf("") }
        val cardCvv = remember { mutableStateOf("") }
        val cardNickname = remember { mutableStateOf("") }
        val nameOnCard = remember { mutableStateOf("") }

        // The cast only changes the static type, because generics are erased; if the handler
        // writes null, the when blocks below treat it like an unknown screen.
        BackHandler(onBack = BackOrFinishAction(this, screen as MutableState<String?>))
        // Each DisposableEffect is disposed and re-run whenever its key differs from the one used
        // in the previous composition, so each effect follows one view-model value.
        DisposableEffect(viewModel.savedPaymentMethods, SavedMethodsEffect(this, savedMethods))
        DisposableEffect(viewModel.message, MessageEffect(this))
        DisposableEffect(viewModel.paymentStatus, PaymentStatusEffect(this, paymentState))

        // Only the main list uses the background color; the forms and the bank list sit on
        // surface, which matches the toolbar row.
        val screenBackground = if (screen.value == "main") {
            MaterialTheme.colorScheme.background
        } else {
            MaterialTheme.colorScheme.surface
        }
        Column(modifier = Modifier.fillMaxSize().background(screenBackground)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The toolbar arrow gets the same screen state as the system BackHandler, but its
                // own action object, so the two paths can behave differently.
                IconButton(onClick = SavedPaymentMethodsBackAction(this@SavedPaymentMethodsActivity, screen)) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
                // "main" and the else branch give the same title, so a null or unknown screen
                // value still shows a sensible heading.
                val title = when (screen.value) {
                    "addUPI" -> "Add new UPI ID"
                    "addCard" -> "Add new card"
                    "main" -> "Saved payment methods"
                    "netbanking" -> "Select bank"
                    else -> "Saved payment methods"
                }
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 12.dp).padding(vertical = 10.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily
                )
            }
            // Only the branch for the current screen is composed. Field states are remembered
            // above the when, so switching screens keeps what was typed.
            when (screen.value) {
                "addUPI" -> {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 20.dp)
                            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(8.dp))
                            .fillMaxWidth()
                            .border(0.5.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(8.dp)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        BasicTextField(
                            value = upiId.value,
                            onValueChange = remember(upiId) { UpiIdChangeHandler(upiId) },
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                            decorationBox = { innerTextField -> UpiIdFieldContent(upiId, innerTextField) }
                        )
                    }
                    LabeledButton(
                        text = "Verify and Pay",
                        onClick = UpiPayAction(upiId, paymentState, this@SavedPaymentMethodsActivity),
                        enabled = upiId.value.isNotBlank(),
                        textModifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 30.dp)
                            .padding(horizontal = 16.dp),
                        backgroundColor = PrimaryColor,
                        cornerRadius = 12,
                        fontSize = 15
                    )
                }

                "addCard" -> {
                    // The card form is four bordered fields: number; then expiry and CVV side by
                    // side; then nickname; then name on card. Each field writes only through its
                    // own change handler.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 20.dp)
                            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(8.dp))
                            .fillMaxWidth()
                            .border(0.5.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(8.dp)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        BasicTextField(
                            value = cardNumber.value,
                            onValueChange = remember(cardNumber) { CardNumberChangeHandler(cardNumber) },
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                            decorationBox = { innerTextField -> CardNumberPlaceholder(cardNumber)(innerTextField) }
                        )
                    }
                    // Inside this row the weights split the width 0.7 to 0.3, so for a 400 dp row
                    // expiry gets about 280 dp and CVV about 120 dp, before each one's 16 dp
                    // horizontal padding.
                    Row(modifier = Modifier.padding(top = 20.dp)) {
                        Row(
                            modifier = Modifier
                                .weight(0.7f)
                                .padding(horizontal = 16.dp)
                                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(8.dp))
                                .fillMaxWidth()
                                .border(0.5.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(8.dp)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            BasicTextField(
                                value = cardExpiry.value,
                                onValueChange = remember(cardExpiry) { ExpiryChangeHandler(cardExpiry) },
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                decorationBox = { innerTextField -> ExpiryPlaceholder(cardExpiry, innerTextField) }
                            )
                        }
                        Row(
                            modifier = Modifier
                                .weight(0.3f)
                                .padding(horizontal = 16.dp)
                                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(8.dp))
                                .fillMaxWidth()
                                .border(0.5.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(8.dp)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            BasicTextField(
                                value = cardCvv.value,
                                onValueChange = remember(cardCvv) { CvvChangeHandler(cardCvv) },
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                decorationBox = { innerTextField -> CvvFieldDecoration(cardCvv)(innerTextField) }
                            )
                        }
                    }
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 20.dp)
                            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(8.dp))
                            .fillMaxWidth()
                            .border(0.5.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(8.dp)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        BasicTextField(
                            value = cardNickname.value,
                            onValueChange = remember(cardNickname) { NicknameChangeHandler(cardNickname) },
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                            decorationBox = { innerTextField ->
                                NicknamePlaceholderDecorator(cardNickname)(innerTextField)
                            }
                        )
                    }
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 20.dp)
                            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(8.dp))
                            .fillMaxWidth()
                            .border(0.5.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(8.dp)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        BasicTextField(
                            value = nameOnCard.value,
                            onValueChange = remember(nameOnCard) { NameOnCardChangeHandler(nameOnCard) },
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                            decorationBox = { innerTextField -> NameOnCardPlaceholder(nameOnCard)(innerTextField) }
                        )
                    }
                    // The pay action reads the number, expiry, CVV and name states when it is
                    // invoked, not when it is built, since it holds the state objects rather than
                    // their values.
                    LabeledButton(
                        text = "Verify and Pay",
                        onClick = CardPayAction(
                            this@SavedPaymentMethodsActivity,
                            cardNumber,
                            cardExpiry,
                            cardCvv,
                            nameOnCard,
                            paymentState
                        ),
                        textModifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp)
                            .padding(horizontal = 16.dp),
                        backgroundColor = PrimaryColor,
                        cornerRadius = 12,
                        fontSize = 15
                    )
                }

                "main" -> {
                    // The list builder gets the screen state and can navigate away, for example
                    // into one of the add flows. It also gets dialogVisible and selectedItem,
                    // which only it and the effects use.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.background),
                        content = SavedPaymentMethodsListContent(
                            savedMethods,
                            methodsModel,
                            this@SavedPaymentMethodsActivity,
                            dialogVisible,
                            selectedItem,
                            screen
                        )
                    )
                }

                "netbanking" -> {
                    // The bank list gets the wrapped payload state, so any Payload it writes
                    // through payloadState.value goes into the companion state shared across
                    // instances.
                    LazyColumn(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 20.dp),
                        content = NetBankingListContent(payloadState, paymentState, this@SavedPaymentMethodsActivity)
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Companion state is shared by every instance of this activity in the process and survives
     * recreation, unlike the remembered states in the composable.
     */
    companion object {
        // Shared payment payload state, wrapped again by the net banking screen
        val paymentPayload = mutableStateOf(Payload())
    }
}
