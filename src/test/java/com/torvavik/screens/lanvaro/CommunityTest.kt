/*
 * Drives each community job through its real screens (feed tab, comments, composer, editor, video
 * player and web link) against the stub backend, then checks the backend's stored records. Seeding
 * helpers build posts and comments as JSON rows in the same shape the screens read. Comment tests
 * open the comments screen from a seeded post and work its list rows directly. Report flows share
 * sendReport, which expects the report dialog to be the latest one on screen.
 */
package com.torvavik.screens.lanvaro

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sploot.R
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.torvavik.screens.chat.VideoViewFullScreen
import com.torvavik.screens.lanvaro.ui.NewPostActivity
import com.torvavik.screens.lanvaro.ui.WebViewActivity
import com.torvavik.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The community jobs, each driven through its screen on the stub backend. */
class CommunityTest : AppTest() {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Inserts a BASIC post keyed on "id" whose createdBy copies only the author's id and name. Its
     * like, bookmark and comment lists start as empty arrays, so later checks can compare sizes
     * starting from zero.
     */
    private fun seedPost(author: JsonObject, content: String = "Walk tips?") = backend.store.insert("posts", JsonObject().apply {
        addProperty("content", content)
        addProperty("imageUrl", "")
        addProperty("postType", "BASIC")
        addProperty("createdAt", 1L)
        add("createdBy", JsonObject().apply { add("id", author["id"]); add("name", author["name"]) })
        add("likedBy", JsonArray())
        add("bookmarkedBy", JsonArray())
        add("comments", JsonArray())
        addProperty("isDeleted", false)
        addProperty("isPinned", false)
    }, "id")

    /**
     * The post's id goes in "SELECTED_POSITION" and the whole post, serialized as JSON, goes in
     * "SELECTED_FEED". The test gets back the started activity so it can reach the activity's
     * binding.
     */
    private fun openComments(post: JsonObject): CommentsActivity =
        launch(CommentsActivity::class.java, Intent(app, CommentsActivity::class.java)
            .putExtra("SELECTED_POSITION", post["id"].asString)
            .putExtra("SELECTED_FEED", post.toString())).get()

    /**
     * Every comment in the backend store, read fresh on each call so that waits see new writes.
     */
    private fun comments() = backend.store.all("comments")

    /** Seeds one top-level comment by author on post, opens the post's comments and returns the comment and its laid-out row. */
    private fun openOneComment(post: JsonObject, author: JsonObject, text: String, likedBy: JsonElement): Pair<JsonObject, View> {
        // The likedBy value comes from the caller, so a test can seed a JSON null in place of an
        // array. The comment is a root with no child comments.
        val comment = backend.store.insert("comments", JsonObject().apply {
            addProperty("comment", text)
            addProperty("imageUrl", "")
            addProperty("createdAt", 1L)
            add("createdBy", JsonObject().apply { add("id", author["id"]); add("name", author["name"]) })
            addProperty("isRoot", true)
            addProperty("isDeleted", false)
            add("likedBy", likedBy)
            add("postId", post["id"])
            add("childComments", JsonArray())
        }, "id")
        val list = openComments(post).binding.commentsRecycler
        waitFor { list.adapter!!.itemCount == 1 }
        // The list is measured at an exact width of 1080 and an unspecified height, then laid out
        // 2000 tall, so row 0 gets a view holder. Without this, findViewHolderForAdapterPosition
        // returns null in a headless test.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 2000)
        return comment to list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun theCommunityTabListsPostsAndTakesLikesSavesAndVotes() {
        // The signed-in user's record is kept so the test can look for their id in likedBy.
        val me = signIn()
        val other = backend.store.insert("users", JsonObject().apply { addProperty("name", "Ravi") }, "id")
        // The photo post gets createdAt 2, later than the poll's 1, and an image URL that the
        // image tap must pass on unchanged.
        val post = seedPost(other, "Our first walk").apply {
            addProperty("createdAt", 2L)
            addProperty("imageUrl", "https://images.example/walk.jpg")
        }
        val poll = seedPost(other, "Dry or wet food?").apply { addProperty("postType", "POLL") }
        // The poll record is keyed on "postId", so it is looked up by the poll post's id. It has
        // two options, "dry" (index 0) and "wet" (index 1), each with an empty upvotes list.
        backend.store.insert("polls", JsonObject().apply {
            add("postId", poll["id"])
            addProperty("pollQuestion", "Dry or wet food?")
            add("polls", JsonArray().apply {
                add(JsonObject().apply { addProperty("id", "dry"); addProperty("poll", "Dry"); add("upvotes", JsonArray()) })
                add(JsonObject().apply { addProperty("id", "wet"); addProperty("poll", "Wet"); add("upvotes", JsonArray()) })
            })
        }, "postId")
        // The app's content document that the tab's expert panel reads (present on every install).
        FirebaseFirestore.getInstance().collection("appContent").document("expertPanel").set(mapOf("experts" to emptyList<Any>()))
        // HomeActivity is loaded by name and opened on the "feed" tab through the "tabName" extra.
        launch(Class.forName("com.torvavik.screens.home.ui.HomeActivity") as Class<android.app.Activity>,
            Intent(app, Class.forName("com.torvavik.screens.home.ui.HomeActivity")).putExtra("tabName", "feed"))
        compose.waitUntil(10000) { compose.onAllNodesWithText("Our first walk").fetchSemanticsNodes().isNotEmpty() }

        // A tap on the first "Like · 0" node must add the user's id to the photo post's likedBy.
        // Then a tap on the first "Save" node must leave exactly one entry in bookmarkedBy.
        compose.onAllNodesWithText("Like · 0")[0].performScrollTo().performClick()
        waitFor { backend.store.get("posts", post["id"].asString)!!["likedBy"].asJsonArray.any { it.asString == me["id"].asString } }
        compose.onAllNodesWithText("Save")[0].performClick()
        waitFor { backend.store.get("posts", post["id"].asString)!!["bookmarkedBy"].asJsonArray.size() == 1 }
        compose.onNodeWithContentDescription("Post image").performClick()
        // Started activities are drained until one for FullImageActivity turns up. first throws if
        // the sequence ends with a null before one does.
        val opened = generateSequence { nextStartedActivity() }.first { it.component?.className?.endsWith("FullImageActivity") == true }
        assertEquals("https://images.example/walk.jpg", opened.getStringExtra("imageUrl"))
        // The feed is the scrollable node that holds the photo post. It is scrolled until the poll
        // question is in view, then the test waits for the Wet option's "0%" label.
        compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Our first walk"))).performScrollToNode(hasText("Dry or wet food?"))
        compose.waitUntil(5000) { compose.onAllNodesWithText("Wet  ·  0%").fetchSemanticsNodes().isNotEmpty() }
        // A vote that fails (the option is gone on the server) leaves the poll open to another tap.
        backend.store.get("polls", poll["id"].asString)!!["polls"].asJsonArray[1].asJsonObject.addProperty("id", "gone")
        compose.onNodeWithText("Wet  ·  0%").performScrollTo().performClick()
        // The Dry tap sits inside the wait condition, so it is repeated on each check until option
        // index 0 holds exactly one upvote.
        waitFor {
            compose.onNode(hasText("Dry  ·", substring = true)).performClick()
            backend.store.get("polls", poll["id"].asString)!!["polls"].asJsonArray[0].asJsonObject["upvotes"].asJsonArray.size() == 1
        }
    }

    @Test
    fun commentReplyLikeAndDeleteOnAPost() {
        // The post is the user's own, so the comment options can offer delete.
        val me = signIn()
        val screen = openComments(seedPost(me))
        val list = screen.binding.commentsRecycler

        // Sending must grow the list to one row and store exactly one comment with the typed text.
        // That comment becomes the root that the reply below must point at.
        screen.binding.commentInput.setText("Try the park at dawn")
        screen.binding.sendComment.performClick()
        waitFor { list.adapter!!.itemCount == 1 }
        val root = comments().single()
        assertEquals("Try the park at dawn", root["comment"].asString)

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // A like on the root row must show up as one entry in the stored likedBy.
        row.findViewById<View>(R.id.like_reaction)!!.performClick()
        waitFor { comments().single()["likedBy"].asJsonArray.size() == 1 }

        // Reply on the root, then send: the new comment's threadId must equal the root's id.
        row.findViewById<View>(R.id.reply_parent_text_view)!!.performClick()
        screen.binding.commentInput.setText("Thanks!")
        screen.binding.sendComment.performClick()
        waitFor { comments().size == 2 }
        assertEquals(root["id"].asString, comments().single { it["comment"].asString == "Thanks!" }["threadId"].asString)
        // The row is looked up again on every call, because a rebind can swap the view holder's
        // views.
        val replies = { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.second_comments_RV) }
        // Laying the list out again on each check lets the nested replies list bind its child row.
        waitFor { list.layout(0, 0, 1080, 2000); replies().childCount == 1 }
        // A tap on reply in the child row must show the "replying to" banner.
        replies().getChildAt(0).findViewById<View>(R.id.reply_text_view_child).performClick()
        assertEquals(View.VISIBLE, screen.binding.replyingTo.visibility)

        row.findViewById<View>(R.id.comment_options)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Robolectric's popup shadow fires the delete item straight through the menu's click
        // listener. The comment must then be flagged isDeleted, which means the stored record is
        // still there.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.delete))
        waitFor { backend.store.get("comments", root["id"].asString)!!["isDeleted"].asBoolean }
    }

    @Test
    fun aCommentWithNoLikesListShowsZeroLikesAndTakesALike() {
        val me = signIn()
        val post = seedPost(me)
        val (comment, row) = openOneComment(post, me, "Short walks first", JsonNull.INSTANCE)
        // A JSON-null likedBy must show "0". After a tap the count reads "1" with no wait, so the
        // label is updated on the spot.
        assertEquals("0", row.findViewById<TextView>(R.id.tv_likes_count).text.toString())
        row.findViewById<View>(R.id.like_reaction)!!.performClick()
        assertEquals("1", row.findViewById<TextView>(R.id.tv_likes_count).text.toString())
        // The value is checked with isJsonArray first, because it started as JSON null, not as an
        // array.
        waitFor { backend.store.get("comments", comment["id"].asString)!!["likedBy"].let { it.isJsonArray && it.asJsonArray.size() == 1 } }
    }

    /** Picks a reason in the report dialog on screen and sends it; the dialog closes with thanks. */
    private fun sendReport() {
        // Picks the spam reason, sends the report, and then requires the dialog closed and the
        // thank-you toast shown.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.report_spam).performClick()
        dialog.findViewById<View>(R.id.send_report_tomxp).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("Thank you, report sent for review!!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun someoneElsesCommentIsReported() {
        signIn()
        val other = backend.store.insert("users", JsonObject().apply { addProperty("name", "Ravi") }, "id")
        val post = seedPost(other)
        // The comment belongs to another user, so its options menu is the one without delete.
        openOneComment(post, other, "Walk at dawn", JsonArray()).second.findViewById<View>(R.id.comment_options).performClick()
        // Runs the menu item whose id is 0, with no flags, which has to open the report dialog
        // that sendReport then works.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(0, 0)
        sendReport()
    }

    @Test
    fun anEmptyCommentIsNotSentAndAFailedLoadIsShown() {
        val me = signIn()
        val screen = openComments(seedPost(me))
        // Send starts disabled while the input is empty.
        assertFalse(screen.binding.sendComment.isEnabled)
        // After the post is removed from the store, a manual refresh must fail and end with the
        // spinner stopped. No comment gets stored along the way.
        backend.store.remove("posts", screen.post!!.postID)
        screen.refreshComments()
        waitFor { !screen.binding.commentsRefresh.isRefreshing }
        assertTrue(comments().isEmpty())
    }

    @Test
    fun theAuthorDeletesTheirPostAndOthersCanOnlyReportIt() {
        val me = signIn()
        val post = seedPost(me)
        val screen = openComments(post)
        // Deleting the user's own post must set isDeleted on it and finish the screen.
        screen.deletePost()
        waitFor { backend.store.get("posts", post["id"].asString)!!["isDeleted"].asBoolean }
        waitFor { screen.isFinishing }

        val other = backend.store.insert("users", JsonObject().apply { addProperty("name", "Ravi") }, "id")
        val theirs = openComments(seedPost(other, "Lost dog"))
        theirs.binding.postOptions.performClick()
        // Collects every title in the post options menu, in order. For another user's post the
        // list must be exactly Report then Block.
        val titles = ShadowPopupMenu.getLatestPopupMenu().menu.let { m -> (0 until m.size()).map { m.getItem(it).title.toString() } }
        assertEquals(listOf("Report", "Block"), titles)
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(0, 0)
        sendReport()
    }

    @Test
    fun aPostNeedsTextAndATagAndIsThenShared() {
        signIn()
        // The "POS_SPOTLIGHT" preference is set to true and committed synchronously before the
        // composer opens.
        prefs.edit().putBoolean("POS_SPOTLIGHT", true).commit()
        val screen = launch(PostActivity::class.java).get()
        // Posting starts disabled. It needs both question text and a selected tag before it turns
        // on.
        assertFalse(screen.binding.postBtn.isEnabled)
        screen.binding.askEditText.setText("Which food suits a puppy?")
        val tags = screen.binding.tagsRV
        // The tag list is laid out 200 tall so tag 0 has a view. Tag 0 must be stored as
        // "nutrition" on the single post the send creates.
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        tags.layout(0, 0, 1080, 200)
        tags.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(screen.binding.postBtn.isEnabled)
        screen.binding.postBtn.performClick()
        waitFor { backend.store.all("posts").isNotEmpty() }
        val stored = backend.store.all("posts").single()
        assertEquals("Which food suits a puppy?", stored["content"].asString)
        assertEquals("nutrition", stored["tags"].asJsonArray[0].asString)
    }

    @Test
    fun aCreatePostLinkOpensTheComposerAndBackLeadsHome() {
        signIn()
        prefs.edit().putBoolean("POS_SPOTLIGHT", true).commit()
        // The browsable VIEW link must resolve to PostActivity through the package manager.
        // setClass keeps the link's data while making the launch explicit.
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://app.example/community/create-post")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(PostActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // Leaving the composer opened from the link must start HomeActivity next.
        launch(PostActivity::class.java, link.setClass(app, PostActivity::class.java)).get().exitToHome()
        assertEquals("com.torvavik.screens.home.ui.HomeActivity", nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun editingAPostStoresTheNewCaption() {
        val me = signIn()
        val post = seedPost(me, "Old caption")
        // The extras carry the post id, the new caption and the image URL. The test then calls
        // postUpdatedContent with the same values and waits for the stored content to change and
        // the screen to finish.
        val screen = launch(NewPostActivity::class.java, Intent(app, NewPostActivity::class.java)
            .putExtra("postIdForEdit", post["id"].asString)
            .putExtra("postCaptionForEdit", "New caption")
            .putExtra("postImageUrl", "https://images.example/dog.jpg")).get()
        screen.postUpdatedContent(screen.baseViewModel, post["id"].asString, "New caption", "https://images.example/dog.jpg")
        waitFor { backend.store.get("posts", post["id"].asString)!!["content"].asString == "New caption" }
        waitFor { screen.isFinishing }
    }

    @Test
    fun aVideoPlaysFullScreenUntilBackIsPressed() {
        // The video URL is built on the stub backend's base URL. The player's current media item
        // must carry exactly that URI.
        val url = backend.baseUrl + "media/walk.mp4"
        val screen = launch(VideoViewFullScreen::class.java, Intent(app, VideoViewFullScreen::class.java).putExtra("videoUrl", url)).get()
        assertEquals(url, screen.binding.videoVIew.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        screen.binding.backIcon.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aLinkOpensInACustomTab() {
        // The next started activity's data must be the URL from "URL", and the web screen must
        // already be finishing once it has handed the link off.
        val screen = launch(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java).putExtra("URL", "https://docs.example/guide"))
        assertEquals("https://docs.example/guide", nextStartedActivity()!!.dataString)
        assertTrue(screen.get().isFinishing)
    }
}
