/*
 * Lets the user edit a profile stored as JSON under the "USER" preference. onCreate parses that
 * profile, fills the form, and requests state and city lists for the saved country and state.
 * Location picks come back through locationLauncher, which updates the country, state and city
 * fields and clears the lower levels that depend on the pick. An upload success calls saveProfile
 * with the new url. saveProfile builds the updated model from the form and selection, requires a
 * state and city whenever a country is set, and launches the update on the user view model.
 */
package com.torvavik.screens.userprofile.ui

import android.app.Activity
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.binding.EditProfileFormBaseBinding
import app.mappers.deepCopy
import app.util3.AppUtils
import app.util3.CardDrawables
import app.util3.viewModelLaunchOnIo
import app.util4.showSnackbar
import app.jallerio.DialogDismissListener
import app.lanvaro.SharePetClickListener
import app.lanvaro.EditClickListener
import app.onboarding2.LocationFocusListener
import app.onboarding2.CityFocusListener
import app.profile2.UserUpdateBlock
import app.userprofile.handlers.ImagePickerActivity
import app.userprofile.handlers.NameTextWatcher
import app.userprofile.handlers.CountryFocusListener
import app.userprofile.handlers.OptionListResultHandler
import app.userprofile.handlers.DefaultCountryResultHandler
import app.userprofile.handlers.StateListResultHandler
import app.userprofile.handlers.CountryListResultHandler
import app.userprofile.handlers.CityListResultHandler
import app.userprofile.handlers.CoinsEarnedHandler
import more.data.CountryListLambda
import networking.resultLiveData
import com.bumptech.glide.RequestManager
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.CountryModel
import com.torvavik.model.user.AddressModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.register.ui.RegisterViewModel
import com.torvavik.screens.userprofile.UserViewModel
import java.util.Timer
import java.util.TimerTask

class UserEditProfileActivity : ImagePickerActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: EditProfileFormBaseBinding
    lateinit var glide: RequestManager
    /**
     * Parsed once, on first access; later changes to the preference are not seen by this activity.
     * The value is null when the preference is missing or blank, or when parsing throws, in which
     * case the exception is also reported.
     */
    val userModel: NewUserModel? by lazy {
        val string = sharedPref.prefs.getString("USER", null)
        if (string.isNullOrBlank()) {
            return@lazy null
        }
        try {
            Gson().fromJson(JsonParser.parseString(string), NewUserModel::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppUtils.reportException(ex)
            null
        }
    }
    private val registerViewModel by viewModels<RegisterViewModel>()
    val userViewModel by viewModels<UserViewModel>()
    /**
     * Only onUriClicked assigns this, and only for request code 902.
     */
    var photoUri: Uri? = null
    var countries: List<CountryModel>? = null
    var states: List<CountryModel>? = null
    var cities: List<CountryModel>? = null
    /**
     * The current location selection; saveProfile reads these three fields rather than the text of
     * the location inputs.
     */
    var country: CountryModel? = null
    var state: CountryModel? = null
    var city: CountryModel? = null
    var mediaPlayer: MediaPlayer? = null


    /**
     * Results are handled only on RESULT_OK with a "type" extra; any other type value is ignored.
     */
    val locationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    data.getStringExtra("type")?.let {
                        when (it) {
                            "country" -> {
                                data.getParcelableExtra<CountryModel>("location").let {
                                    // Codes are compared, so picking the same country again keeps
                                    // the chosen state and city. Switching country codes, for
                                    // example from A to B, clears state, city and their inputs
                                    // before new states are requested.
                                    if (it?.code != this.country?.code) {
                                        this.country = it
                                        this.state = null
                                        this.city = null
                                        binding.stateEt.text.clear()
                                        binding.cityEt.text.clear()
                                        binding.locationEt.setText(this.country?.name)
                                        binding.locationEt.clearFocus()
                                        // States are requested only when the new country has a
                                        // non-null code.
                                        this.country?.code?.let {
                                            userViewModel.getStates(it)
                                                .observe(this, OptionListResultHandler(this))
                                        }
                                    }
                                }
                            }
                            "state" -> {
                                // Any state pick, even the same one, clears the city, so
                                // saveProfile will demand a city again.
                                this.state = data.getParcelableExtra("location")
                                binding.stateEt.setText(this.state?.name)
                                binding.stateEt.clearFocus()
                                binding.cityEt.text.clear()
                                this.city = null
                                // With no country selected, the city request is still made, using
                                // an empty country code.
                                state?.code?.let { code ->
                                    userViewModel.getCities(
                                        this.country?.code ?: "",
                                        code
                                    ).observe(this, DefaultCountryResultHandler(this))
                                }
                            }
                            "city" -> {
                                // A city is the last level, so nothing further is cleared or
                                // requested.
                                this.city = data.getParcelableExtra("location")
                                binding.cityEt.setText(this.city?.name)
                                binding.cityEt.clearFocus()

                            }
                        }
                    }
                }
            }
        }

    override fun onUriClicked(uri: Uri, requestCode: Int) {
        when (requestCode) {
            // 902 is the request code that onCreate passes to launchImagePicker. Other codes are
            // ignored. The image is only previewed and remembered here; nothing is uploaded.
            902 -> {
                this.photoUri = uri
                glide.load(uri).into(binding.profileImage)
            }
        }
    }

    override fun onUploadSuccess(url: String) {
        saveProfile(url)
    }

    override fun onUploadFailed(reason: String) {
        // On failure only the reason is shown; saveProfile is not called.
        binding.root.showSnackbar(reason)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditProfileFormBaseBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        val firebaseAuth = FirebaseAuth.getInstance()

        val extras = this.intent?.extras
        // When the "pfp" extra is true, the image picker opens 250 ms after creation. It is
        // started from the Timer's background thread, not the main thread.
        if (extras?.getBoolean("pfp") == true) {
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    launchImagePicker(902, true)
                }
            }, 250L)
        }
        userModel?.let {
            // Hiding the website field does not exclude it: saveProfile still copies its text,
            // which was prefilled from the model.
            if (it.type == "USER") {
                binding.websiteInputLayout.visibility = View.GONE
            }
        }


        binding.nameEt.background = CardDrawables.createCardBackground(this)
        binding.locationEt.background = CardDrawables.createCardBackground(this)
        binding.stateEt.background = CardDrawables.createCardBackground(this)
        binding.cityEt.background = CardDrawables.createCardBackground(this)
        binding.bioEt.background = CardDrawables.createCardBackground(this)
        binding.websiteEt.background = CardDrawables.createCardBackground(this)
        binding.phoneEt.background = CardDrawables.createCardBackground(this)



        this.binding.let {
            it.nameEt.setText(this.userModel?.name)
            if (!userModel?.photoUrl.isNullOrEmpty()) {
                glide.load(userModel?.photoUrl)
                    .circleCrop()
                    .into(it.profileImage)
            }
            it.locationEt.setText(this.userModel?.address?.country?.name)
            it.stateEt.setText(this.userModel?.address?.state?.name)
            it.cityEt.setText(this.userModel?.address?.city?.name)
            it.websiteEt.setText(this.userModel?.website)
            it.bioEt.setText(this.userModel?.bio)
            it.emailEt.setText(this.userModel?.email)
            // The "+91" prefix is stripped for display, and saveProfile puts it back. For example,
            // "+9112345" shows as "12345" and is saved as "+9112345".
            it.phoneEt.setText(this.userModel?.phoneNumber?.removePrefix("+91"))
            this.country = userModel?.address?.country
            // Cities are requested only when both a saved country and a saved state exist.
            this.country?.let { country ->
                userViewModel.getStates(country.code)
                    .observe(this, OptionListResultHandler(this))
            }
            this.state = this.userModel?.address?.state
            this.state?.let { state ->
                this.country?.let { country ->
                    userViewModel.getCities(
                        country.code,
                        state.code
                    )
                        .observe(this, DefaultCountryResultHandler(this))
                }
            }
            this.city = this.userModel?.address?.city
        }
        binding.nameEt.addTextChangedListener(NameTextWatcher(this))
        binding.locationEt.setOnFocusChangeListener(CountryFocusListener(this))
        binding.stateEt.setOnFocusChangeListener(
            LocationFocusListener(
                this,
                1
            )
        )
        binding.cityEt.setOnFocusChangeListener(CityFocusListener(this, 1))
        binding.profileImage.setOnClickListener(DialogDismissListener(this, 11))
        binding.saveButton.setOnClickListener(SharePetClickListener(this, 13))
        binding.backButton.setOnClickListener(EditClickListener(this, 10))
        userViewModel.stateListResult.observe(this, StateListResultHandler(this))
        // The country list is fetched again on every onCreate, including after recreation.
        resultLiveData { CountryListLambda(userViewModel.moreRepository)() }.observe(this, CountryListResultHandler(this))
        userViewModel.cityListResult.observe(this, CityListResultHandler(this))
        userViewModel.coinsEarnedResult.observe(this, CoinsEarnedHandler(this))
    }

    fun saveProfile(photoUrl: String?) {
        // Without a parsed stored user, saving does nothing and gives no message.
        val userModel = this.userModel ?: return

        // Form values are written to the copy returned by deepCopy, not to the lazily cached
        // userModel.
        val newUserModel = userModel.deepCopy()
        newUserModel.name = this.binding.nameEt.text.toString().trim()
        newUserModel.website = this.binding.websiteEt.text.toString()
        newUserModel.bio = this.binding.bioEt.text.toString()
        newUserModel.email = this.binding.emailEt.text.toString().trim()
        // An empty phone field leaves the existing phone number as it was, so it cannot be cleared
        // here.
        if (!binding.phoneEt.text.isNullOrEmpty()) {
            newUserModel.phoneNumber = "+91" + binding.phoneEt.text.toString()
        }

        // When a country is selected, the address is replaced with one holding only that country,
        // and state and city are then added to it. With no country, the copied address is kept,
        // and state and city are written into it only if it exists.
        this.country?.let {
            newUserModel.address = AddressModel(
                country = it,
            )
        }
        state?.let {
            newUserModel.address?.state = it
        }

        city?.let {
            newUserModel.address?.city = it
        }
        photoUrl?.let {
            newUserModel.photoUrl = it
        }

        // Validation runs after the model is built. For example, with a country set and a null
        // state, "Select State" is shown and nothing is saved. With no country, the location check
        // is skipped.
        var canSave = true
        if (this.country != null) {
            if (this.state == null) {
                canSave = false
                this.binding.root.showSnackbar("Select State")
            } else if (this.city == null) {
                canSave = false
                this.binding.root.showSnackbar("Select City")
            }
        }
        // Any error text on the name or phone input blocks the save, as does a failed location
        // check.
        if (canSave
            && binding.nameEt.error == null
            && binding.phoneEt.error == null
        ) {
            userViewModel.viewModelLaunchOnIo(
                UserUpdateBlock(
                    userViewModel,
                    newUserModel
                )
            )
        } else {
            // The name error is reported before the phone error. When only the location check
            // failed, its snackbar was already shown above.
            if (binding.nameEt.error != null) {
                this.binding.root.showSnackbar("Enter name")
            } else if (binding.phoneEt.error != null) {
                this.binding.root.showSnackbar("Enter phone number")
            }
        }
    }

    /**
     * Gives code outside this class a way to run the default back handling.
     */
    fun dispatchBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is nulled after release so that it is not used again once released.
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
