/*
 * Drives the app's chat screens under Robolectric and checks what they leave behind in CometChat
 * and Firestore. Each test signs in through signInToChat and seeds other users, groups, messages
 * or chat documents. It then opens screens by launching them or by following intents that earlier
 * screens started, and taps views or Compose nodes. Results are read back with CometChat requests,
 * whose callbacks fill a local variable, or with Firestore gets. The idle helper runs queued
 * main-looper work between steps so that posted callbacks and view updates have happened before
 * each check.
 */
package com.torvavik.screens.chat

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ChatListAdapter
import app.chat.ui.UserProfileView
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.MessagesRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Attachment
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.CustomMessage
import com.cometchat.pro.models.Group
import com.cometchat.pro.models.MediaMessage
import com.cometchat.pro.models.TextMessage
import com.cometchat.pro.models.User
import com.torvavik.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/** The chat jobs, each driven through its screens on the CometChat stand-in and the stub backend. */
class ChatTest : AppTest() {

    /**
     * Created empty because the screens come from launch and follow; the rule only finds and taps
     * Compose nodes in whatever activity is showing.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs every task queued on the main looper; callers use it after taps and fetches so that
     * callbacks posted there, such as request results and list updates, land before the next read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signs in to the app and to chat under the same id, as the app's chat login does. */
    private fun signInToChat(): String {
        // The app user's "id" from AppTest's signIn doubles as the chat uid, so messages addressed
        // to that id reach the signed-in screens; login gets an empty second argument and no
        // callback.
        val me = signIn()["id"].asString
        CometChat.login(me, "", null)
        return me
    }

    /** Opens the community tab's chats sheet (unless [open] is the sheet shown), taps its button [title] and returns the sheet. */
    private fun tapInChatsSheet(title: String, open: View? = null): View {
        // With open given, the community tab is not reopened and that same sheet view is searched,
        // which lets a test come back to a sheet it opened earlier.
        val sheet = open ?: run {
            openCommunity()
            // The Chats button is Compose content that shows only after the tab has loaded; each
            // poll idles the looper so loading can go on, and the wait throws after 5000 ms.
            compose.waitUntil(5000) { idle(); compose.onAllNodesWithContentDescription("Chats").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("Chats").performClick()
            idle()
            org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        }
        val buttons = ArrayList<View>()
        // Matching finds views whose text contains title, ignoring case, and single throws unless
        // exactly one matches, so a title found on two buttons, or on none, fails here.
        sheet.findViewsWithText(buttons, title, View.FIND_VIEWS_WITH_TEXT)
        buttons.single().performClick()
        return sheet
    }

    /** Runs [block] as user [uid], then logs [me] back in. */
    private fun asUser(uid: String, me: String, block: () -> Unit) {
        // Logging in as uid makes the sends, joins and creations in block come from that user;
        // logging back in as me restores the signed-in user before idle runs what was queued.
        CometChat.login(uid, "", null)
        block()
        CometChat.login(me, "", null)
        idle()
    }

    /** Long-presses the chat row whose bubble reads [text], which opens its reactions and menu. */
    private fun longPressRow(list: androidx.recyclerview.widget.RecyclerView, text: String) {
        idle()
        // Only rows attached to the RecyclerView are searched, so the message must already be in
        // view; a row matches when either its sender or its receiver bubble reads exactly text,
        // and first throws when none does.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            listOf(com.app.sploot.R.id.senderMessage, com.app.sploot.R.id.receiverMessage).any {
                row.findViewById<android.widget.TextView>(it)?.text?.toString() == text
            }
        }
        row.performLongClick()
        idle()
    }

    /**
     * The nanoTime suffix keeps each created user, group or chat id apart from those of other
     * calls and tests: "ravi" becomes "ravi-" plus the current nanosecond count.
     */
    private fun unique(name: String) = "$name-${System.nanoTime()}"

    /** Opens the conversation of the group [guid] that the user has joined, as its [scope] when one is given. */
    private fun openGroupChat(guid: String, scope: String? = null): NewChatActivity =
        launch(NewChatActivity::class.java, Intent(app, NewChatActivity::class.java).putExtra("guId", guid).putExtra("hasJoined", true)
            .apply { if (scope != null) putExtra("groupScope", scope) }).get()

    /**
     * Fetches up to 50 of the latest messages of one conversation: a non-null guid selects the
     * group, otherwise uid selects the one-to-one chat. The list is set only in onSuccess, so it
     * stays empty unless the callback runs during idle; onError fails the test with the error's
     * message.
     */
    private fun messagesWith(uid: String?, guid: String? = null): List<BaseMessage> {
        var found = emptyList<BaseMessage>()
        val builder = MessagesRequest.MessagesRequestBuilder().setLimit(50)
        if (guid != null) builder.setGUID(guid) else builder.setUID(uid)
        builder.build().fetchPrevious(object : CometChat.CallbackListener<List<BaseMessage>>() {
            override fun onSuccess(result: List<BaseMessage>) { found = result }
            override fun onError(e: CometChatException) = throw AssertionError(e.message)
        })
        idle()
        return found
    }

    @Test
    fun conversationsListTheChatsAndATappedOneSendsText() {
        val me = signInToChat()
        val bruno = unique("bruno")
        CometChat.createUser(User(bruno, "Bruno"), "", null)
        asUser(bruno, me) { CometChat.sendMessage(TextMessage(me, "Woof hello", "user"), null) }

        tapInChatsSheet("All chats")
        follow(AllChatsActivity::class.java)
        compose.waitUntil(5000) { compose.onAllNodesWithText("Woof hello").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Bruno").performClick()
        // The tap only starts an intent; its target class and uId extra are checked, and the test
        // then launches that same intent itself.
        val chat = nextStartedActivity()!!
        assertEquals(NewChatActivity::class.java.name, chat.component?.className)
        assertEquals(bruno, chat.getStringExtra("uId"))

        val screen = launch(NewChatActivity::class.java, chat).get()
        // One item for the greeting; sending adds a second, and the newest message fetched for
        // that user must carry the typed text.
        waitFor { screen.binding.chatsRv.adapter?.itemCount == 1 }
        screen.binding.enterChatTxtEt.setText("Hi Bruno")
        screen.binding.sendBtn.performClick()
        waitFor { screen.binding.chatsRv.adapter?.itemCount == 2 }
        assertEquals("Hi Bruno", (messagesWith(bruno).last() as TextMessage).text)
    }

    @Test
    fun aGroupConversationTakesTextMediaReactionsAndPins() {
        val me = signInToChat()
        val ravi = unique("ravi")
        val walkers = unique("walkers")
        CometChat.createUser(User(ravi, "Ravi"), "", null)
        CometChat.createGroup(Group(walkers, "Walkers", "public", ""), null)
        asUser(ravi, me) {
            CometChat.joinGroup(walkers, "public", "", null)
            CometChat.sendMessage(TextMessage(walkers, "Morning walk?", "group"), null)
        }
        // Opened with hasJoined and the admin scope in the intent, so the screen takes the user as
        // an admin member without a join step.
        val screen = openGroupChat(walkers, "admin")
        val list = screen.binding.chatsRv
        waitFor { list.adapter?.itemCount == 2 }

        // A text made only of spaces must not be sent: the group's message count stays at 2, the
        // count it had before.
        screen.binding.enterChatTxtEt.setText("   ")
        screen.binding.sendBtn.performClick()
        idle()
        assertEquals(2, messagesWith(null, walkers).size)

        screen.binding.enterChatTxtEt.setText("Yes, at seven")
        screen.binding.sendBtn.performClick()
        val photo = File.createTempFile("dog", ".jpg")
        // The image is sent through the activity's static sendMediaMessage with an empty temp
        // file; the two newest messages then come back typed "text" and "image", in sending order.
        NewChatActivity.sendMediaMessage(screen, photo, "image")
        waitFor { list.adapter?.itemCount == 4 }
        assertEquals(listOf("text", "image"), messagesWith(null, walkers).takeLast(2).map { it.type })

        longPressRow(list, "Morning walk?")
        // Tapping the heart reaction must store the reacting user's id in the message metadata;
        // the check only looks for the id anywhere in the metadata's string form.
        compose.onNodeWithText("❤️").performClick()
        idle()
        val question = messagesWith(null, walkers).first { (it as? TextMessage)?.text == "Morning walk?" }
        assertTrue(question.metadata.toString().contains(me))
        longPressRow(list, "Morning walk?")
        compose.onNodeWithText("Pin Message").performClick()
        idle()
        val pins = launch(PinnedMessagesActivity::class.java, Intent(app, PinnedMessagesActivity::class.java)
            .putExtra("receiverType", "group").putExtra("receiverId", walkers)).get()
        waitFor { pins.findViewById<androidx.recyclerview.widget.RecyclerView>(com.app.sploot.R.id.chatsRv)!!.adapter?.itemCount == 1 }
    }

    @Test
    fun aTappedFileInAChatIsDownloaded() {
        val me = signInToChat()
        val ravi = unique("ravi")
        CometChat.createUser(User(ravi, "Ravi"), "", null)
        asUser(ravi, me) {
            // A file message from the other user to me, whose attachment has only a file name and
            // URL; no file is written.
            CometChat.sendMediaMessage(MediaMessage(me, null, "file", "user").apply {
                attachment = Attachment().apply { fileName = "vaccines.pdf"; fileUrl = "https://files.example/vaccines.pdf" }
            }, null)
        }
        val screen = launch(NewChatActivity::class.java, Intent(app, NewChatActivity::class.java)
            .putExtra("uId", ravi).putExtra("groupName", "Ravi")).get()
        val list = screen.binding.chatsRv
        waitFor { list.adapter?.itemCount == 1 }
        // The row's senderMessage bubble is tapped, and Robolectric's DownloadManager shadow must
        // then count exactly one queued request.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.app.sploot.R.id.senderMessage)!!.performClick()
        assertEquals(1, shadowOf(app.getSystemService(DownloadManager::class.java)).requestCount)
    }

    /**
     * Runs on a 900dp-tall screen, which gives the list and its long-press menu more room than
     * Robolectric's default.
     */
    @Test
    @Config(qualifiers = "h900dp")
    fun anAdminPromotesKicksAndBansTheSendersOfPinnedMessagesInTheirGroup() {
        val me = signInToChat()
        val walkers = unique("walkers")
        CometChat.createGroup(Group(walkers, "Walkers", "public", ""), null)
        // Each member is created, joins and posts as themselves, so the group ends with two
        // members besides me and four list items, two per member as in the group test above.
        val (ravi, mira) = listOf(unique("ravi"), unique("mira"))
        for ((uid, text) in listOf(ravi to "Morning walk?", mira to "Evening walk?")) {
            CometChat.createUser(User(uid, uid), "", null)
            asUser(uid, me) {
                CometChat.joinGroup(walkers, "public", "", null)
                CometChat.sendMessage(TextMessage(walkers, text, "group"), null)
            }
        }
        val screen = openGroupChat(walkers, "admin")
        val list = screen.binding.chatsRv
        waitFor { list.adapter?.itemCount == 4 }
        // Reads the group's members as uid to scope, with the same callback-then-idle pattern as
        // messagesWith; a uid listed twice would keep its last scope.
        fun scopes(): Map<String, String> {
            var found = emptyMap<String, String>()
            com.cometchat.pro.core.GroupMembersRequest.GroupMembersRequestBuilder(walkers).build()
                .fetchNext(object : CometChat.CallbackListener<List<com.cometchat.pro.models.GroupMember>>() {
                    override fun onSuccess(result: List<com.cometchat.pro.models.GroupMember>) { found = result.associate { it.uid to it.scope } }
                    override fun onError(e: CometChatException) = throw AssertionError(e.message)
                })
            idle()
            return found
        }
        fun choose(text: String, entry: String) {
            // The message's position comes from the adapter's differ list by exact text; the list
            // is scrolled there and the row is waited for, because longPressRow searches only
            // attached rows.
            val at = (list.adapter as app.chat.ui.ChatMessageAdapter).differ.currentList.indexOfFirst { (it as? TextMessage)?.text == text }
            list.scrollToPosition(at)
            waitFor { list.findViewHolderForAdapterPosition(at) != null }
            longPressRow(list, text)
            compose.onNodeWithText(entry).performClick()
            idle()
        }
        // The moderation entries are offered on a pinned message.
        choose("Morning walk?", "Pin Message")
        choose("Evening walk?", "Pin Message")
        choose("Morning walk?", "Promote User to Moderator")
        assertEquals(mapOf(me to "admin", ravi to "moderator", mira to "participant"), scopes())
        choose("Evening walk?", "Ban User")
        choose("Morning walk?", "Kick User")
        // After the second poster is banned and the first is kicked, only the signed-in user is
        // still returned as a member.
        assertEquals(setOf(me), scopes().keys)
    }

    @Test
    @Config(qualifiers = "h900dp")
    fun aPollIsCreatedInAGroupChatAndVotedOn() {
        val me = signInToChat()
        val walkers = unique("walkers")
        CometChat.createGroup(Group(walkers, "Walkers", "public", ""), null)
        val screen = openGroupChat(walkers)
        // The attachment popup's entry is chosen by its menu item id, not by its title; the poll
        // form's text fields are filled next.
        screen.binding.uploadOptions.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(2, 0)
        idle()
        val fields = compose.onAllNodes(hasSetTextAction())
        // Texts go to fields by index, capped at 2: the question goes to field 0, "North" to field
        // 1, and both "La" and "ke" to field 2, which so holds "Lake", the option checked at the
        // end.
        listOf("Which park?", "North", "La", "ke").forEachIndexed { i, text -> fields[minOf(i, 2)].performTextInput(text) }
        compose.onNodeWithText("Add to post").performClick()

        val list = screen.binding.chatsRv
        waitFor { list.adapter?.itemCount == 1 }
        val poll = messagesWith(null, walkers).single() as CustomMessage
        assertEquals("Which park?", poll.customData.getString("question"))

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.app.sploot.R.id.receiverMessage)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(2, 0)
        // The wait reads customData of the message fetched above, so it passes only if the vote
        // updates that same object; answer key "2" must then hold the user's id.
        waitFor { poll.customData.getJSONObject("answer").optJSONObject("2")?.has(me) == true }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.app.sploot.R.id.receiverMessage)!!.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(0, 0)
        // After the menu item with id 0 is chosen, the screen must show the option text "Lake ( 1
        // vote )", spaces included, within 5000 ms.
        compose.waitUntil(5000) { compose.onAllNodesWithText("Lake ( 1 vote )").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun groupsToJoinAreListedAndAnAdminRemovesAMember() {
        val me = signInToChat()
        val ravi = unique("ravi")
        val parents = unique("parents")
        CometChat.createUser(User(ravi, "Ravi"), "", null)
        asUser(ravi, me) { CometChat.createGroup(Group(parents, "Pet parents", "public", ""), null) }

        tapInChatsSheet("All chats")
        follow(AllChatsActivity::class.java)
        // The link text, arrow included, is matched exactly; each poll idles so that the all-chats
        // screen can load.
        compose.waitUntil(5000) { idle(); compose.onAllNodesWithText("Find more groups here ->").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Find more groups here ->").performClick()
        val communities = follow(AllCommunitiesActivity::class.java).get()
        waitFor { (communities.binding.allGroupsRv.adapter?.itemCount ?: 0) >= 1 }

        val join = launch(NewChatActivity::class.java, Intent(app, NewChatActivity::class.java).putExtra("guId", parents)).get()
        waitFor { join.binding.joinGroupCl.visibility == View.VISIBLE }
        join.binding.joinGroupBtn.performClick()
        waitFor { join.binding.joinGroupCl.visibility == View.GONE }

        val mine = unique("mine")
        CometChat.createGroup(Group(mine, "Mine", "public", ""), null)
        asUser(ravi, me) { CometChat.joinGroup(mine, "public", "", null) }
        val details = launch(NewGroupDetails::class.java, Intent(app, NewGroupDetails::class.java).putExtra("groupId", mine)).get()
        val members = details.binding.membersList
        // Created by me and joined by the other user, the group's member list waits for exactly
        // two rows.
        waitFor { members.adapter?.itemCount == 2 }
        @Suppress("UNCHECKED_CAST")
        val rows = members.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        // The row at index 1, the second member, is built and bound straight from the adapter
        // rather than found on screen, so the click works even if the row was never laid out; the
        // unchecked cast lets its view holder be passed back in.
        val row = rows.createViewHolder(members, rows.getItemViewType(1)).also { rows.bindViewHolder(it, 1) }
        row.itemView.performClick()
        val card = nextStartedActivity()!!
        assertEquals(UserProfileView::class.java.name, card.component?.className)
        launch(UserProfileView::class.java, card)
        compose.onNodeWithText("Remove from group").performClick()
        idle()
        // Stays -1 unless the member request's callback runs, so a request that never answers
        // fails the count check.
        var left = -1
        com.cometchat.pro.core.GroupMembersRequest.GroupMembersRequestBuilder(mine).build()
            .fetchNext(object : CometChat.CallbackListener<List<com.cometchat.pro.models.GroupMember>>() {
                override fun onSuccess(result: List<com.cometchat.pro.models.GroupMember>) { left = result.size }
                override fun onError(e: CometChatException) = throw AssertionError(e.message)
            })
        idle()
        assertEquals(1, left)

        val db = com.google.firebase.firestore.FirebaseFirestore.getInstance()
        val club = unique("club")
        db.collection("chats").document(club).set(mapOf("id" to club, "name" to "Club", "type" to "MULTIPLE", "members" to listOf(me, ravi)))
        val group = launch(GroupDetails::class.java, Intent(app, GroupDetails::class.java).putExtra("groupId", club)).get()
        waitFor { group.binding.groupOptions.visibility == View.VISIBLE }
        group.binding.groupOptions.performClick()
        // The popup's first item is chosen, whatever its id; confirming the dialog's positive
        // button must finish the screen and leave the other user as the only member, so the
        // signed-in user has left.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(ShadowPopupMenu.getLatestPopupMenu().menu.getItem(0).itemId, 0)
        idle()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(com.app.sploot.R.id.default_positive)!!.performClick()
        waitFor { group.isFinishing }
        // .result is read at once, which needs the Firestore get task to be complete already;
        // otherwise getResult throws.
        assertEquals(listOf(ravi), db.collection("chats").document(club).get().result.get("members"))
    }

    @Test
    fun aGroupIsMutedAndUnmutedFromItsDetailsOptions() {
        signInToChat()
        val mine = unique("mine")
        CometChat.createGroup(Group(mine, "Mine", "public", ""), null)
        val details = launch(NewGroupDetails::class.java, Intent(app, NewGroupDetails::class.java).putExtra("groupId", mine)).get()
        // Each tap reopens the options and taps the mute entry, returning the label it had.
        fun tapMuteOption(): String {
            details.binding.groupOptions.performClick()
            val option = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(com.app.sploot.R.id.muteGroup)
            option.performClick()
            idle()
            return option.text.toString()
        }
        // Three rounds read "Mute Group", "Unmute Group" and "Mute Group", so each tap flips the
        // group's mute state and the label follows it.
        assertEquals(listOf("Mute Group", "Unmute Group", "Mute Group"), List(3) { tapMuteOption() })
    }

    @Test
    fun aChatMessageThatTagsAUserStillHidesAModeratedWord() {
        val me = signInToChat()
        // The moderated words are a JSON array string under "moderation" in the app's preferences;
        // commit writes it synchronously, before the screen reads it.
        prefs.edit().putString("moderation", """["darn"]""").commit()
        val club = unique("club")
        val chat = com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("chats").document(club)
        chat.set(mapOf("id" to club, "name" to "Club", "type" to "MULTIPLE", "members" to listOf(me)))
        chat.collection("messages").document("m1").set(mapOf("text" to "darn it Sam", "senderId" to me, "createdAt" to 1L,
            "type" to "TEXT", "taggedUsers" to listOf(mapOf("name" to "Sam"))))
        val screen = launch(MainChatActivity::class.java, Intent(app, MainChatActivity::class.java).putExtra("groupId", club)).get()
        waitFor { screen.binding.chatsRv.childCount >= 1 }
        val text = screen.binding.chatsRv.getChildAt(0).findViewById<android.widget.TextView>(com.app.sploot.R.id.receivedTxt)
        // The word becomes four asterisks for its four letters, while the tagged name is shown
        // unchanged.
        assertEquals("**** it Sam", text.text.toString())
    }

    @Test
    fun aRequestArrivingAfterTheRequestsListResumedIsListedOnce() {
        val me = signInToChat()
        val requests = launch(RequestedChatsActivity::class.java)
        // Paused and resumed before the request exists, so the document written next arrives after
        // a resume.
        requests.pause().resume()
        val mira = unique("mira")
        val request = com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("chats").document("${mira}_$me")
        request.set(mapOf(
            "id" to "${mira}_$me", "name" to "walkerChatMessages", "type" to "SINGLE", "members" to listOf(mira, me),
            "requestModel" to mapOf("status" to "PENDING", "requesterId" to mira, "requesteeId" to me),
            "block" to mapOf("status" to "INACTIVE", "blockerId" to "", "blockeeId" to "")))
        waitFor { requests.get().chatItems.any { it.id == "${mira}_$me" } }
        idle()
        assertEquals(1, requests.get().chatItems.count { it.id == "${mira}_$me" })
        // The stand-in's documents outlive the test, and the next test's user has the same id.
        request.delete()
    }

    @Test
    fun aBlockedUserIsListedAndChatRequestsAreOpenedAcceptedAndDeclined() {
        val me = signInToChat()
        val ravi = unique("ravi")
        CometChat.createUser(User(ravi, "Ravi"), "", null)
        val chat = launch(NewChatActivity::class.java, Intent(app, NewChatActivity::class.java)
            .putExtra("uId", ravi).putExtra("groupName", "Ravi")).get()
        chat.binding.userOptions.performClick()
        // The first entry of the user options popup is chosen; once the unblock bar shows, the
        // user is blocked, and the blocked list must show that name.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(ShadowPopupMenu.getLatestPopupMenu().menu.getItem(0).itemId, 0)
        waitFor { chat.binding.unblockUserCl.visibility == View.VISIBLE }
        launch(BlockedChatActivity::class.java)
        compose.waitUntil(5000) { compose.onAllNodesWithText("Ravi").fetchSemanticsNodes().isNotEmpty() }

        // Two pending requests: one is opened from the list and accepted, the other declined.
        val db = com.google.firebase.firestore.FirebaseFirestore.getInstance()
        val mira = unique("mira")
        // Each request document has the id "<requester>_<me>", both users as members, a PENDING
        // request from the requester and an inactive block.
        for (from in listOf(ravi, mira)) db.collection("chats").document("${from}_$me").set(mapOf(
            "id" to "${from}_$me", "name" to "walkerChatMessages", "type" to "SINGLE", "members" to listOf(from, me),
            "requestModel" to mapOf("status" to "PENDING", "requesterId" to from, "requesteeId" to me),
            "block" to mapOf("status" to "INACTIVE", "blockerId" to "", "blockeeId" to "")))
        val sheet = tapInChatsSheet("Requests")
        val requests = follow(RequestedChatsActivity::class.java).get()
        val list = requests.binding.listRv
        for ((from, button) in listOf(ravi to "acceptRequest", mira to "declineRequest")) {
            // The requests are handled in order: the list shows two rows, then one once the first
            // has been accepted.
            waitFor { list.childCount == if (from == ravi) 2 else 1 }
            // The row is found by position in the adapter's current list and tapped as the child
            // at that index, which relies on the children following the adapter's order.
            val row = requests.chatAdapter.differ.currentList.indexOfFirst { it.id == "${from}_$me" }
            list.getChildAt(row).performClick()
            val open = follow(MainChatActivity::class.java).get()
            waitFor { open.binding.messageRequestCl.visibility == View.VISIBLE }
            // The button id is resolved from its name at run time, so one loop serves both
            // "acceptRequest" and "declineRequest"; accepting then shows the send bar, while
            // declining finishes the screen.
            open.findViewById<View>(open.resources.getIdentifier(button, "id", app.packageName)).performClick()
            waitFor { (db.collection("chats").document("${from}_$me").get().result.get("requestModel") as Map<*, *>)["status"] != "PENDING" }
            if (from == ravi) waitFor { open.binding.sendMsgCl.visibility == View.VISIBLE } else waitFor { open.isFinishing }
        }
        assertEquals(listOf("ACCEPTED", "DECLINED"), listOf(ravi, mira).map {
            (db.collection("chats").document("${it}_$me").get().result.get("requestModel") as Map<*, *>)["status"] })
        // The accepted chat is in the sheet's chats list; opened again from the sheet, the requests list holds neither.
        val chats = sheet.allViews.filterIsInstance<RecyclerView>().single().adapter as ChatListAdapter
        waitFor { chats.differ.currentList.any { it.id == "${ravi}_$me" } }
        tapInChatsSheet("Requests", sheet)
        val again = follow(RequestedChatsActivity::class.java).get()
        waitFor { again.chatItems.isNotEmpty() }
        // chatItems being non-empty shows that the screen has data, yet the adapter's list must be
        // empty: the handled requests are loaded but not shown.
        assertEquals(emptyList<BaseChatModel>(), again.chatAdapter.differ.currentList)
    }

    @Test
    @Config(qualifiers = "h900dp")
    fun anAdminKicksTheSenderOfAnUnpinnedMessage() {
        val me = signInToChat()
        val walkers = unique("walkers")
        val ravi = unique("ravi")
        CometChat.createGroup(Group(walkers, "Walkers", "public", ""), null)
        CometChat.createUser(User(ravi, "Ravi"), "", null)
        asUser(ravi, me) {
            CometChat.joinGroup(walkers, "public", "", null)
            CometChat.sendMessage(TextMessage(walkers, "Morning walk?", "group"), null)
        }
        val list = openGroupChat(walkers, "admin").binding.chatsRv
        waitFor { list.adapter?.itemCount == 2 }
        longPressRow(list, "Morning walk?")
        // Unlike the moderation test above, nothing is pinned first: the kick entry must also be
        // offered on an unpinned message.
        compose.onNodeWithText("Kick User").performClick()
        idle()
        var members = emptyList<String>()
        com.cometchat.pro.core.GroupMembersRequest.GroupMembersRequestBuilder(walkers).build()
            .fetchNext(object : CometChat.CallbackListener<List<com.cometchat.pro.models.GroupMember>>() {
                override fun onSuccess(result: List<com.cometchat.pro.models.GroupMember>) { members = result.map { it.uid } }
                override fun onError(e: CometChatException) = throw AssertionError(e.message)
            })
        idle()
        assertEquals(listOf(me), members)
    }
}
