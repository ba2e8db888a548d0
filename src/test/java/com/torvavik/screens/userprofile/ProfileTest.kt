/*
 * Exercises the profile, pet, reminder, health-record, public-profile, saved-post and settings
 * screens against AppTest's backend store. Tests mostly press views or Compose nodes, then poll
 * the store or screen state with waitFor. Helpers build each test's data: signInWithPet writes
 * pets into the signed-in user's JSON and USER pref, member and post insert rows into the store,
 * and the open helpers chain from the settings hub to my pets and a pet's form. Several tests keep
 * JSON objects that signIn or the store returned and read them again after an action, so they rely
 * on the backend changing those same objects.
 */
package com.torvavik.screens.userprofile

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapters.TestimonialAdapter
import app.fragment.hilt.ArticleFragmentTarget
import app.fragment.hilt.FeedBlockFragment
import app.fragment.hilt.FeedPostPresenter
import app.fragment.hilt.TestimonialFragment
import app.reminder.ui.CategoryRemindersFragment
import app.reminder.ui.SelectItemSheet
import com.app.sploot.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torvavik.feature_user_profile.presentation.delete_account_screen.DeleteAccountActivity
import com.torvavik.feature_onboarding.presentation.notification_permission_screen.NotificationPermissionActivity
import com.torvavik.screens.login.ui.MainActivity
import com.torvavik.screens.medical.HealthRecordsActivity
import com.torvavik.screens.medical.ReminderActivity
import com.torvavik.screens.more.ui.PetProfileActivity
import com.torvavik.screens.petprofile.ui.PetProfileDetailActivity
import com.torvavik.screens.petprofile.ui.ReportProfileActivity
import com.torvavik.screens.petprofile.ui.ShareProfileActivity
import com.torvavik.screens.reminder.ui.AddReminderActivity
import com.torvavik.screens.userProfilePublic.activities.PublicMemoriesExtendedView
import com.torvavik.screens.userProfilePublic.activities.SettingInProfile
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView
import com.torvavik.screens.userprofile.ui.MyProfileActivity
import com.torvavik.screens.userprofile.ui.SharePetProfileinProfileSection
import com.torvavik.screens.userprofile.ui.UserEditProfileActivity
import com.torvavik.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The profile jobs, each driven through its screen on the stub backend. */
class ProfileTest : AppTest() {

    /**
     * An empty rule starts no activity, so it can find nodes in any activity a test launches or
     * follows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Waits up to 5 s for at least one node with exactly this text; several matches are allowed
     * here, which onNodeWithText would reject.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Signs in a user who has the dogs [names]; returns the user and the first pet as the backend holds them. */
    private fun signInWithPet(vararg names: String = arrayOf("Bruno")): Pair<JsonObject, JsonObject> {
        // signIn's object is the backend's own record: removing petProfiles from it in a later
        // test is enough to make the backend refuse a pet save.
        val me = signIn()
        me.add("petProfiles", JsonArray().apply {
            // Pets get ids by position, so "Coco", "Bruno" give Coco pet-0 and Bruno pet-1; both
            // id and _id carry the value.
            names.forEachIndexed { i, name ->
                add(JsonObject().apply {
                    addProperty("id", "pet-$i")
                    addProperty("_id", "pet-$i")
                    addProperty("name", name)
                    addProperty("gender", "MALE")
                    addProperty("dateOfBirth", 1_600_000_000_000L)
                    addProperty("isDeleted", false)
                    add("petBreed", JsonObject().apply { addProperty("id", 7); addProperty("petType", "Dog"); addProperty("name", "Beagle") })
                })
            }
        })
        // The changed user is written back to USER so the app reads the pets too, not just the
        // backend.
        prefs.edit().putString("USER", me.toString()).commit()
        // The first pet is returned as the object inside the user, so edits the backend makes to
        // it show up here.
        return me to me.getAsJsonArray("petProfiles")[0].asJsonObject
    }

    /** Another member, known to the backend only. */
    private fun member(name: String, type: String = "USER") = backend.store.insert("users", JsonObject().apply {
        addProperty("phoneNumber", "9000000000")
        addProperty("name", name)
        addProperty("type", type)
    }, "id")

    /** A post as the feed's backend keeps it. */
    private fun post(author: JsonObject, content: String, bookmarkedBy: String? = null, type: String = "BASIC") = backend.store.insert("posts", JsonObject().apply {
        // Each post gets a fresh store id, and bookmarkedBy holds the given user id or stays empty
        // when it is null.
        addProperty("id", backend.store.newId())
        addProperty("content", content)
        addProperty("postType", type)
        addProperty("createdAt", System.currentTimeMillis())
        add("createdBy", JsonObject().apply { add("id", author["id"]); add("name", author["name"]) })
        add("likedBy", JsonArray())
        add("bookmarkedBy", JsonArray().apply { bookmarkedBy?.let { add(it) } })
        add("comments", JsonArray())
        addProperty("isDeleted", false)
    }, "id")

    /** Taps the latest dialog's choice that reads [word] (default_dialog's cancel or confirm). */
    private fun tapInLatestDialog(word: String) = listOf(R.id.default_negative, R.id.default_positive)
        .map { ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(it) }.single { it.text == word }.performClick()

    @Test
    fun healthRecordsAreListedAndTheShownOneIsDeleted() {
        val me = signIn()
        for (url in listOf("https://files.example/xray.jpg", "https://files.example/vaccines.jpg")) {
            backend.store.insert("healthRecords", JsonObject().apply {
                addProperty("id", backend.store.newId())
                add("userId", me["id"])
                // An empty petId leaves both records unfiled under any pet.
                addProperty("petId", "")
                addProperty("fileUrl", url)
                addProperty("createdAt", 1L)
            }, "id")
        }
        val screen = launch(HealthRecordsActivity::class.java).get()
        waitFor { screen.binding.recyclerView.adapter?.itemCount == 2 }
        // The record the screen currently shows is the one the delete button must remove.
        val shown = screen.selectedRecord!!.id

        screen.binding.btnDelete.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen.binding.recyclerView.adapter?.itemCount == 1 }
        // The shown record is gone and exactly one other remains, so the delete hit only that
        // record.
        assertNull(backend.store.get("healthRecords", shown))
        assertEquals(1, backend.store.all("healthRecords").size)
    }

    @Test
    fun deletingTheAccountRemovesTheUser() {
        val me = signIn()
        launch(DeleteAccountActivity::class.java)
        waitForText("Delete account")
        // One reason is chosen before the delete button is pressed.
        compose.onNodeWithText(DeleteAccountActivity.REASONS.first()).performClick()
        compose.onNodeWithText("Delete account").performClick()
        // The exact text "Delete" matches only the confirming button, not "Delete account".
        waitForText("Delete")
        compose.onNodeWithText("Delete").performClick()
        waitForText("Your account has been deleted.")
        assertNull(backend.store.get("users", me["id"].asString))
    }

    @Test
    fun aVaccineReminderIsSetForTheChosenPet() {
        signInWithPet("Coco", "Bruno")
        val reminders = launch(ReminderActivity::class.java).get()
        val pets = reminders.getBinding().petsRv
        // The second row is Bruno, pet-1, since pets follow the order signInWithPet received them.
        waitFor { pets.findViewHolderForAdapterPosition(1) != null }
        pets.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        reminders.getBinding().addReminderFab.performClick()

        // The intent the add button started is launched by hand, so the form gets the chosen pet.
        saveAVaccineReminder(launch(AddReminderActivity::class.java, nextStartedActivity()!!).get())
        waitFor { backend.store.all("reminders").isNotEmpty() }
        val saved = backend.store.all("reminders").single()
        assertEquals("Vaccine", saved["name"].asString)
        assertEquals("pet-1", saved["petId"].asString)

        // Reloading has to show the saved reminder as the only upcoming one.
        reminders.loadReminders()
        waitFor { reminders.upcomingRemindersAdapter.itemCount == 1 }
    }

    /** Health, then the first name the picker offers (Vaccine), then save. */
    private fun saveAVaccineReminder(screen: AddReminderActivity) {
        screen.findViewById<View>(R.id.health_category).performClick()
        waitFor { screen.supportFragmentManager.findFragmentById(R.id.fragment_container) is CategoryRemindersFragment }
        val form = screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as CategoryRemindersFragment
        // Save stays disabled until a name is picked.
        assertFalse(form.binder.actionButton.isEnabled)
        form.binder.inputField.performClick()
        // The name picker opens as a child sheet tagged select_item; its first row is the one
        // chosen.
        waitFor { form.childFragmentManager.findFragmentByTag("select_item") != null }
        val sheet = form.childFragmentManager.findFragmentByTag("select_item") as SelectItemSheet
        waitFor { sheet._binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        sheet._binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        form.binder.actionButton.performClick()
    }

    @Test
    fun aReminderNeedsAPet() {
        signIn()
        // With no pet, the same steps must end in a toast and leave the reminders store empty.
        saveAVaccineReminder(launch(AddReminderActivity::class.java).get())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Add a pet first", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.store.all("reminders").isEmpty())
    }

    @Test
    fun aPublicProfileThatCannotBeLoadedClosesWithTheError() {
        signIn()
        // No user has the id "nobody", so the screen must show the error and close.
        val screen = launch(UserPublicProfileView::class.java, Intent(app, UserPublicProfileView::class.java).putExtra("userId", "nobody")).get()
        waitFor { screen.isFinishing }
        assertEquals("User not found", ShadowToast.getTextOfLatestToast())
    }

    /** The settings hub, at its profile card with my pets (the first is Bruno). */
    private fun openMyFamily() {
        openSettings(compose, "My Family")
        waitForText("Bruno")
    }

    /** My pets list, from the settings icon that ends the settings hub's row of my pets. */
    private fun openMyPets(): ActivityController<SharePetProfileinProfileSection> {
        openMyFamily()
        // The pets row is the horizontally scrollable node that holds "Bruno"; its last child is
        // the settings icon.
        val petsRow = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange) and hasAnyDescendant(hasText("Bruno"))
        compose.onNode(petsRow).onChildren().onLast().performClick()
        return follow(SharePetProfileinProfileSection::class.java)
    }

    /** The first pet's form, from my pets list. */
    private fun editFirstPet(myPets: SharePetProfileinProfileSection): PetProfileActivity {
        val list = myPets.findViewById<RecyclerView>(R.id.listView)
        // Rows are bound asynchronously, so the test waits for the first view holder before
        // clicking it.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return follow(PetProfileActivity::class.java).get()
    }

    @Test
    fun aPetIsRenamedAndThenDeleted() {
        val (_, bruno) = signInWithPet()
        val myPets = openMyPets()
        val editing = editFirstPet(myPets.get())
        // The new name goes into the field bound as heightInput, and create_btn saves and closes
        // the form.
        editing.binding.heightInput.editText!!.setText("Bruno Jr")
        editing.findViewById<View>(R.id.create_btn).performClick()
        waitFor { editing.isFinishing }
        // bruno is the user's own pet object, so the backend's rename shows up on it directly.
        assertEquals("Bruno Jr", bruno["name"].asString)

        // Pausing and resuming the list reloads it, so the next form opens with the new name.
        myPets.pause().resume()
        val deleting = editFirstPet(myPets.get())
        assertEquals("Bruno Jr", deleting.profileModel.name)
        deleting.findViewById<View>(R.id.delete_btn).performClick()
        tapInLatestDialog("Cancel")
        shadowOf(Looper.getMainLooper()).idle()
        // Any one of the three being true fails the test: a cancelled delete leaves the pet, the
        // form and the dialog as they were.
        assertFalse(bruno["isDeleted"].asBoolean || deleting.isFinishing || ShadowAlertDialog.getLatestAlertDialog().isShowing)
        deleting.findViewById<View>(R.id.delete_btn).performClick()
        tapInLatestDialog("Delete")
        waitFor { bruno["isDeleted"].asBoolean && deleting.isFinishing }
    }

    @Test
    fun aPetProfileIsShownSharedAndReported() {
        signInWithPet()
        openMyFamily()
        compose.onNodeWithText("Bruno").performClick()
        val profile = follow(PetProfileDetailActivity::class.java).get()
        assertEquals("Bruno", profile.findViewById<TextView>(R.id.nameView).text.toString())

        // On this screen titleView opens reporting and descriptionView opens sharing.
        profile.findViewById<View>(R.id.titleView).performClick()
        val reporting = follow(ReportProfileActivity::class.java).get()
        waitForText("Spam")
        compose.onNodeWithText("Spam").performClick()
        compose.onNodeWithText("Send report").performClick()
        waitFor { reporting.isFinishing }
        // A sent report closes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(reporting).resultCode)

        profile.findViewById<View>(R.id.descriptionView).performClick()
        val share = follow(ShareProfileActivity::class.java).get()
        // Robolectric has no media store: the card is written where its first insert would be.
        val card = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
        val picture = ByteArrayOutputStream()
        // Anything the screen writes to that URI lands in picture, which the last assertion checks
        // is not empty.
        shadowOf(share.contentResolver).registerOutputStream(card, picture)
        // Sharing waits until the pet's image has been drawn into the card.
        waitFor { share.binding.iconImage.drawable != null }
        share.binding.descriptionText.performClick()
        val chooser = nextStartedActivity()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps an ACTION_SEND whose stream is the same media URI the card was written
        // to.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(card, send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM))
        assertTrue(picture.size() > 0)
    }

    @Test
    fun aPetPictureThatCannotBeSavedShowsAnErrorOnTheShareScreen() {
        val (me, _) = signInWithPet()
        openMyFamily()
        compose.onNodeWithText("Bruno").performClick()
        follow(PetProfileDetailActivity::class.java).get().findViewById<View>(R.id.descriptionView).performClick()
        val share = follow(ShareProfileActivity::class.java).get()
        // The pet was removed on another device, so the backend refuses to save its new picture.
        me.remove("petProfiles")
        // A new picture has been uploaded (the picker's crop and compression are left out: Robolectric's ImageDecoder
        // can't open a file on this JDK).
        share.onUploadSuccess(backend.baseUrl + "uploads/bruno.webp")
        waitFor { ShadowToast.getTextOfLatestToast() == "Error in updating profile" }
        // A refused save closes the share screen with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(share).resultCode)
    }

    @Test
    fun myProfileShowsMeAndMyPosts() {
        val me = signIn()
        post(me, "Bruno's first walk")
        // Another member's post is added so the list must filter to the signed-in user's own.
        post(member("Ravi"), "Not mine")
        val screen = launch(MyProfileActivity::class.java).get()
        waitFor { screen.binding.titleText.text.toString() == "Asha" }
        // The first tab is the posts feed; both the fragment and its paging data load
        // asynchronously.
        val posts = screen.tabItems[0] as FeedPostPresenter
        waitFor { posts.isAdded && posts.pagingAdapter.itemCount == 1 }
        assertEquals("Bruno's first walk", posts.pagingAdapter.snapshot().items.single().content)
        // The post is shown as a row of the list.
        waitFor { posts.binding.listView.findViewHolderForAdapterPosition(0) != null }
    }

    @Test
    fun myProfileIsSavedOnlyWithAName() {
        val me = signIn()
        val screen = launch(UserEditProfileActivity::class.java).get()
        // An empty name must leave the stored name at signIn's default, so nothing is saved.
        screen.binding.nameEt.setText("")
        screen.binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Asha", backend.store.get("users", me["id"].asString)!!["name"].asString)

        screen.binding.nameEt.setText("Asha Rao")
        screen.binding.saveButton.performClick()
        waitFor { backend.store.get("users", me["id"].asString)!!["name"].asString == "Asha Rao" }
    }

    @Test
    fun aProfileWithoutANameIsCompletedWithNameAndCity() {
        // A blank name makes the profile incomplete and puts the name step on screen.
        val me = signIn(name = "")
        openSettings(compose, "My Family")
        waitForText("Show profile >")
        compose.onNodeWithText("Show profile >").performClick()
        follow(MyProfileActivity::class.java)
        waitForText("Complete your profile")
        compose.onNodeWithText("Complete your profile").performClick()
        val screen = follow(CompleteProfileActivity::class.java)
        assertTrue(screen.get().binding.secondStatCard.isShown)
        screen.get().binding.secondStatCard.performClick()
        // started returns the intent, which the test launches itself to drive the name and city
        // form.
        val step = started(compose, ProfileCityNameActivity::class.java)

        val form = launch(ProfileCityNameActivity::class.java, step).get()
        waitForText("Save")
        compose.onNodeWithText("Save").performClick()
        // Saving with no name shows "Enter name" and does not close the form.
        assertEquals("Enter name", ShadowToast.getTextOfLatestToast())
        // The first text field is the name and the second the city.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Asha")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Pune")
        compose.onNodeWithText("Save").performClick()
        waitFor { form.isFinishing }
        val stored = backend.store.get("users", me["id"].asString)!!
        assertEquals("Asha", stored["name"].asString)
        // The city is stored nested, as address.city.name.
        assertEquals("Pune", stored.getAsJsonObject("address").getAsJsonObject("city")["name"].asString)

        screen.pause().resume()
        // After a resume with a name saved, the card for that step is hidden.
        assertFalse(screen.get().binding.secondStatCard.isShown)
    }

    @Test
    fun anExpertsPublicProfileShowsTheirPostsAndMemoriesAndTakesATestimonial() {
        val expert = member("Dr Ravi", type = "EXPERT")
        post(expert, "Deworm every three months")
        // The MEMORY post counts in the posts tab too (2 items) and is the only one on the
        // memories page.
        post(expert, "Our clinic's first year", type = "MEMORY")
        val me = signIn()
        val screen = launch(UserPublicProfileView::class.java, Intent(app, UserPublicProfileView::class.java).putExtra("userId", expert["id"].asString)).get()
        waitForText("Dr Ravi")
        val posts = screen.supportFragmentManager.fragments.filterIsInstance<FeedBlockFragment>().single()
        waitFor { posts.pagingAdapter.itemCount == 2 }

        // Page 1 holds the memories grid and page 2 the testimonials; each fragment is used only
        // once it is resumed.
        screen.binding.pager.currentItem = 1
        waitFor { screen.supportFragmentManager.fragments.any { it is ArticleFragmentTarget && it.isResumed } }
        val grid = screen.supportFragmentManager.fragments.filterIsInstance<ArticleFragmentTarget>().single().binding.recyclerView
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val memories = launch(PublicMemoriesExtendedView::class.java, nextStartedActivity()!!).get()
        waitFor { memories.pagingAdapter.itemCount == 1 }
        assertEquals("Our clinic's first year", memories.pagingAdapter.snapshot().items.single().content)

        screen.binding.pager.currentItem = 2
        waitFor { screen.supportFragmentManager.fragments.any { it is TestimonialFragment && it.isResumed } }
        val testimonials = screen.supportFragmentManager.fragments.filterIsInstance<TestimonialFragment>().single()
        val list = testimonials.requireView().findViewById<RecyclerView>(R.id.testimonialsRv)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // Position 0 holds the write-a-testimonial row, not a saved testimonial.
        val input = list.findViewHolderForAdapterPosition(0) as TestimonialAdapter.PostTestimonialViewHolder
        input.binding.commentInput.setText("Helped with Bruno's diet")
        input.binding.submitButton.performClick()
        waitFor { backend.store.all("testimonials").isNotEmpty() }
        val saved = backend.store.all("testimonials").single()
        assertEquals(expert["id"].asString, saved["expertId"].asString)
        assertEquals(me["id"].asString, saved.getAsJsonObject("createdBy")["id"].asString)
    }

    @Test
    fun aUserWhoWroteAnExpertsTestimonialCannotSubmitAnother() {
        val expert = member("Dr Ravi", type = "EXPERT")
        val me = signIn()
        // Two testimonials exist, another member's at 1 and the user's own at 2.
        for ((author, at) in listOf(member("Asha") to 1L, me to 2L)) backend.store.insert("testimonials", JsonObject().apply {
            add("expertId", expert["id"]); addProperty("content", "Kind vet"); addProperty("createdAt", at); addProperty("isDeleted", false)
            add("createdBy", JsonObject().apply { add("id", author["id"]); add("name", author["name"]) })
        }, "id")
        val screen = launch(UserPublicProfileView::class.java, Intent(app, UserPublicProfileView::class.java).putExtra("userId", expert["id"].asString)).get()
        waitForText("Dr Ravi")
        screen.binding.pager.currentItem = 2
        waitFor { screen.supportFragmentManager.fragments.any { it is TestimonialFragment && it.isResumed } }
        val list = screen.supportFragmentManager.fragments.filterIsInstance<TestimonialFragment>().single().requireView().findViewById<RecyclerView>(R.id.testimonialsRv)
        // Waiting for position 2 makes sure the input row and both testimonials are bound before
        // the check.
        waitFor { list.findViewHolderForAdapterPosition(2) != null }
        val input = list.findViewHolderForAdapterPosition(0) as TestimonialAdapter.PostTestimonialViewHolder
        input.binding.commentInput.setText("Kind vet again")
        // Having written one already, the user finds submit disabled even with text entered.
        assertFalse(input.binding.submitButton.isEnabled)
    }

    @Test
    fun savedPostsAreListedAndUnsaved() {
        val me = signIn()
        val saved = post(member("Ravi"), "Best leash", bookmarkedBy = me["id"].asString)
        post(me, "Not saved")
        val screen = launch(SavedPosts::class.java).get()
        waitFor { screen.pagingAdapter.itemCount == 1 }
        // Toggling to false unsaves the post, and the backend clears bookmarkedBy on the same
        // object the test holds.
        screen.pagingAdapter.actionListener!!.onPostSaveToggled(screen.pagingAdapter.snapshot().items.single(), false)
        waitFor { saved.getAsJsonArray("bookmarkedBy").isEmpty }
    }

    @Test
    fun savedPostsOpenedFromSettingsShowTheListInPlaceOfTheEmptyState() {
        val me = signIn()
        post(member("Ravi"), "Best leash", bookmarkedBy = me["id"].asString)
        openSettings(compose, "Saved Posts")
        compose.onNodeWithText("Saved Posts").performClick()
        val screen = follow(SavedPosts::class.java).get()
        waitFor { screen.pagingAdapter.itemCount == 1 }
        // Once a saved post loads, the list is visible and the empty state is gone.
        assertEquals(View.VISIBLE, screen.binding.swipeRefresh.visibility)
        assertEquals(View.GONE, screen.binding.emptyStateLl.visibility)
    }

    @Test
    fun theSettingsHubOpensItsScreensAndLogsOut() {
        signIn()
        openSettings(compose, "Edit Profile")
        // The settings list (the first), not the community tab's, whose top bar holds the settings icon.
        val settings = hasScrollToIndexAction() and !hasAnyDescendant(hasContentDescription("Settings"))
        compose.onNodeWithText("Edit Profile").performClick()
        assertEquals(UserEditProfileActivity::class.java.name, nextStartedActivity()!!.component!!.className)

        // Logout is near the end of the settings list, so the first matching list is scrolled to
        // it before it is tapped.
        compose.onAllNodes(settings).onFirst().performScrollToNode(hasText("Logout"))
        compose.onNodeWithText("Logout").performClick()
        // USER may end up empty or absent, so both count as signed out.
        waitFor { prefs.getString("USER", null).isNullOrBlank() }
        // Signed out, the sign-in flow starts at the notification choice, in place of the login screen that onLogout
        // opened (it clears the task), and its start leads to the one login screen.
        val choice = nextStartedActivity()!!
        assertEquals(NotificationPermissionActivity::class.java.name, choice.component!!.className)
        // Masking the flags checks only that CLEAR_TASK is set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, choice.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        launch(NotificationPermissionActivity::class.java, choice).get().requireViewById<View>(R.id.btnStart).performClick()
        assertEquals(MainActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun completeProfileArcShowsTheStepsDoneAfterEachResume() {
        val me = signIn()
        val screen = launch(CompleteProfileActivity::class.java)
        val drawn = mutableListOf<String>()
        // The canvas records every string drawn into it instead of rasterising text, so the arc's
        // centre label can be read.
        val canvas = object : Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text }
        }
        screen.get().binding.progressArc.draw(canvas)
        // With only what signIn provides, the arc reads 25.0; a photo raises it to 50.0.
        assertTrue(drawn.toString(), "25.0" in drawn)

        // A photo completes one more step, and the arc's centre shows the new progress.
        me.addProperty("photoUrl", "asha.png")
        prefs.edit().putString("USER", me.toString()).commit()
        // Pausing and resuming makes the screen read the updated USER again before the arc is
        // redrawn.
        screen.pause().resume()
        drawn.clear()
        screen.get().binding.progressArc.draw(canvas)
        assertTrue(drawn.toString(), "50.0" in drawn)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun completeProfileArcDrawsItsBottomTextUpright() {
        signIn()
        val arc = launch(CompleteProfileActivity::class.java).get().binding.progressArc
        arc.bottomText = "Steps"
        val rotated = mutableMapOf<String, Boolean>()
        arc.draw(object : Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            // Records whether the canvas held any transform when each string was drawn.
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { rotated[text] = !matrix.isIdentity }
        })
        // Comparing with false also fails if "Steps" was never drawn, since the map would then
        // return null.
        assertEquals(false, rotated["Steps"])
    }
}
