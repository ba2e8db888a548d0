/*
 * Runs the home area's jobs through their screens: tab routing, pets and their notes, reminders
 * and records, adding a pet, event attendance, coins, FAQs, first login prompts, the boop game,
 * memories, the wrapped year and what's new. Tests seed backend.store, preferences or Firestore,
 * launch a screen, act on it through Compose or view bindings, and read the store or started
 * intents back. Started activities are not run, so a test launches the started intent when the
 * flow goes on. waitFor is overridden here to drain the main looper on each poll and to print the
 * whole Compose tree when it gives up.
 */
package com.torvavik.screens.home

import android.app.Activity
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.app.sploot.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.mlkit.common.sdkinternal.MlKitContext
import app.addons.NotificationBottomSheet
import app.home.ui.CoinsIntroFragment
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.data.NotesData
import com.torvavik.screens.medical.ReminderActivity
import com.torvavik.screens.onboarding.model.BreedModel
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet
import com.torvavik.screens.onboardingnew.OnlyPetDetails
import com.torvavik.screens.addons.MemoryBook
import com.torvavik.screens.addons.TorvavikWrappedActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.screens.home.game.ZentaTia
import com.torvavik.screens.home.compose.CoinsEarnedActivity
import com.torvavik.screens.home.compose.RewardsCenterActivity
import com.torvavik.screens.home.compose.TokenHistoryActivity
import com.torvavik.screens.home.ui.HomeActivity
import com.torvavik.screens.home.ui.PostMemoryChallenges
import com.torvavik.screens.home.ui.QrCodeScannerActivity
import com.torvavik.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import stubserver.routes.HomeRoutes
import java.io.File
import java.util.Base64

/** The home jobs, each through its screens on the stub backend. */
class HomeTest : AppTest() {

    /**
     * An empty rule, because each test launches its own activities and the rule only reaches their
     * Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The device plays any sound the screens start (the coin sounds). */
    @Before
    fun playSounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }

    /**
     * Runs every task queued on the main looper, including those the screens post after their
     * loads.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 200 times, idling the main looper before each check and sleeping 25 ms after a
     * miss, so the wait lasts at least about 5 s. On timeout the error carries the full semantics
     * tree, printed at unlimited depth.
     */
    override fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met; screen: " + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE))
    }

    @Test
    fun theHubOpensTheAskedTabAndItsDashboardLeadsToTheJobs() {
        val me = signIn()["id"].asString
        backend.store.insert("tokenHistory", JsonObject().apply {
            addProperty("userId", me)
            addProperty("transaction_type", "credit")
            add("token_value", JsonArray().apply { add(JsonObject().apply { addProperty("value", 20) }) })
        }, "id")
        // The "shop" tab name opens the hub at page 3, the last of its 4 pages.
        val home = launch(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("tabName", "shop")).get()
        assertEquals(4, home.binding.viewPager.adapter!!.itemCount)
        assertEquals(3, home.binding.viewPager.currentItem)
        // Picking home in the bottom bar moves the pager back to page 0.
        home.binding.bottomNav.selectedItemId = R.id.home
        // The single credit of 20 in the token history shows on the dashboard as "20 coins".
        waitFor { compose.onAllNodesWithText("20 coins").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, home.binding.viewPager.currentItem)
        compose.onNodeWithText("Daily boop").performClick()
        assertEquals(ZentaTia::class.java.name, nextStartedActivity()!!.component!!.className)
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Signs in a user with the pets [names] (ids pet-0, pet-1...), each a JSON object the test may add to. */
    private fun signInWithPets(vararg names: String): Pair<JsonObject, List<JsonObject>> {
        val me = signIn()
        // Each pet carries its id under both "id" and "_id", and the index gives pet-0, pet-1 and
        // so on. The pets are added to the signed-in user's JSON.
        val pets = names.mapIndexed { i, name -> JsonObject().apply { addProperty("id", "pet-$i"); addProperty("_id", "pet-$i"); addProperty("name", name) } }
        me.add("petProfiles", JsonArray().apply { pets.forEach(::add) })
        return me to pets
    }

    /**
     * A note for one pet by this user. updatedAt orders the notes, and the larger value is the
     * latest.
     */
    private fun note(me: JsonObject, pet: String, content: String, updatedAt: Long) = backend.store.insert("notes", JsonObject().apply {
        addProperty("content", content)
        addProperty("petId", pet)
        addProperty("createdBy", me["id"].asString)
        addProperty("updatedAt", updatedAt)
    }, "id")

    /** The pets page, as the home tab's "My pets" shortcut opens it. */
    private fun openMyPets(): ActivityController<PetsData> {
        // Opens the hub, waits for the "My pets" shortcut, taps it, and follows the started pets
        // page.
        startHome()
        waitFor { shown("My pets") }
        compose.onNodeWithText("My pets").performClick()
        return follow(PetsData::class.java)
    }

    @Test
    fun aPetsNotesOpenFromItsPageAndLeadToANewOrAnExistingNote() {
        val (me, _) = signInWithPets("Bruno")
        // updatedAt 2 beats 1, so "Vet visit on Monday" is the note the pets page shows.
        note(me, "pet-0", "Vet visit on Monday", 2L)
        note(me, "pet-0", "Buy a new leash", 1L)
        openMyPets()
        // The page shows the latest note; its card opens the pet's notes.
        waitFor { shown("Vet visit on Monday") }
        compose.onNodeWithText("Vet visit on Monday").performScrollTo().performClick()
        // The notes list is opened for the tapped pet, pet-0.
        assertEquals("pet-0", follow(AllNotes::class.java).get().pet.id)
        waitFor { shown("Buy a new leash") }
        compose.onNodeWithText("Buy a new leash").performClick()
        // Tapping an existing note starts CreateNote carrying that note under "noteData".
        assertEquals("Buy a new leash", started(compose, CreateNote::class.java).getParcelableExtra<NotesData>("noteData")!!.content)

        compose.onNodeWithContentDescription("Create health record").performClick()
        // The create button starts CreateNote again with no note. The test launches that intent to
        // write a new one.
        launch(CreateNote::class.java, started(compose, CreateNote::class.java))
        // The text goes into the screen's second editable field.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Deworm on Sunday")
        compose.onNodeWithText("Save note").performClick()
        waitFor { backend.store.all("notes").any { it["content"].asString == "Deworm on Sunday" && it["petId"].asString == "pet-0" } }
        // The new note is the last one stored, and it records the signed-in user as its author.
        assertEquals(me["id"].asString, backend.store.all("notes").last()["createdBy"].asString)
    }

    @Test
    fun aNoteIsSavedOnceThoughSaveIsTappedAgainWhileItSaves() {
        signInWithPets("Bruno")
        // The editor is started with only the pet under "petData", as a new note.
        val editor = launch(CreateNote::class.java, Intent(app, CreateNote::class.java).putExtra("petData", NewPetModel(_id = "pet-0"))).get()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Deworm on Sunday")
        // The first tap must disable Save at once. The second tap then lands on a disabled button,
        // so only one note reaches the store.
        compose.onNodeWithText("Save note").performClick().assertIsNotEnabled().performClick()
        waitFor { editor.isFinishing }
        assertEquals(1, backend.store.all("notes").size)
    }

    @Test
    fun myPetsShowTheFirstPetWithItsNoteLoadATappedPetsNoteAndSaveItsEditedBioAndCharacteristics() {
        val (me, pets) = signInWithPets("Bruno", "Coco")
        pets[0].addProperty("bio", "Loves long naps")
        pets[1].addProperty("bio", "Chases squirrels")
        pets[1].add("characterstics", JsonArray().apply { add("ZOOMER") })
        // The stored content runs on after a "~", but the page must show "Vet visit on Monday" as
        // the whole text. Only the part before the "~" is shown.
        note(me, "pet-0", "Vet visit on Monday~more", 1L)
        note(me, "pet-1", "Grooming on Friday", 1L)
        openMyPets()
        waitFor { shown("Loves long naps") && shown("Vet visit on Monday") }
        compose.onNodeWithText("Coco").performClick()
        // Picking the second pet swaps in its bio and its note, and the first pet's note must be
        // gone.
        waitFor { shown("Chases squirrels") && shown("Grooming on Friday") && !shown("Vet visit on Monday") }
        // The about section's Edit, then its field.
        compose.onAllNodesWithText("Edit").onFirst().performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Sleeps all day")
        // Saving writes the new bio into the pet's JSON, which is read back below.
        compose.onNodeWithText("Save").performClick()
        // The saved pet keeps its notes card.
        waitFor { pets[1]["bio"].asString == "Sleeps all day" && shown("Sleeps all day") && !shown("Save") && shown("Grooming on Friday") }
        // The characteristics' Edit opens the sheet with the pet's ones picked; closing it saves the picks.
        compose.onAllNodesWithText("Edit").onLast().performClick()
        compose.onNodeWithText("Friendly").performClick()
        // The sheet's list covers the screen: it is closed as a screen reader closes it.
        compose.onNodeWithContentDescription("Close sheet").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        // The saved picks keep the pet's existing ZOOMER first and append the newly tapped
        // FRIENDLY.
        waitFor { pets[1]["characterstics"].asJsonArray.map { it.asString } == listOf("ZOOMER", "FRIENDLY") }
    }

    @Test
    fun myPetsPageOpensThePetsNextReminderAndItsHealthRecord() {
        val (_, pets) = signInWithPets("Bruno")
        // A single health record, given as a picture URL.
        pets[0].add("healthRecords", JsonArray().apply { add("https://files.example/xray.jpg") })
        backend.store.insert("reminders", JsonObject().apply {
            addProperty("name", "Deworming")
            addProperty("petId", "pet-0")
            // One day ahead, so it is the pet's next reminder.
            addProperty("dateTime", System.currentTimeMillis() + 86_400_000L)
        }, "id")
        openMyPets()
        waitFor { shown("Deworming") }
        compose.onNodeWithText("Deworming").performScrollTo().performClick()
        // Tapping the reminder starts ReminderActivity. started checks that such an intent was
        // started.
        started(compose, ReminderActivity::class.java)
        // The records row ends the page, which is taller than the screen.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and hasAnyDescendant(hasContentDescription("Health records")))
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 2000f) }
        // The records row lists the pet's record, and tapping it opens that record with the pet
        // attached.
        compose.onNodeWithContentDescription("Health records").performClick()
        val records = started(compose, HealthrecordsNew::class.java)
        assertEquals("https://files.example/xray.jpg", records.getStringExtra("selectedRecord"))
        assertEquals("pet-0", records.getParcelableExtra<NewPetModel>("petData")!!.id)
    }

    @Test
    fun myPetsPageAddsAPetThroughThePetFormAndListsItOnReturn() {
        signInWithPets("Bruno")
        // The only breed, id 7, a dog named Beagle. The form's breed picker answers with this same
        // breed below.
        backend.store.insert("breeds", JsonObject().apply { addProperty("id", 7); addProperty("petType", "Dog"); addProperty("name", "Beagle") }, "id")
        val page = openMyPets()
        waitFor { compose.onAllNodesWithContentDescription("add new pet icon").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("add new pet icon").performClick()
        // Launches the pet form from the started intent while stopping the pets page, as leaving
        // it would. The page restarts later and reloads.
        val screen = launch(OnlyPetDetails::class.java, started(compose, OnlyPetDetails::class.java).also { page.pause().stop() }).get()
        val form = screen.supportFragmentManager.fragments.filterIsInstance<OnboardingDetailsPet>().single()
        form.binding.petnameOnboarding.setText("Coco")
        // The breed list loads after the form opens, so the picker is only tapped once it holds
        // breeds.
        waitFor { form.breeds.isNotEmpty() }
        form.binding.breedPetOnboarding.performClick()
        // The breed picker is answered as if the user chose the breed, returned under
        // "selected_breed".
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("selected_breed", BreedModel(7, "Dog", "Beagle")))
        form.binding.agePetOnboarding.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2022, 0, 15) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        form.binding.maleBtn.performClick()
        form.binding.btnSubmit.performClick()
        // The form returns to the pets page, which lists the new pet.
        waitFor { screen.isFinishing }
        // Bringing the pets page back to the front makes it list the saved pet.
        page.restart().resume()
        waitFor { shown("Coco") }
    }

    @Test
    fun scanningAnEventCodeMarksAttendance() {
        val me = signIn()["id"].asString
        val event = backend.store.insert("events", JsonObject().apply {
            // The event's only subscriber is this user, so attendance is marked on subscriber 0.
            add("subscribers", JsonArray().apply { add(JsonObject().apply { addProperty("userId", me) }) })
        }, "id")
        val id = event["id"].asString
        // What ML Kit's own start provider does on a device (Robolectric starts no providers).
        MlKitContext.initializeIfNeeded(app)
        // The scanner is given the code through the "qrCode" extra, an event link that ends with
        // the event id. This skips the camera.
        launch(QrCodeScannerActivity::class.java, Intent(app, QrCodeScannerActivity::class.java).putExtra("qrCode", "https://torvavik.app/events/$id"))
        waitFor { backend.store.get("events", id)!!.getAsJsonArray("subscribers")[0].asJsonObject.has("attendedAt") }
        waitFor { compose.onAllNodesWithText("Attendance marked").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun coinsHistoryShowsWhatWasEarned() {
        val me = signIn()["id"].asString
        backend.store.insert("tokenHistory", JsonObject().apply {
            addProperty("userId", me)
            addProperty("transaction_type", "credit")
            addProperty("description", "Daily boop")
            // The entry's time is an ISO instant in UTC. The history only needs the description to
            // appear.
            addProperty("created_at", "2026-01-02T10:00:00.000Z")
            add("token_value", JsonArray().apply { add(JsonObject().apply { addProperty("value", 20) }) })
        }, "id")
        launch(TokenHistoryActivity::class.java)
        waitFor { compose.onAllNodesWithText("Daily boop", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theRewardsCenterShowsTheBalanceAndTodaysMissions() {
        val me = signIn()["id"].asString
        // Two credits of 20 and 5, so the balance shown is 25.
        listOf(20, 5).forEach { coins ->
            backend.store.insert("tokenHistory", JsonObject().apply {
                addProperty("userId", me)
                addProperty("transaction_type", "credit")
                add("token_value", JsonArray().apply { add(JsonObject().apply { addProperty("value", coins) }) })
            }, "id")
        }
        backend.store.insert("missions", JsonObject().apply {
            addProperty("missionTitle", "Boop 3 pets")
            addProperty("currFrequency", 1)
            addProperty("maxFrequency", 3)
            addProperty("coinValue", 10)
        }, "id")
        launch(RewardsCenterActivity::class.java)
        waitFor { compose.onAllNodesWithText("Boop 3 pets").fetchSemanticsNodes().isNotEmpty() }
        // The mission row shows currFrequency/maxFrequency and then coinValue, so 1, 3 and 10 read
        // "1/3 · 10 coins".
        compose.onNodeWithText("1/3 · 10 coins").assertExists()
        waitFor { compose.onAllNodesWithText("25").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun faqsListOneRowPerCategoryAndOpenIt() {
        signIn()
        // FAQs come from the "PDFAQ" preference as a JSON array: two of type Coins and one of type
        // Walks.
        prefs.edit().putString("PDFAQ", """[{"ques":"How do coins work?","ans":"You earn them.","type":"Coins"},
            {"ques":"Can I spend coins?","ans":"At checkout.","type":"Coins"},{"ques":"How to book a walk?","ans":"From Walks.","type":"Walks"}]""").commit()
        launch(Faqs::class.java)
        compose.onNodeWithText("Walks").assertExists()
        // The two Coins questions fold into one row per type.
        assertEquals(1, compose.onAllNodesWithText("Coins").fetchSemanticsNodes().size)
        compose.onNodeWithText("Coins").performClick()
        // The row passes its type under "faqType" to the activity it starts.
        assertEquals("Coins", nextStartedActivity()!!.getStringExtra("faqType"))
    }
    @Test
    fun aFirstLoginShowsTheCoinsIntroAndLaterTheNotificationPrompt() {
        signIn()
        // The firstLogin extra puts the coins intro on screen under the tag "coinsIntro".
        val first = launch(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("firstLogin", true)).get()
        assertTrue(first.supportFragmentManager.findFragmentByTag("coinsIntro") is CoinsIntroFragment)
        // With notifications turned off, a later home launch shows the notification prompt under
        // the tag "notificationPrompt".
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val later = launch(HomeActivity::class.java).get()
        assertTrue(later.supportFragmentManager.findFragmentByTag("notificationPrompt") is NotificationBottomSheet)
    }

    @Test
    fun boopingTodaysPictureLikesItAndEarnsCoins() {
        val me = signIn()["id"].asString
        backend.store.insert("posts", JsonObject().apply {
            addProperty("id", "post-9")
            addProperty("content", "Nap time")
            // The post's picture is a one-pixel PNG written to the cache and given as a file URI,
            // so it loads without the network.
            addProperty("imageUrl", Uri.fromFile(File(app.cacheDir, "nap.png").apply { writeBytes(Base64.getDecoder().decode(PIXEL_PNG)) }).toString())
            addProperty("isDeleted", false)
            addProperty("createdAt", 1L)
            // The post belongs to another user.
            add("createdBy", JsonObject().apply { addProperty("id", "someone-else") })
            add("likedBy", JsonArray())
        }, "id")
        val game = launch(ZentaTia::class.java).get()
        // Booping needs a post in the pager, so the test waits for both the posts and the adapter.
        waitFor { game.posts.isNotEmpty() && game.binding.postsPager.adapter != null }
        game.binding.boopButton.performClick()
        waitFor { backend.store.get("posts", "post-9")!!.getAsJsonArray("likedBy").any { it.asString == me } }
        // The first award is celebrated with the boop's coins, which are credited to the history.
        var started: Intent? = null
        // Keeps the first intent started after the boop, which must be the coins screen.
        waitFor { nextStartedActivity()?.also { started = it } != null }
        assertEquals(CoinsEarnedActivity::class.java.name, started!!.component!!.className)
        assertEquals(HomeRoutes.COINS_PER_BOOP, started!!.getIntExtra("coinsEarned", 0))
        // The boop's coins must also be the user's only entry in the token history.
        assertEquals(HomeRoutes.COINS_PER_BOOP, backend.store.all("tokenHistory").single { it["userId"].asString == me }
            .getAsJsonArray("token_value")[0].asJsonObject["value"].asInt)
    }
    @Test
    fun theMemoryBookPagesThroughMyMemoriesOldestFirst() {
        val me = signIn()["id"].asString
        // createdAt 1 and 2. Oldest first puts "First walk" on page 1 of 2.
        listOf("First walk" to 1L, "Beach day" to 2L).forEach { (text, at) ->
            backend.store.insert("posts", JsonObject().apply {
                addProperty("id", "memory-$at")
                addProperty("content", text)
                addProperty("postType", "MEMORY")
                addProperty("isDeleted", false)
                addProperty("createdAt", at)
                add("createdBy", JsonObject().apply { addProperty("id", me) })
            }, "id")
        }
        launch(MemoryBook::class.java)
        waitFor { compose.onAllNodesWithText("Page 1 of 2").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("First walk").assertExists()
    }
    @Test
    fun theWrappedYearShowsTheMostLikedMemoryFirstAndAsksForARatingOnce() {
        val me = signIn()["id"].asString
        // The index doubles as createdAt, so "Beach day" (1 like) comes first by time. "First
        // walk" has 3 likes from fan-0 to fan-2.
        listOf("Beach day" to 1, "First walk" to 3).forEachIndexed { at, (text, likes) ->
            backend.store.insert("posts", JsonObject().apply {
                addProperty("id", "memory-$at")
                addProperty("content", text)
                addProperty("postType", "MEMORY")
                addProperty("isDeleted", false)
                addProperty("createdAt", at.toLong())
                add("createdBy", JsonObject().apply { addProperty("id", me) })
                add("likedBy", JsonArray().apply { repeat(likes) { add("fan-$it") } })
            }, "id")
        }
        launch(TorvavikWrappedActivity::class.java)
        waitFor { compose.onAllNodesWithText("Remind me later").fetchSemanticsNodes().isNotEmpty() }
        val top = { text: String -> compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top }
        // Smaller top means higher on screen, so the more liked memory sits above the older one.
        assertTrue(top("First walk") < top("Beach day"))
        compose.onNodeWithText("Remind me later").performClick()
        waitFor { compose.onAllNodesWithText("Remind me later").fetchSemanticsNodes().isEmpty() }
        // "Remind me later" also records the rating ask in WRAPPED_RATED, so it is asked once.
        assertTrue(prefs.getBoolean("WRAPPED_RATED", false))
    }

    /** On a phone's height: on Robolectric's default 470dp screen the sheet's picture leaves its button no room. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun whatsNewOpensOnTheHubAndExploreOpensItsLink() {
        signIn()
        // The what's new content is read from this Firestore document, with one home entry whose
        // picture is a cached one-pixel PNG.
        val whatsNew = FirebaseFirestore.getInstance().collection("appContent").document("whatsNew")
        whatsNew.set(mapOf("androidVersion" to "4.7.4", "fields" to listOf(
            mapOf("text" to "Walks are here", "desc" to "Book a walker", "redirectUrl" to "https://torvavik.app/walks", "placement" to "home",
                "image" to Uri.fromFile(File(app.cacheDir, "walks.png").apply { writeBytes(Base64.getDecoder().decode(PIXEL_PNG)) }).toString()))))
        try {
            launch(HomeActivity::class.java)
            // The button is in reach once the page's picture has loaded and taken its own height.
            waitFor { compose.onAllNodesWithText("Explore").fetchSemanticsNodes().singleOrNull()?.boundsInRoot?.height?.let { it > 0 } == true }
            compose.onNodeWithText("Explore").performClick()
            // Explore starts a screen with the entry's redirectUrl under "URL".
            assertEquals("https://torvavik.app/walks", nextStartedActivity()!!.getStringExtra("URL"))
            idle()
            // Once the sheet has been shown, the stored BUILD_VERSION equals
            // HomeActivity.WHATS_NEW_BUILD.
            assertEquals(HomeActivity.WHATS_NEW_BUILD, prefs.getInt("BUILD_VERSION", 0))
        } finally {
            // Deleted in finally, even when an assertion fails, so the document does not linger
            // for later launches of home.
            whatsNew.delete()
        }
    }

    @Test
    fun aMemoryWithAPickedVideoIsUploadedAndPosted() {
        signIn()
        // 64 bytes, 0 to 63, stand for the picked video's content.
        val video = File(app.cacheDir, "hike.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val screen = launch(PostMemoryChallenges::class.java, Intent(app, PostMemoryChallenges::class.java).putExtra("tagname", "Hikes")).get()
        screen.binding.descriptionText.performClick()
        // The description tap starts the media picker for a result, and the picker's answer gives
        // the file path under "image_results".
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("image_results", arrayListOf(video.path)))
        screen.binding.inputField.setText("Our first hike")
        // The footer tap posts the memory, which must reach the store as a MEMORY post with the
        // typed text.
        screen.binding.footerText.performClick()
        waitFor { backend.store.all("posts").any { it["postType"]?.asString == "MEMORY" && it["content"]?.asString == "Our first hike" } }
    }

    companion object {
        /** A 1x1 PNG picture. */
        const val PIXEL_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
    }
}
