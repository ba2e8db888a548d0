/*
 * Shows a CometChat group's details screen. On creation it reads the group id from the launching
 * intent, asks the push-notification extension which groups the user has muted, loads the group
 * and starts paging its members. The options button opens a dialog whose mute entry reads the
 * muted list at the moment of the tap. The mute and unmute callbacks update that list after the
 * server answers. The settings fetch is asynchronous, so a tap before it returns finds the list
 * empty and offers Mute Group.
 */
package com.torvavik.screens.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.RequestManager
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.GroupMembersRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Group
import com.cometchat.pro.models.GroupMember
import app.binding.GroupDetailsBinding
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject
import app.chat.ui.BaseNewGroupDetailsActivity
import app.chat.ui.GroupLoadCallback
import app.chat.ui.GroupMembersAdapter
import app.chat.ui.GroupMembersCallback

class NewGroupDetails : BaseNewGroupDetailsActivity<GroupDetailsBinding>() {
    /**
     * Returns the BindingInflater object, which inflates GroupDetailsBinding from the given
     * inflater with no parent.
     */
    override fun getBindingInflater(): (LayoutInflater) -> GroupDetailsBinding = BindingInflater

    lateinit var adapter: GroupMembersAdapter
    lateinit var glide: RequestManager

    var groupId: String = ""
    /**
     * The group as CometChat answered it, with whether the current user owns or administers it.
     * Set once the group has loaded.
     */
    lateinit var group: Group
    var isOwner = false
    var isAdmin = false
    val groupMembers = ArrayList<GroupMember>()
    var page = 1
    val mutedGroupIds = ArrayList<String>()
    var groupName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toString is applied to a nullable String, so a missing extra gives the text "null" as
        // the group id rather than failing.
        this.groupId = intent?.getStringExtra("groupId").toString()
        binding.backArrow.setOnClickListener {
            finish()
        }
        CometChat.callExtension(
            "push-notification",
            "GET",
            "/v2/user-settings",
            null,
            object : CometChat.CallbackListener<JSONObject>() {
                override fun onSuccess(response: JSONObject?) {
                    // Muted group ids are the keys of data."user-settings".chat.muted_guids
                    val data = Json.parseToJsonElement(response.toString()).jsonObject["data"]
                        ?.jsonObject?.get("user-settings")
                        ?.jsonObject?.get("chat")
                        ?.jsonObject?.get("muted_guids")
                        ?.jsonObject
                    // If any level on the path is missing, the chain gives null and the function
                    // returns, leaving mutedGroupIds as it was.
                    val id: Set<*> =
                    data?.keys ?: return
                    for (setting in id) {
                        // JsonObject keys are Strings, so this cast always succeeds.
                        mutedGroupIds.add(setting as String)
                    }
                }

                override fun onError(e: CometChatException) {
                    // The string is discarded, so a failed fetch leaves the muted list unchanged
                    // and the dialog offers Mute Group.
                    e.toString()
                }
            })
        binding.groupOptions.setOnClickListener {
            val dialog = LeaveDeleteMuteDialog(this)
            // The label and the request are fixed when the dialog opens; the list is checked again
            // only on the next tap of the options button.
            if (mutedGroupIds.contains(this.groupId)) {
                dialog.layoutView.muteGroup.text = "Unmute Group"
                dialog.layoutView.muteGroup.setOnClickListener {
                    CometChat.callExtension("push-notification", "POST", "/v2/unmute", JSONObject().put("guid", groupId), UnmuteGroupCallback(this))
                }
            } else {
                dialog.layoutView.muteGroup.text = "Mute Group"
                dialog.layoutView.muteGroup.setOnClickListener {
                    CometChat.callExtension("push-notification", "POST", "/v2/mute", JSONObject().put("guid", groupId), MuteGroupCallback(this))
                }
            }
            // The delete entry only closes the dialog.
            dialog.layoutView.deleteGroup.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
        CometChat.getGroup(groupId, GroupLoadCallback(this))
        // The request sits in a Ref holder, so GroupMembersCallback gets that same holder and
        // works on the one paging request, fetched here at 50 members per page.
        val groupMembersRequest = Ref.ObjectRef<GroupMembersRequest>()
        groupMembersRequest.element =
            GroupMembersRequest.GroupMembersRequestBuilder(groupId).setLimit(50).build()
        groupMembersRequest.element?.fetchNext(GroupMembersCallback(this, groupMembersRequest))
    }

    class MuteGroupCallback(val details: NewGroupDetails) :
        CometChat.CallbackListener<JSONObject?>() {
        override fun onSuccess(response: JSONObject?) {
            Toast.makeText(this.details, "Group muted", Toast.LENGTH_SHORT).show()
            // Recording the id makes the next options dialog show Unmute Group.
            details.mutedGroupIds.add(
                details.groupId
            )
        }

        override fun onError(e: CometChatException) {
            e.toString()
        }

    }

    class UnmuteGroupCallback(val details: NewGroupDetails) :
        CometChat.CallbackListener<JSONObject?>() {
        override fun onSuccess(response: JSONObject?) {
            Toast.makeText(this.details, "Group unmuted", Toast.LENGTH_SHORT).show()
            // remove drops only the first matching id, after which the next dialog offers Mute
            // Group again.
            details.mutedGroupIds.remove(
                details.groupId
            )
        }

        override fun onError(e: CometChatException) {
            e.toString()
        }

    }

    class LeaveGroupListener(val details: NewGroupDetails, val dialog: AlertDialog) :
        kotlin.jvm.functions.Function1<View, Unit> {
        /**
         * Leaves the group named by groupId and passes the dialog on to LeaveGroupCallback.
         */
        override fun invoke(p1: View) {
            CometChat.leaveGroup(
                this.details.groupId,
                LeaveGroupCallback(this.details, this.dialog)
            )
        }

    }

    /**
     * Used as a click listener that only closes the given dialog.
     */
    class DismissDialogListener(val dialog: AlertDialog) : kotlin.jvm.functions.Function1<View, Unit> {
        override fun invoke(p1: View) {
            dialog.dismiss()
        }

    }

    object BindingInflater : Function1<LayoutInflater, GroupDetailsBinding> {
        override fun invoke(p1: LayoutInflater): GroupDetailsBinding {
            return GroupDetailsBinding.inflate(p1)
        }

    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
