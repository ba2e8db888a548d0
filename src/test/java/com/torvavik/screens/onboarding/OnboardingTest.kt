/*
 * Covers login and onboarding: phone-code and email-gate sign-in, the breed and place pickers, the
 * user-details, pet, intent and location steps, manual pincode entry, community guidelines,
 * referrals and the two pet forms. Each test seeds the stub backend's store and either launches a
 * screen directly or follows the activity the last one started. It acts through Compose nodes or
 * View bindings, then checks the stored user document, prefs, a toast or the next started
 * activity. Inside the flows, pickers are not run: the test reads the started-for-result intent
 * and feeds a result back with receiveResult. Location is faked by granting the permission,
 * simulating a GPS fix and pointing mapsBaseUrl at the stub backend.
 */
package com.torvavik.screens.onboarding

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import com.app.sploot.R
import com.fxn.pix.Options
import com.fxn.pix.Pix
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.CountryModel
import com.torvavik.feature_onboarding.presentation.location_permission_screen.LocationPermissionActivity
import com.torvavik.feature_onboarding.presentation.pet_details_screen.PetDetailsActivity
import com.torvavik.feature_onboarding.presentation.user_Intent_screen.UserIntentActivity
import com.torvavik.feature_onboarding.presentation.user_details_screen.UserDetailsActivity
import com.torvavik.screens.BriviTia.EmailBlockerActivity
import com.torvavik.screens.login.ui.VerifyOtpActivity
import com.torvavik.screens.onboarding.model.BreedModel
import com.torvavik.screens.onboarding.ui.BreedSelectActivity
import com.torvavik.screens.onboarding.ui.CommunityGuidelinesActivity
import com.torvavik.screens.onboarding.ui.LocationSelectActivity
import com.torvavik.screens.onboarding.ui.OnlyPetFormActivity
import com.torvavik.screens.onboarding.ui.ReferralActivity
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet
import com.torvavik.screens.onboardingnew.OnlyPetDetails
import com.torvavik.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The login and onboarding jobs, each driven through its screens on the stub backend. */
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the location and guidelines screens don't scroll
class OnboardingTest : AppTest() {

    /**
     * Created empty because each test launches its own activities; queries reach the Compose
     * content of whichever screen is shown.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Reads the user document straight from the store; !! fails the test if the id is unknown.
     */
    private fun storedUser(id: String) = backend.store.get("users", id)!!

    private fun waitForText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The backend knows pincode 560001: Bengaluru, Karnataka. */
    private fun storePincode() = backend.store.insert("pincodes", JsonObject().apply {
        addProperty("pincode", "560001")
        add("states", JsonArray().apply {
            add(JsonObject().apply {
                // One pincode mapped to one state with one city; the GPS and manual-entry tests
                // check these state and city names on the saved address.
                addProperty("id", 29); addProperty("name", "Karnataka"); addProperty("code", "KA")
                add("cities", JsonArray().apply {
                    add(JsonObject().apply { addProperty("id", 4); addProperty("name", "Bengaluru") })
                })
            })
        })
    }, "pincode")

    @Test
    fun aPhoneLoginRefusesAWrongCodeThenStoresTokenAndUserAndStartsOnboarding() {
        val phone = "9876543210"
        // Launching with the phone number makes the screen ask the backend for a code, and the
        // test then reads the code the backend stored under that number.
        val screen = launch(VerifyOtpActivity::class.java, Intent(app, VerifyOtpActivity::class.java)
            .putExtra(VerifyOtpActivity.EXTRA_PHONE_NUMBER, phone)).get()
        waitFor { backend.store.get("otps", phone) != null }
        val code = backend.store.get("otps", phone)!!["otp"].asString

        // Picks a code that cannot match: if the real code is 1111 it types 2222, otherwise 1111.
        screen.binding.otpInput.setText(if (code == "1111") "2222" else "1111")
        screen.binding.verifyButton.performClick()
        // Waits for the verify request, then idles the main looper so its response is handled. The
        // null TOKEN therefore shows the wrong code was refused rather than still pending.
        waitFor { backend.requests.contains("POST api/v2/auth/otp/verify") }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(prefs.getString("TOKEN", null))

        screen.binding.otpInput.setText(code)
        screen.binding.verifyButton.performClick()
        // The right code stores USER with this phone number and a TOKEN containing access-.
        waitFor { prefs.getString("USER", null) != null }
        val user = JsonParser.parseString(prefs.getString("USER", null)).asJsonObject
        assertEquals(phone, user["phoneNumber"].asString)
        assertTrue(prefs.getString("TOKEN", null)!!.contains("access-"))
        // The screen finishes itself and starts the user-details step.
        waitFor { screen.isFinishing }
        assertEquals(UserDetailsActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun aGoogleAccountWithoutPhoneIsLinkedThroughTheEmailGate() {
        launch(EmailBlockerActivity::class.java, Intent(app, EmailBlockerActivity::class.java)
            .putExtra(EmailBlockerActivity.EXTRA_EMAIL, "asha@example.org"))
        // The gate's one text field takes the phone number, and Continue links it to the email
        // from the intent extra.
        compose.onNode(hasSetTextAction()).performTextInput("9876501234")
        compose.onNodeWithText("Continue").performClick()
        waitFor { prefs.getString("TOKEN", null) != null }
        // single() requires exactly one stored user, and that user must carry the email from the
        // intent extra.
        assertEquals("asha@example.org", backend.store.all("users").single()["email"].asString)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com.torvavik.screens.home.ui.HomeActivity", nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun theBreedAndPlacePickersListTheMatchesAndReturnTheOneTapped() {
        val breeds = launch(BreedSelectActivity::class.java, Intent(app, BreedSelectActivity::class.java)
            .putParcelableArrayListExtra("breed_model", arrayListOf(BreedModel(7, "Dog", "Beagle"), BreedModel(8, "Dog", "Pug")))).get()
        // The query pu matches Pug but not Beagle, so exactly one row is left; tapping it returns
        // that breed under selected_breed.
        breeds.binding.searchView.setQuery("pu", false)
        waitFor { breeds.binding.recyclerView.childCount == 1 }
        breeds.binding.recyclerView.getChildAt(0).performClick()
        assertEquals("Pug", shadowOf(breeds).resultIntent.getParcelableExtra<BreedModel>("selected_breed")!!.name)

        // The factory builds a state list from two entries; tapping the second row returns Kerala
        // under location.
        val states = launch(LocationSelectActivity::class.java, LocationSelectActivity.IntentFactory.createIntent(app, "state",
            arrayListOf(CountryModel(29, "Karnataka", "KA"), CountryModel(32, "Kerala", "KL")))).get()
        waitFor { states.findViewById<RecyclerView>(R.id.recycler_view).childCount == 2 }
        states.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1).performClick()
        assertEquals("Kerala", shadowOf(states).resultIntent.getParcelableExtra<CountryModel>("location")!!.name)
    }

    @Test
    fun onboardingSavesTheUserThePetAndTheIntentsThenAsksForLocation() {
        // The user starts with an empty name, so the test can wait for the store to hold the typed
        // one.
        val id = signIn(name = "")["id"].asString
        backend.store.insert("breeds", JsonObject().apply {
            addProperty("id", 7); addProperty("petType", "Dog"); addProperty("name", "Beagle")
        }, "id")

        val detailsScreen = launch(UserDetailsActivity::class.java)
        // Fills the first text field with the name, picks Yes and presses Next. The name must then
        // reach the stored user, and the pet step must start.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Asha Rao")
        compose.onNodeWithText("Yes").performScrollTo().performClick()
        compose.onNodeWithText("Next").performScrollTo().performClick()
        waitFor { storedUser(id)["name"]?.asString == "Asha Rao" }
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(PetDetailsActivity::class.java.name, nextStartedActivity()!!.component!!.className)
        // The details screen is torn down before the next launch, so its Compose nodes, such as
        // its own Next button, no longer match the next screen's lookups.
        detailsScreen.pause().stop().destroy()

        val petController = launch(PetDetailsActivity::class.java)
        val petScreen = petController.get()
        compose.onNode(hasSetTextAction()).performTextInput("Bruno")
        // Waiting for the breeds request means the list has been asked for before Select breed is
        // tapped.
        waitFor { backend.requests.contains("GET api/v2/pet-breeds") }
        compose.onNodeWithText("Select breed").performClick()
        // The picker is not run: its intent is handed back with Beagle as the result, and the idle
        // lets the screen show the choice.
        val picker = shadowOf(petScreen).nextStartedActivityForResult
        assertEquals(BreedSelectActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(petScreen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("selected_breed", BreedModel(7, "Dog", "Beagle")))
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("Beagle").assertExists()
        // Next without a gender shows the mandatory-fields message and saves no pet. Choosing Male
        // then lets the pet be saved with its name and breed.
        compose.onNodeWithText("Next").performScrollTo().performClick()
        waitForText("Please fill in all mandatory fields")
        assertNull(storedUser(id)["petProfiles"])
        compose.onNodeWithText("Male").performScrollTo().performClick()
        compose.onNodeWithText("Next").performScrollTo().performClick()
        waitFor { storedUser(id)["petProfiles"]?.asJsonArray?.size() == 1 }
        val pet = storedUser(id)["petProfiles"].asJsonArray[0].asJsonObject
        assertEquals("Bruno", pet["name"].asString)
        assertEquals("Beagle", pet["petBreed"].asJsonObject["name"].asString)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(UserIntentActivity::class.java.name, nextStartedActivity()!!.component!!.className)
        petController.pause().stop().destroy()

        launch(UserIntentActivity::class.java)
        // Choosing this intent stores it on the user as the single value learn, and Continue moves
        // on to the location permission step.
        compose.onNodeWithText("Learn about pet care").performClick()
        compose.onNodeWithText("Continue").performClick()
        waitFor { storedUser(id)["intents"] != null }
        assertEquals("learn", storedUser(id)["intents"].asJsonArray.single().asString)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LocationPermissionActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun grantingTheLocationSavesTheAddressOfTheNearbyPincodeThenOpensHome() {
        val id = signIn()["id"].asString
        storePincode()
        // Pointing mapsBaseUrl at the stub backend makes the address lookup answer from the places
        // collection.
        prefs.edit().putString("mapsBaseUrl", backend.baseUrl).commit()
        // One place with its coordinates and a postal_code component of 560001; the simulated fix
        // lies 0.0001 degrees from it on each axis.
        backend.store.insert("places", JsonObject().apply {
            addProperty("lat", 12.975); addProperty("lng", 77.605); addProperty("formatted_address", "MG Road, Bengaluru 560001")
            add("address_components", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("long_name", "560001"); addProperty("short_name", "560001")
                    add("types", JsonArray().apply { add("postal_code") })
                })
            })
        })
        // The saved address joins both sources: the pinCode and the address line come from the
        // place, and the city name comes from the stored pincode entry.
        val address = allowLocationNear(id)
        assertEquals("560001", address["pinCode"].asString)
        assertEquals("MG Road, Bengaluru 560001", address["address"].asString)
        assertEquals("Bengaluru", address["city"].asJsonObject["name"].asString)
        assertEquals("com.torvavik.screens.home.ui.HomeActivity", nextStartedActivity()!!.component!!.className)
    }

    /** Grants the location permission at a spot in Bengaluru, taps "Allow location" and gives the address the user got. */
    private fun allowLocationNear(id: String): JsonObject {
        // The permission is granted up front and the GPS provider gets a fix, so tapping Allow
        // location can read a position without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.9751; longitude = 77.6049 })
        launch(LocationPermissionActivity::class.java)
        compose.onNodeWithText("Allow location").performClick()
        // The address is written to the user asynchronously, so the helper waits for it before
        // returning it.
        waitFor { storedUser(id)["address"] != null }
        return storedUser(id)["address"].asJsonObject
    }

    @Test
    fun grantingALocationWithNoKnownPlaceSavesTheDefaultPincodeWithAnEmptyAddressLine() {
        val id = signIn()["id"].asString
        // No places are stored, and 122001 is the only pincode known. It is expected as pinCode,
        // with an empty address line.
        backend.store.insert("pincodes", JsonObject().apply {
            addProperty("pincode", "122001")
            add("states", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", 13); addProperty("name", "Haryana"); addProperty("code", "HR")
                    add("cities", JsonArray().apply { add(JsonObject().apply { addProperty("id", 9); addProperty("name", "Gurugram") }) })
                })
            })
        }, "pincode")
        prefs.edit().putString("mapsBaseUrl", backend.baseUrl).commit()
        val address = allowLocationNear(id)
        assertEquals("122001", address["pinCode"].asString)
        assertEquals("", address["address"].asString)
    }

    @Test
    fun skippingTheLocationStillCompletesOnboarding() {
        val id = signIn()["id"].asString
        launch(LocationPermissionActivity::class.java)
        // Declining still sets onboardComplete on the user and opens home.
        compose.onNodeWithText("Not now").performClick()
        waitFor { storedUser(id)["onboardComplete"]?.asBoolean == true }
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com.torvavik.screens.home.ui.HomeActivity", nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun aPincodeEnteredByHandRefusesAnUnknownOneThenSavesTheAddressAndShowsTheGuidelines() {
        val id = signIn()["id"].asString
        storePincode()
        // Enter Manually starts the manual screen. Its intent is kept and reused to launch that
        // screen, and the asking screen is destroyed first.
        val askScreen = launch(LocationOnboardingActivity::class.java)
        compose.onNodeWithText("Enter Manually").performClick()
        val manual = nextStartedActivity()!!
        assertEquals(ManualLocationActivity::class.java.name, manual.component!!.className)
        askScreen.pause().stop().destroy()

        val screen = launch(ManualLocationActivity::class.java, manual).get()
        // An unknown pincode only shows the Unknown pincode toast: no address is saved and no
        // screen starts. A known pincode then needs no submit; it saves the pincode, state and
        // city and opens the guidelines.
        screen.binding.pincodeEt.setText("999999")
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("Unknown pincode", ShadowToast.getTextOfLatestToast())
        assertNull(storedUser(id)["address"])
        assertNull(shadowOf(app).peekNextStartedActivity())
        screen.binding.pincodeEt.setText("560001")
        waitFor { storedUser(id)["address"] != null }
        val address = storedUser(id)["address"].asJsonObject
        assertEquals("560001", address["pinCode"].asString)
        assertEquals("Karnataka", address["state"].asJsonObject["name"].asString)
        assertEquals("Bengaluru", address["city"].asJsonObject["name"].asString)
        assertEquals(CommunityGuidelinesActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun theGuidelinesMarkOnboardingCompleteAndGotItOpensHome() {
        val id = signIn()["id"].asString
        launch(CommunityGuidelinesActivity::class.java)
        // Advances the main looper's clock by two seconds so delayed work posted by the screen
        // runs. The user must then be marked onboarded before Got it opens home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { storedUser(id)["onboardComplete"]?.asBoolean == true }
        compose.onNodeWithText("Got it").performClick()
        assertEquals("com.torvavik.screens.home.ui.HomeActivity", nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun theReferralScreenListsWhoJoinedWithTheCode() {
        val id = signIn()["id"].asString
        // One referral made by the signed-in user, stored under the _id key. The screen must list
        // the referred name and show the count 1 in its header.
        backend.store.insert("referrals", JsonObject().apply {
            addProperty("referredBy", id)
            add("referredToDetails", JsonObject().apply {
                addProperty("name", "Meera"); addProperty("number", "9000000001"); addProperty("photoUrl", "")
            })
        }, "_id")
        launch(ReferralActivity::class.java)
        waitForText("Meera")
        compose.onNodeWithText("Your referrals (1)").assertExists()
    }

    @Test
    fun thePetFormAddsAPetWithItsBreedBirthDateAndGender() {
        val id = signIn()["id"].asString
        backend.store.insert("breeds", JsonObject().apply {
            addProperty("id", 7); addProperty("petType", "Dog"); addProperty("name", "Beagle")
        }, "id")
        // OnlyPetDetails holds exactly one OnboardingDetailsPet fragment, whose binding and view
        // model the test drives.
        val screen = launch(OnlyPetDetails::class.java).get()
        val form = screen.supportFragmentManager.fragments.filterIsInstance<OnboardingDetailsPet>().single()
        form.binding.petnameOnboarding.setText("Bruno")
        // The form's breed list must be loaded before the breed field is tapped.
        waitFor { form.breeds.isNotEmpty() }
        form.binding.breedPetOnboarding.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(BreedSelectActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("selected_breed", BreedModel(7, "Dog", "Beagle")))
        form.binding.agePetOnboarding.performClick()
        val birthDate = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month argument is zero-based, so 0 is the first month. Pressing the positive button
        // sets the birth date, and the idle lets the form process it.
        birthDate.updateDate(2022, 0, 15)
        birthDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        form.binding.maleBtn.performClick()
        // The message prints breed, birth date, gender and name, so a failure shows which value
        // the form did not take.
        assertTrue("breed ${form.onBoardingViewModel.selectedBreed}, born ${form.onBoardingViewModel.dob}, " +
            "gender ${form.genderSelected}, name ${form.binding.petnameOnboarding.text}", form.binding.btnSubmit.isEnabled)
        form.binding.btnSubmit.performClick()
        // Submitting saves one pet with its name, breed and gender Male, and finishes the screen.
        waitFor { screen.isFinishing }
        val pet = storedUser(id)["petProfiles"].asJsonArray.single().asJsonObject
        assertEquals("Bruno", pet["name"].asString)
        assertEquals("Beagle", pet["petBreed"].asJsonObject["name"].asString)
        assertEquals("Male", pet["gender"].asString)
    }

    @Test
    fun thePetFormsPhotoIconOpensThePickerForPictures() {
        signIn()
        // With camera and media permissions granted, tapping the photo icon is expected to start
        // the Pix picker for a result, set to picture mode.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val screen = launch(OnlyPetDetails::class.java).get()
        screen.supportFragmentManager.fragments.filterIsInstance<OnboardingDetailsPet>().single().binding.addImgIcon.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Pix::class.java.name, picker.component!!.className)
        assertEquals(Options.Mode.Picture, (picker.getSerializableExtra("options") as Options).mode)
    }

    @Test
    fun theOlderFirstPetFormAddsThePetThenAsksForLocation() {
        val id = signIn()["id"].asString
        backend.store.insert("breeds", JsonObject().apply {
            addProperty("id", 7); addProperty("petType", "Dog"); addProperty("name", "Beagle")
        }, "id")
        // In the older form, noteField takes the name, secondField opens the breed picker and
        // firstField opens the date dialog. Saving finishes the screen and starts location
        // onboarding.
        val screen = launch(OnlyPetFormActivity::class.java).get()
        screen.binding.noteField.setText("Bruno")
        waitFor { screen.breeds.isNotEmpty() }
        screen.binding.secondField.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(BreedSelectActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("selected_breed", BreedModel(7, "Dog", "Beagle")))
        screen.binding.firstField.performClick()
        val birthDate = ShadowDialog.getLatestDialog() as DatePickerDialog
        birthDate.updateDate(2022, 0, 15)
        birthDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.binding.saveButton.performClick()
        waitFor { screen.isFinishing }
        val pet = storedUser(id)["petProfiles"].asJsonArray.single().asJsonObject
        assertEquals("Bruno", pet["name"].asString)
        assertEquals("Beagle", pet["petBreed"].asJsonObject["name"].asString)
        assertEquals(LocationOnboardingActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }
}
