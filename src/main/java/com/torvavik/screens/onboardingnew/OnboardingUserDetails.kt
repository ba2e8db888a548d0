/*
 * Collects the user's name, state and city during onboarding. State and city lists are loaded from
 * UserViewModel for INDIA, and a pick returns through locationLauncher, which keeps selectedState,
 * selectedCity and the two flags in step. updateNextButton turns those flags into the Continue
 * button's state and the progress bar. Continue sends the name and address through updateUser, and
 * a non-null user in userResponse then swaps this fragment for OnboardingDetailsPet.
 */
package com.torvavik.screens.onboardingnew

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.binding.OnboardingProfileBinding
import app.onboarding2.CitiesResultHandler
import app.onboarding2.CityFocusListener
import app.onboarding2.CountryResultHandler
import app.onboarding2.LocationFocusListener
import app.onboarding2.StatesResultHandler
import app.onboarding2.UserDetailsTextWatcher
import app.util4.showToastDefaultGravity
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.torvavik.model.CountryModel
import com.torvavik.model.user.AddressModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.userprofile.UserViewModel
import more.data.CountryListLambda
import networking.resultLiveData

/**
 * First step of the user-and-pet onboarding (OnboardingUserPetActivity): the user's name, state
 * and city, picked from the server's lists of India. Continue saves them on the user and moves on
 * to the pet form.
 */
class OnboardingUserDetails : Hilt_OnboardingUserDetailsHiltFragment() {

    lateinit var glide: RequestManager

    lateinit var binding: OnboardingProfileBinding
    fun binding() = binding

    val userViewModel: UserViewModel by viewModels()

    var countries: List<CountryModel>? = null
    var states: List<CountryModel>? = null
    var cities: List<CountryModel>? = null
    var selectedState: CountryModel? = null
    var selectedCity: CountryModel? = null
    var isNameEntered = false
    var isCitySelected = false

    /** Takes the state or city picked in LocationSelectActivity. */
    val locationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A cancelled pick, or one without data, leaves every field as it was.
        if (result.resultCode != Activity.RESULT_OK || data == null) return@registerForActivityResult
        val location = data.getParcelableExtra<CountryModel>("location")
        // Any type other than "state" or "city" changes no selection, but focus is still cleared
        // and the button refreshed below.
        when (data.getStringExtra("type")) {
            "state" -> {
                // A new state drops the city and loads the state's cities.
                selectedState = location
                // Example: with state A and city B picked, picking state C clears B from the city
                // field, sets isCitySelected to false and drops the progress back to the name's
                // 50.
                selectedCity = null
                isCitySelected = false
                cities = null
                binding.secondInput.setText(location?.name)
                binding.inputField.text.clear()
                location?.let {
                    // Cities are requested only when a state came back, and they are observed with
                    // the view's lifecycle so the observer ends with the view.
                    userViewModel.getCities(INDIA.code, it.code).observe(viewLifecycleOwner, CountryResultHandler(this))
                }
            }
            "city" -> {
                selectedCity = location
                // A result without a location counts as no city.
                isCitySelected = location != null
                binding.inputField.setText(location?.name)
            }
        }
        // Both fields lose focus, so a later tap gives them focus again and their focus listeners
        // run anew.
        binding.secondInput.clearFocus()
        binding.inputField.clearFocus()
        updateNextButton()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is created here and used from onViewCreated onwards; as a lateinit property it
        // throws if read before this.
        binding = OnboardingProfileBinding(null, inflater.inflate(R.layout.fragment_onboarding_user_details, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The country list, the states, the saved user and the server messages are all observed
        // with viewLifecycleOwner, so they stop with the view.
        resultLiveData { CountryListLambda(userViewModel.moreRepository)() }.observe(viewLifecycleOwner, CitiesResultHandler(this))
        userViewModel.getStates(INDIA.code).observe(viewLifecycleOwner, StatesResultHandler(this))
        // A non-null user means updateUser succeeded, and this is the only place that opens the
        // pet form.
        userViewModel.userResponse.observe(viewLifecycleOwner) { user -> if (user != null) openPetForm() }
        userViewModel.userMessage.observe(viewLifecycleOwner) { message -> context?.showToastDefaultGravity(message) }

        binding.thirdInput.addTextChangedListener(UserDetailsTextWatcher(this))
        binding.secondInput.onFocusChangeListener = LocationFocusListener(this, 0)
        binding.inputField.onFocusChangeListener = CityFocusListener(this, 0)
        binding.labelText.setOnClickListener { saveDetails() }
        // Called once here so Continue starts disabled and the bar starts at 0 before any input.
        updateNextButton()
    }

    /** A changed name is no longer in error. */
    fun onNameChanged() {
        binding.thirdInput.error = null
    }

    /** Continue works once a name is typed and a city (or a state without cities) is picked. */
    fun updateNextButton() {
        val enabled = isNameEntered && isCitySelected
        binding.labelText.isEnabled = enabled
        binding.labelText.alpha = if (enabled) 1f else 0.5f
        // Each condition fills half of the bar: a name alone gives 50, a name and a city give 100.
        binding.progress.progress = (if (isNameEntered) 50 else 0) + (if (isCitySelected) 50 else 0)
    }

    private fun saveDetails() {
        // Without a stored user Continue does nothing; the user is read as JSON from "USER" only
        // to get its id.
        val user = sharedPrefManager.getString("USER")?.let { Gson().fromJson(it, NewUserModel::class.java) } ?: return
        val address = AddressModel(country = INDIA, state = selectedState, city = selectedCity)
        // The name is trimmed. The address always names INDIA as its country, with the picked
        // state and city, either of which may be null.
        userViewModel.updateUser(user.id, mapOf("name" to binding.thirdInput.text.toString().trim(), "address" to address))
    }

    private fun openPetForm() {
        // replace is used without addToBackStack, so Back does not return to this step.
        parentFragmentManager.beginTransaction()
            .replace(R.id.onboarding_user_pet_container, OnboardingDetailsPet())
            .commit()
    }

    companion object {
        /** The country whose states and cities the form offers. */
        val INDIA = CountryModel(101, "India", "IND")
    }
}
