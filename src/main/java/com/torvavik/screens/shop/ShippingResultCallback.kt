/*
 * Turns an activity result into UI state and a saved shipping profile. On a `RESULT_OK` result it
 * sets the two payment flags, reads a `WalkAddressModel` from the `"model"` extra and copies its
 * fields into the caller-owned `MutableState` holders. It then writes a `ShippingDataModel` built
 * from those holders through the cart's preference manager.
 */
package com.torvavik.screens.shop

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.torvavik.model.CountryModel
import com.torvavik.model.user.AddressModel
import com.torvavik.screens.dogWalking.WalkAddressModel
import com.torvavik.screens.dogWalking.db.LatLong
import shop.model.ShippingDataModel

class ShippingResultCallback(
    private val paymentFailure: MutableState<Boolean>,
    private val paymentUnderProcessing: MutableState<Boolean>,
    private val cart: Cart,
    private val walkAddress: MutableState<WalkAddressModel>,
    private val addressText: MutableState<String?>,
    private val latitude: MutableState<Double?>,
    private val longitude: MutableState<Double?>,
    private val pinCode: MutableState<String>,
    private val state: MutableState<CountryModel>,
    private val city: MutableState<CountryModel>,
    private val email: MutableState<String?>,
) : (Any?) -> Unit {
    
    override fun invoke(p1: Any?) {
        // Any argument that is not an `ActivityResult` throws here; a non-OK result changes no
        // state.
        val it = p1 as ActivityResult
        if (it.resultCode == Activity.RESULT_OK) {
            // Comparing with `true` makes a missing intent or extra yield false for both flags.
            paymentFailure.value = it.data?.getBooleanExtra("isPaymentFailure", false) == true
            paymentUnderProcessing.value =
                it.data?.getBooleanExtra("isPaymentUnderProcessing", false) == true

            val model: Intent? = it.data
            model?.let {
                val walkAddressData: WalkAddressModel
                // API 33+ uses the typed overload and older versions the untyped one; both give an
                // empty model when the extra is absent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    walkAddressData = it.getParcelableExtra(
                        "model",
                        WalkAddressModel::class.java
                    ) ?: WalkAddressModel()
                } else {
                    walkAddressData = it.getParcelableExtra(
                        "model"
                    ) ?: WalkAddressModel()
                }

                // An empty model is still assigned here, but the other states keep their previous
                // values.
                walkAddress.value = walkAddressData
                // An empty model means no address was picked
                if (walkAddress.value != null && walkAddress.value != WalkAddressModel()) {

                    addressText.value = walkAddress.value.address

                    // Null coords leave latitude and longitude unchanged, so the saved `LatLong`
                    // falls back to 0.0 only if they were never set.
                    walkAddress.value.coords?.let {
                        latitude.value = it.latitude
                    }
                    walkAddress.value.coords?.let {
                        longitude.value = it.longitude
                    }
                    pinCode.value = walkAddress.value.pinCode
                    state.value = walkAddress.value.state
                    city.value = walkAddress.value.city
                    email.value = walkAddress.value.email


                    // Country is fixed to `CountryModel(101, "India", "IND")`, and a null address
                    // or email is stored as `""`.
                    cart.getPreferenceManager().putObject(ShippingDataModel(AddressModel(
                        address = addressText.value ?: "",
                        pinCode = pinCode.value,
                        state = state.value,
                        country = CountryModel(101, "India", "IND"),
                        city = city.value,
                        coords = LatLong(latitude.value ?: 0.0, longitude.value ?: 0.0)
                    ), email.value ?: "", 2), "SHOPIFY_SHIPPING_PROFILE")
                }
            }
        }
    }
}
