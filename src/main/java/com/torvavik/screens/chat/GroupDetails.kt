package com.torvavik.screens.chat

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.chat.ui.BaseGroupDetailsActivity
import app.chat.ui.GroupDetailsUpdater
import android.widget.PopupMenu
import com.google.firebase.firestore.FieldValue
import com.bumptech.glide.RequestManager
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import app.binding.GroupDetailsBinding as ActivityGroupDeatilsBinding
import com.torvavik.screens.chat.viewmodels.ChatViewModel

class GroupDetails : BaseGroupDetailsActivity<ActivityGroupDeatilsBinding>() {
    /**
     * lateinit, so reading it before assignment throws.
     */
    lateinit var glide: RequestManager

    /**
     * groupName and category feed the leave-group analytics event, which is logged only when both
     * are set.
     */
    var groupName: String? = null
    var category: String? = null
    var groupId: String = ""

    val viewModel: ChatViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes the text "null" here, not an empty string.
        groupId = intent?.getStringExtra("groupId").toString()
        setUpVIew()
    }


    private fun setUpVIew() {
        binding.backArrow.setOnClickListener { finish() }
        binding.groupOptions.setOnClickListener { view ->
            PopupMenu(this, view).apply {
                menu.add("Leave group").setOnMenuItemClickListener {
                    leaveGroup()
                    true
                }
            }.show()
        }

        // This is a single read of chats/{groupId}, not a listener. The failure handler does
        // nothing.
        db.collection("chats").document(groupId).get()
            .addOnSuccessListener(OnSuccessListener<DocumentSnapshot>(GroupDetailsUpdater(this)))
            .addOnFailureListener {

            }
    }

    /**
     * Takes the user out of the group's members and closes the screen; the leave is logged with
     * the group's name and category when both are known.
     */
    fun leaveGroup() {
        val me = user?.id ?: return
        db.collection("chats").document(groupId).update("members", FieldValue.arrayRemove(me))
            .addOnSuccessListener {
                if (groupName != null && category != null) {
                    analytics.logEvent("leave_group", groupName = groupName, category = category)
                }
                finish()
            }
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityGroupDeatilsBinding {
        return ActivityGroupDeatilsBinding::inflate
    }
}
