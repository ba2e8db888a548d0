/*
 * Routes view clicks to one of several actions, chosen by the which code given at construction.
 * Each case casts target and up to the types it expects, so a mismatched pair throws
 * ClassCastException at click time rather than at construction. Cases cover a show-and-tell item
 * click, opening a reply sender's public profile, stopping chat media playback, and picking a
 * reminder repeat option; any other code is handed to InflateView.i.
 */
package app.feed2

import android.content.Intent
import android.view.View
import app.binding.MediaMessageBinding
import databinding.ChatBubbleItemReceivedBinding as MediaPreviewBinding
import app.binding.TimeSelectionBinding
import app.chat.ui.ChatMessageAdapter
import app.medical.OptionPickedListener
import app.reminder.ui.SelectItemSheet
import app.util4.hide
import app.util4.show
import com.app.sploot.R
import com.torvavik.model.feed.MixFeedModel
import com.torvavik.screens.chat.UsernameMessage
import com.torvavik.screens.medical.ReminderActivity
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView
import `in`.juspay.hypersdk.core.InflateView

class FeedClickListener(private val target:Any, private val up:Any, private val which:Int):View.OnClickListener{
    override fun onClick(v:View?){
        when(which){
            // Case 0 hands the clicked feed item to the adapter's onItemClick callback.
            0-> {
                val target = target as ShowAndTellAdapter
                val item = up as MixFeedModel
                target.onItemClick.invoke(item)
            }
            1->{
                val binding=target as MediaMessageBinding
                val message=up as UsernameMessage
                val context=binding.rootLayout.context
                val intent=Intent(context, UserPublicProfileView::class.java)
                // A message without replyModal puts a null userId extra, so the profile screen
                // receives no sender id.
                intent.putExtra("userId",message.replyModal?.senderId)
                context.startActivity(intent)
            }
            2->{
                val target=target as ChatMessageAdapter
                val binding=up as MediaPreviewBinding
                // The player is released before the buttons are swapped, so the pause button is
                // hidden and the play button shown only after playback has stopped.
                target.releasePlayer()
                binding.senderPauseBtn.hide()
                binding.senderPlayBtn.show()
            }
            3->{
                val activity=target as ReminderActivity
                val binding=up as TimeSelectionBinding
                val repeatOptions=activity.resources.getStringArray(R.array.repeat_reminder_list)
                // The picked option is written into the time-selection binding by
                // OptionPickedListener, which receives the same options array that the sheet
                // displays.
                val selectItemSheet= SelectItemSheet.Factory.newInstance(repeatOptions)
                selectItemSheet.listener= OptionPickedListener(binding,repeatOptions)
                selectItemSheet.show(activity.supportFragmentManager,null)
            }
            else->InflateView.i(target as InflateView, up as String, v)
        }
    }
}
