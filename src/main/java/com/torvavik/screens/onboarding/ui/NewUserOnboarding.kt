/*
 * Collects the user's name, state and city on views bound through PostComposerBinding: titleInput
 * holds the name, bodyInput the state and messageInput the city. The state and city come back from
 * another activity through locationLauncher, and choosing a state starts a fetch of its cities.
 * sendButton is enabled only while isInputFilled and usingDefaultCountry are both true. Pressing
 * it sends the name and the address in one updateUser call, and a non-null userResponse opens
 * OnlyPetFormActivity and finishes this screen.
 */
package com.torvavik.screens.onboarding.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PostComposerBinding
import app.onboarding.callbacks.CityFieldFocusListener
import app.onboarding.callbacks.CountryFetchHandler
import app.onboarding.callbacks.NewUserOnboardingHiltActivity
import app.onboarding.callbacks.OnboardingTextWatcher
import app.onboarding.callbacks.StateFieldFocusListener
import app.util4.showToastDefaultGravity
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.torvavik.model.CountryModel
import com.torvavik.model.user.AddressModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.userprofile.UserViewModel

/**
 * The older first onboarding step: the user's name, state and city (from the server's lists of
 * India). Continue saves them on the user and opens the first-pet form. In the handlers' names,
 * the picked state is defaultCountry and the picked city currentCountry.
 */
class NewUserOnboarding : NewUserOnboardingHiltActivity() {

    lateinit var glide: RequestManager
    lateinit var postComposerBinding: PostComposerBinding

    val userViewModel by viewModels<UserViewModel>()

    var breeds: List<*>? = null
    var contacts: List<*>? = null
    var stateList: List<CountryModel>? = null
    var cityList: List<CountryModel>? = null
    var defaultCountry: CountryModel? = null
    var currentCountry: CountryModel? = null
    /**
     * Set here to false when a state comes back and to true when a non-null city does; updateState
     * reads it.
     */
    var usingDefaultCountry = false
    var isInputFilled = false

    /** Takes the state or city picked in LocationSelectActivity. */
    val locationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A cancelled pick, or a result with no data, leaves the form unchanged.
        if (result.resultCode != Activity.RESULT_OK || data == null) return@registerForActivityResult
        // The location can be null; setText then empties the field and the fetch below is skipped.
        val location = data.getParcelableExtra<CountryModel>("location")
        when (data.getStringExtra("type")) {
            "state" -> {
                // A new state drops the city and loads the state's cities.
                defaultCountry = location
                currentCountry = null
                usingDefaultCountry = false
                cityList = null
                postComposerBinding.bodyInput.setText(location?.name)
                // The typed city belonged to the previous state, so its text is cleared along with
                // currentCountry and cityList.
                postComposerBinding.messageInput.text.clear()
                location?.let {
                    // The fetch is keyed by the country code and the state's code;
                    // CountryFetchHandler receives the response.
                    userViewModel.getCities(INDIA.code, it.code).observe(this, CountryFetchHandler(this))
                }
            }
            "city" -> {
                currentCountry = location
                usingDefaultCountry = location != null
                postComposerBinding.messageInput.setText(location?.name)
            }
        }
        // Runs for both result types, and applyDefaultCountry then recomputes whether Continue is
        // enabled.
        postComposerBinding.bodyInput.clearFocus()
        postComposerBinding.messageInput.clearFocus()
        applyDefaultCountry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_user_onboarding)
        // Each view is looked up with !!, so a layout missing any of the eight views fails here at
        // once; the binding's field names do not match the ids, such as body_input being the state
        // field.
        postComposerBinding = PostComposerBinding(
            findViewById<ConstraintLayout>(R.id.root_layout)!!, findViewById<ImageView>(R.id.avatar_image)!!,
            findViewById<ImageButton>(R.id.close_button)!!, findViewById<EditText>(R.id.message_input)!!,
            findViewById<AppCompatButton>(R.id.send_button)!!, findViewById<ShapeableImageView>(R.id.attachment_image)!!,
            findViewById<EditText>(R.id.title_input)!!, findViewById<EditText>(R.id.body_input)!!,
        )
        // Only stores the states; a response without data sets stateList to null.
        userViewModel.getStates(INDIA.code).observe(this) { response ->
            @Suppress("UNCHECKED_CAST")
            stateList = response.data?.data?.data
        }
        // Null users are skipped. Because LiveData replays its last value, any non-null user
        // already held by userResponse also opens the pet form at once.
        userViewModel.userResponse.observe(this) { user ->
            if (user != null) {
                startActivity(Intent(this, OnlyPetFormActivity::class.java))
                finish()
            }
        }
        userViewModel.userMessage.observe(this) { message -> showToastDefaultGravity(message) }

        postComposerBinding.titleInput.addTextChangedListener(OnboardingTextWatcher(this))
        postComposerBinding.bodyInput.onFocusChangeListener = StateFieldFocusListener(this)
        postComposerBinding.messageInput.onFocusChangeListener = CityFieldFocusListener(this)
        postComposerBinding.closeButton.setOnClickListener { finish() }
        postComposerBinding.sendButton.setOnClickListener { saveDetails() }
    }

    /** A city picked, or a state without cities, completes the address. */
    fun applyDefaultCountry() = updateState()

    /** Continue works once a name is typed and the address is complete. */
    fun updateState() {
        postComposerBinding.sendButton.isEnabled = isInputFilled && usingDefaultCountry
    }

    private fun saveDetails() {
        // With no stored user there is no id to update, so Continue does nothing.
        val user = sharedPref.getString("USER")?.let { Gson().fromJson(it, NewUserModel::class.java) } ?: return
        // The country is always INDIA; the state and city are sent as they stand, nulls included.
        val address = AddressModel(country = INDIA, state = defaultCountry, city = currentCountry)
        // The name is trimmed, and both fields go in one map keyed by field name.
        userViewModel.updateUser(user.id, mapOf("name" to postComposerBinding.titleInput.text.toString().trim(), "address" to address))
    }

    companion object {
        /** The country whose states and cities the form offers. */
        val INDIA = CountryModel(101, "India", "IND")
    }
}
