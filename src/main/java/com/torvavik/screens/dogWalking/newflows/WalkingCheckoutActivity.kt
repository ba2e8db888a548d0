package com.torvavik.screens.dogWalking.newflows

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.MutableState
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.TextButton
import com.torvavik.screens.dogWalking.PinLocationOnMapActivity
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.walking.ui.SubscriptionRedirectDialog
import app.walking.ui.WalkingCheckoutActivityBase
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.razorpay.PaymentResultListener
import com.torvavik.model.user.AddressModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.PetIdNBehaviour
import com.torvavik.screens.dogWalking.WalkAddressModel
import com.torvavik.screens.dogWalking.db.BookATrialData
import com.torvavik.screens.dogWalking.db.GetPlansResponse
import com.torvavik.screens.dogWalking.db.WalkerProfile
import com.torvavik.screens.dogWalking.schedulewalk.ScheduleTrialResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import com.torvavik.screens.shop.ShopViewModel
import shop.model.ShopProductsModel
import com.uxcam.screenshot.model.UXCamBlur
import discount.model.Offer
import discount.model.SubscriptionOffers

/**
 * Checkout of a walking plan (extra "plan"): the pets to walk and the pickup address, then the
 * subscription is created and its payment handed to Razorpay Checkout. A paid plan opens
 * PlanConfirmationActivity; an unpaid one stays here with a message.
 */
class WalkingCheckoutActivity : WalkingCheckoutActivityBase(), PaymentResultListener {

    val viewModel: SelfWalkViewModel by viewModels()
    val shopViewModel: ShopViewModel by viewModels()

    /** The view model whose trial schedule CheckoutEffectFactory observes: the screen's own. */
    fun scheduleViewModel(): SelfWalkViewModel = viewModel

    /** The payment option picked for the plan, and the offer applied to it, if any. */
    var selectedOption: SubscriptionOffers? = null
    var appliedOffer: Offer? = null
    /** Hides the payment screens from session recordings. */
    val occlusion = UXCamBlur.Builder().build()

    var plan: GetPlansResponse = GetPlansResponse()
    var isTrialBooking = false
    /** The product, date and day picked for a trial (CheckoutStateUpdateCoroutine copies them into its state). */
    var selectedProduct: ShopProductsModel? = null
    var selectedDate: Long? = null
    var selectedDay: String? = null
    /** The checkout's items, as CheckoutListObserver hands them in. */
    var checkoutItems: List<Any?> = emptyList()
    /** The address picked on the map, and the address the walks start from. */
    var addressResult: WalkAddressModel? by mutableStateOf(null)
    val address: WalkAddressModel? get() = addressResult ?: user?.address?.let { home ->
        WalkAddressModel(home.address, home.pinCode, home.state, home.country, home.city, home.coords, user?.email ?: "")
    }
    val selectedPets = mutableStateListOf<String>()

    val user: NewUserModel? by lazy {
        sharedPref.prefs.getString("USER", null)?.takeIf { it.isNotBlank() }?.let {
            try { Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java) } catch (e: Exception) { null }
        }
    }

    fun currentUser(): NewUserModel? = user

    /** The pin dropped on the map becomes the pickup address, and a walker near it is looked for. */
    private val pickAddress = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // The map screen hands back the pin as "model" (a WalkAddressModel) or as "address" (an AddressModel).
        val picked = result.data?.getParcelableExtra<WalkAddressModel>("model")
            ?: result.data?.getParcelableExtra<AddressModel>("address")?.let {
                WalkAddressModel(it.address, it.pinCode, it.state, it.country, it.city, it.coords)
            }
        if (result.resultCode == RESULT_OK && picked != null) {
            addressResult = picked
            shopViewModel.getWalkingServiceable(picked.coords?.latitude, picked.coords?.longitude, picked.city?.code ?: "")
            requestWalker("", viewModel.walkerProfile.value ?: WalkerProfile(), isTrialBooking)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        plan = intent.getParcelableExtra("plan") ?: GetPlansResponse()
        isTrialBooking = intent.getBooleanExtra("isTrialBooking", false)
        addressResult = intent.getParcelableExtra("address")
        viewModel.subscription.observe(this) { SubscriptionRedirectDialog(this).invoke(it) }
        viewModel.errorMessage.observe(this) {
            dismissLoadingDialog()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        setContent { MaterialTheme { Checkout() } }
    }

    @Composable
    fun Checkout() {
        val pets = user?.petProfiles?.filter { !it.isDeleted }.orEmpty()
        val walker = viewModel.walkerProfile.observeAsState()
        // Known once an address is pinned: whether walks are offered there.
        val serviceable = shopViewModel.serviceableLiveData.observeAsState()
        Column(modifier = Modifier.fillMaxSize().padding(20.dp)) {
            Text("Checkout", style = MaterialTheme.typography.headlineSmall)
            Text(plan.name, modifier = Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleMedium)
            Text("Rs. ${if (plan.discountedPrice > 0) plan.discountedPrice else plan.price} / ${plan.billingCycle}")
            Text("Pickup address", modifier = Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleSmall)
            Text(address?.address?.takeIf { it.isNotEmpty() } ?: "No address yet")
            TextButton(onClick = { pickAddress.launch(Intent(this@WalkingCheckoutActivity, PinLocationOnMapActivity::class.java)) }) {
                Text("Pin the address on the map")
            }
            serviceable.value?.let {
                Text(
                    if (it.serviceable == true) "Walks are available in ${it.city?.name}" else "We don't walk at this address yet",
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
            walker.value?.let { Text("Walker: ${it.name}", modifier = Modifier.padding(top = 8.dp)) }
            Text("Pets", modifier = Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleSmall)
            pets.forEach { pet ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth().clickable { togglePet(pet.id) }
                ) {
                    Checkbox(checked = pet.id in selectedPets, onCheckedChange = { togglePet(pet.id) })
                    Text(pet.name)
                }
            }
            Button(
                onClick = { onProceedClicked() },
                enabled = selectedPets.isNotEmpty() && serviceable.value?.serviceable != false,
                modifier = Modifier.padding(top = 24.dp).fillMaxWidth()
            ) { Text("Proceed to pay") }
        }
    }

    private fun togglePet(id: String) {
        if (!selectedPets.remove(id)) selectedPets.add(id)
    }

    /** Creates the subscription of the plan for the picked pets and address. */
    fun onProceedClicked() {
        initiateSubscriptionWorkFlow("", viewModel.walkerProfile.value ?: WalkerProfile(), 1)
    }

    /** Creates the plan's subscription; walkers lists the walker picked for it, if any. */
    fun initiateSubscriptionWorkFlow(walkerInfo: String, walker: WalkerProfile, noOfWalks: Int) {
        showLoader()
        val seed = ScheduleTrialResponse(
            address = address,
            mode = "WALKER",
            pets = ArrayList(selectedPets.map { PetIdNBehaviour(it) }),
            phoneNumber = user?.phoneNumber ?: "",
            plan = plan.code,
            status = "PENDING",
            trial = isTrialBooking,
            walkers = ArrayList(listOfNotNull(walker.id.takeIf { it.isNotEmpty() }))
        )
        viewModel.createSubscription(
            user?.id ?: "",
            BookATrialData(amount = plan.discountedPrice.takeIf { it > 0 } ?: plan.price, creatorType = "USER", seedSession = seed, trial = isTrialBooking)
        )
    }

    /** Looks for a walker near the pickup address. */
    fun requestWalker(walkerInfo: String, walker: WalkerProfile, trial: Boolean) {
        val request = com.google.gson.JsonObject()
        request.addProperty("userId", user?.id ?: "")
        request.addProperty("latitude", address?.coords?.latitude)
        request.addProperty("longitude", address?.coords?.longitude)
        request.addProperty("trial", trial)
        request.addProperty("pinCode", address?.pinCode)
        viewModel.searchAgents(request)
    }

    override fun onPaymentSuccess(paymentId: String?) {
        startActivity(Intent(this, PlanConfirmationActivity::class.java))
        finish()
    }

    override fun onPaymentError(code: Int, response: String?) {
        Toast.makeText(this, "Payment not completed", Toast.LENGTH_SHORT).show()
    }

    companion object {
        /** Sets the checkout sheet's open flag. */
        @JvmStatic
        fun setCheckoutFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }

        /** Sets the checkout dialog's shown flag. */
        @JvmStatic
        fun setCheckoutDialogShown(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    }
}
