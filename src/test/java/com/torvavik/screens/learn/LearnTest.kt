/*
 * Drives the learn screens (learn tab, categories, course landing, chapters, quiz, commitment,
 * blogs, journey, reels, video post and search) against the stub backend, and asserts what they
 * store and show. JSON helpers seed one fixed course "c1" plus blogs and video posts in the shape
 * the screens read. Progress is read back from the "learnProgress" row keyed "<userId>:c1".
 * Compose waits idle the main looper on each poll so posted work runs before the semantics tree is
 * read. The last two tests call a status updater and a reels response handler directly, without
 * any screen.
 */
package com.torvavik.screens.learn

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.app.sploot.R
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.networking.api.Data
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.testing.AppTest
import networking.NetworkResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection.HTTP_OK

/** The learn jobs, each driven through its screens on the stub backend. */
class LearnTest : AppTest() {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each poll idles the main looper and then looks for any node with exactly this text. The wait
     * fails after 5000 ms.
     */
    private fun showsText(text: String) = compose.waitUntil(5000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits for [text] shown as a comment, not as the text typed in the box. */
    private fun showsComment(text: String) = compose.waitUntil(5000) {
        shadowOf(Looper.getMainLooper()).idle()
        // Nodes that accept text input are left out, so a typed but unsent comment still sitting
        // in the box never counts as shown.
        compose.onAllNodes(hasText(text) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()
    }

    /** Scrolls the learn tab's list to [text], waiting while the tab's pager settles. */
    private fun scrollLearnTabTo(text: String) {
        // The learn tab's list is the scrollable node holding any of these three headings. The
        // scroll is wrapped in runCatching and retried, because performScrollToNode throws while
        // the list is missing or still moving.
        val learnList = hasScrollToNodeAction() and hasAnyDescendant(hasText("Daily bites") or hasText("Walking") or hasText("Our experts"))
        waitFor { runCatching { compose.onNode(learnList).performScrollToNode(hasText(text)) }.isSuccess }
    }

    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    /**
     * One course "c1" in category "cat1". It has chapters ch1 and ch2 at priority 1 and 2, one
     * quiz whose single question has "Early" as its correct choice, and one task, "Walk ten
     * minutes".
     */
    private fun seedCourse() = backend.store.insert("learnCourses", json("""{"id":"c1","title":"Leash training","description":"Walk without pulling",
        "priority":1,"categoryId":"cat1","difficulty":1,"media":[],
        "chapters":[{"id":"ch1","courseId":"c1","title":"Why a leash","description":"","priority":1,"blog":"<p>Start slow</p>"},
                    {"id":"ch2","courseId":"c1","title":"First walk","description":"","priority":2,"blog":"<p>Keep it short</p>"}],
        "quizzes":[{"id":"q1","title":"Leash quiz","courseId":"c1","userScore":0,
                    "questions":[{"text":"When do you start?","priority":1,"media":[],"choices":[{"text":"Early","isCorrect":true},{"text":"Never","isCorrect":false}]}]}],
        "tasks":[{"id":"t1","title":"Walk ten minutes","description":"Go out on the leash","url":""}]}"""), "id")

    /**
     * Tags are written as a JSON string array. For example, listOf("food") becomes ["food"] and an
     * empty list becomes [].
     */
    private fun seedBlog(id: String, title: String, tags: List<String>) = backend.store.insert("learnBlogs", json(
        """{"id":"$id","title":"$title","slug":"$id","feature_image":"","url":"https://blog.example/$id","reading_time":4,"tags":[${tags.joinToString { "\"$it\"" }}]}"""), "id")

    /**
     * A visible VIDEO post of feed type REELS whose own slug is its id. The slug argument sets the
     * category's id and slug, which is what the reels filter by category.
     */
    private fun seedPost(id: String, title: String, slug: String) = backend.store.insert("posts", json("""{"id":"$id","title":"$title",
        "description":"A short video","content":"","createdAt":1,"createdBy":{"id":"x","name":"Vet"},"isDeleted":false,"isVisible":true,
        "isPinned":false,"isScheduled":false,"likedBy":[],"bookmarkedBy":[],"comments":[],"postType":"VIDEO","schedulePosted":false,
        "slug":"$id","tags":[],"videoUrl":"https://media.example/$id.mp4","mixFeedType":"REELS","redirectUrl":"","imageUrl":"",
        "category":{"id":"$slug","name":"Walking","slug":"$slug","imageUrl":"","priority":1,"isVisible":true}}"""), "id")

    /**
     * Progress rows are keyed by the user id, a colon and the course id, so for user u the key is
     * "u:c1".
     */
    private fun progress(user: JsonObject) = backend.store.get("learnProgress", "${user["id"].asString}:c1")

    @Test
    fun theLearnTabShowsCategoriesExpertsAndTopicsAndOpensThem() {
        signIn()
        seedCourse()
        backend.store.insert("learnCategories", json("""{"id":"cat1","title":"Walking","description":"Out and about","priority":1,"media":[]}"""), "id")
        backend.store.insert("topics", json("""{"id":"tp1","name":"Puppy care","imageUrl":"","priority":1,"isVisible":true,"slug":"puppy"}"""), "id")
        // The expert panel comes from a document in the Firestore "appContent" collection, not
        // from the stub backend.
        FirebaseFirestore.getInstance().document("appContent/expertPanel")
            .set(mapOf("experts" to listOf(mapOf("name" to "Dr. Mira", "role" to "Vet", "profileImage" to ""))))
        val home = launch(Class.forName("com.torvavik.screens.home.ui.HomeActivity") as Class<Activity>).get()
        home.findViewById<View>(R.id.learn)!!.performClick()
        showsText("Walking")
        // The tab is scrolled down to the expert, then back up to the category card before tapping
        // it.
        scrollLearnTabTo("Dr. Mira")
        scrollLearnTabTo("Walking")
        compose.onNodeWithText("Walking").performClick()
        val category = nextStartedActivity()!!
        assertEquals("cat1", category.getStringExtra("categoryId"))
        launch(LearnCategoryActivity::class.java, category)
        showsText("Leash training")
        // The course title also appears on a node described "Learn Fragment". That node is
        // excluded so the tap lands on the category screen's course card.
        compose.onNode(hasText("Leash training") and !hasContentDescription("Learn Fragment")).performClick()
        assertEquals("c1", nextStartedActivity()!!.getStringExtra("courseId"))

        launch(AllBlogCategoriesActivity::class.java)
        showsText("Puppy care")
        compose.onNodeWithText("Puppy care").performClick()
        assertEquals("puppy", nextStartedActivity()!!.getStringExtra("slug"))
    }

    @Test
    fun takingACourseMarksChaptersScoresTheQuizAndTakesTheTask() {
        val me = signIn()
        seedCourse()
        // The landing screen loads the course from the "courseId" extra.
        val landing = launch(LearnCourseLandingActivity::class.java, Intent(app, LearnCourseLandingActivity::class.java).putExtra("courseId", "c1")).get()
        showsText("Leash training")
        compose.onNodeWithText("Take the task").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The task sheet is found by its "learn_task" tag and must hold the seeded course's first
        // task. It is dismissed at once so it does not cover the later taps.
        val task = landing.supportFragmentManager.findFragmentByTag("learn_task") as TaskBottomSheetFragment
        assertEquals("Walk ten minutes", task.courseModel.tasks?.first()?.title)
        task.dismissNow()

        compose.onNodeWithText("Start learning").performClick()
        launch(LearnCouseChaptersActivity::class.java, nextStartedActivity()!!)
        showsText("Why a leash")
        // "Next" must record one finished chapter. "Take the quiz" on the last chapter must record
        // the second one, making two.
        compose.onNodeWithText("Next").performClick()
        waitFor { progress(me)?.get("chapters")?.asJsonArray?.size() == 1 }
        showsText("Take the quiz")
        compose.onNodeWithText("Take the quiz").performClick()
        waitFor { progress(me)?.get("chapters")?.asJsonArray?.size() == 2 }
        // Started activities are drained until the quiz screen's intent turns up.
        val quiz = generateSequence { nextStartedActivity() }.first { it.component?.className == QuizActivity::class.java.name }

        launch(QuizActivity::class.java, quiz)
        showsText("When do you start?")
        compose.onNodeWithText("Early").performClick()
        compose.onNodeWithText("Submit").performClick()
        // Choosing the single correct answer gets 1 of 1 right, which must be stored as quizScore
        // 100.
        waitFor { progress(me)?.get("quizScore")?.asInt == 100 }
        compose.onNodeWithText("Continue").performClick()

        launch(CommitmentActivity::class.java, nextStartedActivity()!!)
        showsText("Walk ten minutes")
        compose.onNodeWithText("I commit").performClick()
        // Committing on the task screen must set taskTaken in the progress row.
        waitFor { progress(me)?.get("taskTaken")?.asBoolean == true }
    }

    @Test
    fun aChapterWithNoTextShowsItsTitle() {
        signIn()
        // The first chapter's blog is set to JSON null. The chapter screen must still show its
        // title.
        seedCourse()["chapters"].asJsonArray[0].asJsonObject.add("blog", JsonNull.INSTANCE)
        launch(LearnCouseChaptersActivity::class.java, Intent(app, LearnCouseChaptersActivity::class.java).putExtra("courseId", "c1"))
        showsText("Why a leash")
    }

    @Test
    fun blogsAreFilteredByTagSavedReadAndShownInTheJourney() {
        val me = signIn()
        backend.store.insert("learnBlogTags", json("""{"id":"g1","slug":"food","name":"Food"}"""), "id")
        seedBlog("b1", "Raw or cooked", listOf("food"))
        seedBlog("b2", "Evening walks", listOf())
        launch(LearnAllBlogs::class.java)
        showsText("Evening walks")
        // Picking the "Food" tag must hide the untagged blog and keep the one tagged "food".
        compose.onNodeWithText("Food").performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("Evening walks").fetchSemanticsNodes().isEmpty() }
        showsText("Raw or cooked")

        compose.onNodeWithContentDescription("Save").performClick()
        // Saving and opening the blog are recorded in the "learnBlogMarks" row keyed
        // "<userId>:b1", as isSaved and isRead.
        waitFor { backend.store.get("learnBlogMarks", "${me["id"].asString}:b1")?.get("isSaved")?.asBoolean == true }
        compose.onNodeWithText("Raw or cooked").performClick()
        waitFor { backend.store.get("learnBlogMarks", "${me["id"].asString}:b1")?.get("isRead")?.asBoolean == true }

        seedCourse()
        // Progress with ch1 done is keyed on "key", so the journey has a started course to show.
        backend.store.insert("learnProgress", json("""{"key":"${me["id"].asString}:c1","chapters":["ch1"],"quizScore":0,"taskTaken":false}"""), "key")
        val home = launch(Class.forName("com.torvavik.screens.home.ui.HomeActivity") as Class<Activity>).get()
        home.findViewById<View>(R.id.learn)!!.performClick()
        showsText("Surprise me")
        compose.onNodeWithContentDescription("My journey").performClick()
        val history = launch(LearnHistory::class.java, nextStartedActivity()!!).get()
        // The journey's lessons, then the saved blogs, as the history draws them (not the learn tab's own cards).
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Leash training") and hasContentDescription(history.title.toString())).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Saved for later").performClick()
        // Saved blogs in the history carry the content description "history".
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Raw or cooked") and hasContentDescription("history")).fetchSemanticsNodes().isNotEmpty() }

        showsText("Surprise me")
        // "Surprise me" on the learn tab must bring up "Surprise read".
        compose.onNodeWithText("Surprise me").performClick()
        showsText("Surprise read")
    }

    @Test
    fun reelsPlayACategorysPostsAndTakeComments() {
        signIn()
        seedPost("p1", "Heel in a week", "walking")
        seedPost("p2", "Other topic", "food")
        // Opening reels for the "walking" slug must show p1 and leave out p2, whose category is
        // "food".
        val reels = launch(Reels::class.java, Intent(app, Reels::class.java).putExtra("slug", "walking"))
        showsText("Heel in a week")
        assertTrue(compose.onAllNodesWithText("Other topic").fetchSemanticsNodes().isEmpty())
        compose.onNode(hasText("Comments") and hasClickAction()).performClick()
        showsText("Add a comment")
        compose.onNodeWithText("Add a comment").performTextInput("Worked for us")
        compose.onNodeWithContentDescription("Send comment").performClick()
        // The typed comment must be stored against p1 and then shown as a comment, not only in the
        // input box.
        waitFor { backend.store.all("comments").any { it["postId"].asString == "p1" && it["comment"].asString == "Worked for us" } }
        showsComment("Worked for us")

        // The title, under the open comment sheet, opens the post on its own.
        compose.onNodeWithText("Heel in a week").performSemanticsAction(SemanticsActions.OnClick)
        // The reels activity is paused, stopped and destroyed before the next screen is launched
        // from the intent it started.
        reels.pause().stop().destroy()
        // The opened video screen must be for p1 and show the post's description.
        val video = launch(OnlyVideoView::class.java, nextStartedActivity()!!).get()
        assertEquals("p1", video.pageSlug)
        showsText("A short video")
        compose.waitUntil(5000) { compose.onAllNodesWithContentDescription("Like comment").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Like comment").performClick()
        // The one stored comment must gain exactly one like. A second comment sent from this
        // screen must then show up in the list.
        waitFor { backend.store.all("comments").single()["likedBy"].asJsonArray.size() == 1 }
        compose.onNodeWithText("Add a comment").performTextInput("Try it daily")
        compose.onNodeWithContentDescription("Send comment").performClick()
        showsComment("Try it daily")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReelIsSharedWithItsLink() {
        signIn()
        seedPost("p1", "Heel in a week", "walking")
        launch(Reels::class.java, Intent(app, Reels::class.java).putExtra("slug", "walking"))
        showsText("Heel in a week")
        compose.onNodeWithText("Share").performClick()
        var shared: Intent? = null
        // The share tap must start an activity whose EXTRA_INTENT wraps the send intent. Its text
        // must contain "/short/p1/p1?", with p1 there as both the slug and the id.
        waitFor { shared = nextStartedActivity(); shared != null }
        val send = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/short/p1/p1?"))
    }

    @Test
    fun aVideoPostIsLiked() {
        val me = signIn()
        seedPost("p1", "Heel in a week", "walking")
        launch(OnlyVideoView::class.java, Intent(app, OnlyVideoView::class.java).putExtra("postId", "p1"))
        showsText("A short video")
        compose.onNodeWithContentDescription("Like post").performClick()
        // likedBy must hold exactly the signed-in user's id, and the count "1" must be shown.
        waitFor { backend.store.get("posts", "p1")!!["likedBy"].asJsonArray.map { it.asString } == listOf(me["id"].asString) }
        showsText("1")
    }

    @Test
    fun searchStartsWithTheEmptyQueryAndNarrowsAsTyped() {
        signIn()
        seedCourse()
        seedBlog("b1", "Raw or cooked", listOf())
        // Two products of different types. Typing "leash" must drop "Rope toy" and keep
        // "Reflective leash".
        backend.store.insert("shopifyProducts", json("""{"id":3,"title":"Reflective leash","product_type":"walking","status":"active","variants":[]}"""), "id")
        backend.store.insert("shopifyProducts", json("""{"id":4,"title":"Rope toy","product_type":"toys","status":"active","variants":[]}"""), "id")
        launch(SearchLearnActivity::class.java)
        showsText("Leash training")
        compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Blogs"))).performScrollToNode(hasText("Raw or cooked"))
        // Before anything is typed, the screen must already have asked the backend's learn search
        // endpoint, and it shows the course and the blog.
        assertTrue(backend.requests.any { it == "GET api/v2/learn/search" })
        compose.onNodeWithText("Search blogs and courses").performTextInput("leash")
        compose.waitUntil(5000) { compose.onAllNodesWithText("Raw or cooked").fetchSemanticsNodes().isEmpty() }
        // The shop's products for the query are found too.
        val results = hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        // the empty query's products show both until the typed query's answer replaces them
        waitFor {
            // The product check scrolls inside runCatching and is retried until the rope toy is
            // gone and the leash product can be scrolled to.
            compose.onAllNodesWithText("Rope toy", substring = true).fetchSemanticsNodes().isEmpty() &&
                runCatching { compose.onNode(results).performScrollToNode(hasText("Reflective leash", substring = true)) }.isSuccess
        }
        compose.onNode(results).performScrollToNode(hasText("Leash training"))
    }

    @Test
    fun courseStatusFollowsProgressAndQuizScore() {
        // Builds a course with the given progress and quiz score, runs the updater once, and
        // returns the status text it wrote. Both colour states start as Unspecified.
        fun status(progress: Int, score: Int): String {
            val course = mutableStateOf(LearnCoursesModel(userProgress = LearnCourseProgressModel(courseProgress = progress, quizScore = score)))
            val status = mutableStateOf("")
            LearnProgressStatusCoroutine(course, status, mutableStateOf(androidx.compose.ui.graphics.Color.Unspecified),
                mutableStateOf(androidx.compose.ui.graphics.Color.Unspecified)).update()
            return status.value
        }
        // Cases: (100, 0) gives Completed, (50, 79) gives Almost There, (50, 80) gives Ongoing,
        // and (0, 0) gives Ongoing.
        assertEquals("Completed", status(100, 0))
        assertEquals("Almost There", status(50, 79))
        assertEquals("Ongoing", status(50, 80))
        assertEquals("Ongoing", status(0, 0))
    }

    @Test
    fun hiddenReelsAreDroppedAndAnEmptyPageShowsTheEmptyState() {
        val reels = mutableStateListOf<ReelsDataModel>()
        val empty = mutableStateOf(false)
        val handler = ReelsResponseHandler(reels, empty)
        // Wraps the items in a SUCCESS response with HTTP 200 and a page whose count is the list
        // size.
        fun page(items: List<ReelsDataModel>) =
            NetworkResponse(NetworkResponse.ResponseType.SUCCESS, ResultsResponse(HTTP_OK, null, items.size, 1, Data(items, items.size), null), null, HTTP_OK)
        // Reel "b" is marked not visible and must be dropped, leaving only "a" with the empty
        // state off. An empty page must then turn the empty state on.
        handler(page(listOf(ReelsDataModel(id = "a"), ReelsDataModel(id = "b", isVisible = false))))
        assertEquals(listOf("a"), reels.map { it.id })
        assertTrue(!empty.value)
        handler(page(emptyList()))
        assertTrue(empty.value)
    }
}
