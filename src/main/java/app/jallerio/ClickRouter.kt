/*
 * Routes one View click to a screen action chosen by the integer kind given at construction. Each
 * branch casts the stored target to the screen type that kind expects, so kind and target must be
 * paired or the cast throws ClassCastException. Kinds 0 and 1 run a search or open the question
 * dialog. Kinds 2, 4 and 5 go back or close the screen. Kind 3 looks up a walker chat room in
 * Firestore, and any other value clears the edit notice on EditPosts.
 */
package app.jallerio

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.askdialog.AskQuestionFragment
import app.di.CallbackForwarder
import app.walks.ChatRoomLookupHandler
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.screens.lanvaro.PostActivity
import com.torvavik.screens.chat.FullImageActivity
import com.torvavik.screens.dogWalking.MapsActivity
import com.torvavik.screens.dogWalking.ScheduledWalksActivity
import com.torvavik.screens.home.ui.PostMemoryChallenges
import com.torvavik.screens.userprofile.ui.EditPosts

class ClickRouter(private val target: KeyEvent.Callback, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target as SearchDialog
                target.onSearch(target.searchInput.text.toString())
                // The search callback runs first with the current input, then the dialog hides
                // only when closeOnSearch is set.
                if (target.closeOnSearch) {
                    target.hide()
                }
            }

            1 -> {
                target as PostActivity
                // Blank post content opens nothing. Otherwise the content is passed to the dialog
                // under the key held in ques.
                target.postModel.content.takeIf { it.isNotEmpty() }?.let { question ->
                    AskQuestionFragment().apply {
                        arguments = Bundle().apply {
                            putString(ques, question)
                        }
                        show(target.supportFragmentManager, "AskAQuesFragment")
                    }
                }
            }

            2 -> {
                target as FullImageActivity
                target.onBackPressedDispatcher.onBackPressed()
            }
            3 -> {
                target as MapsActivity
                target.showLoader()
                val dbw: FirebaseFirestore = target.db
                val cDbRef = dbw.collection("walkerChats")
                val dbQuery =
                    cDbRef
                // Both id orders are queried, so the room matches whichever party came first. For
                // example, user u1 and walker w9 give u1_w9 and w9_u1. A null profile yields the
                // text null in its place.
                val t = dbQuery.whereIn("id",
                    listOf(
                        "${target.userModel?.id}_${target.walkerProfile?.id}",
                        "${target.walkerProfile?.id}_${target.userModel?.id}"
                    )
                ).get()

                val passVal = ChatRoomLookupHandler(target, cDbRef, dbw)

                // A successful result goes to ChatRoomLookupHandler through the forwarder, while a
                // failure only dismisses the loader shown above.
                t.addOnSuccessListener(CallbackForwarder(7, passVal)).addOnFailureListener { target.dismissLoadingDialog() }
            }

            4 -> {
                target as ScheduledWalksActivity
                target.finish()
            }

            5 -> PostMemoryChallenges.handleBackPressed(target as PostMemoryChallenges)
            else -> {
                target as EditPosts

                target.binding.editNotice.visibility = View.GONE
                target.isEdited = true
                target.binding.editNoticeOverlay.visibility = View.GONE
            }
        }

    }

}
