/*
 * Group details activity that reads the group id from its launching intent, wires the back and
 * options buttons, and fetches the chats/{groupId} document. The fetched document is handed to
 * GroupDetailsUpdater. groupName and category start null and are read by LeaveGroupClickListener.
 */
package com.torvavik.screens.chat

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.chat.ui.BaseGroupDetailsActivity
import app.chat.ui.GroupDetailsUpdater
import app.jallerio.BackClickRouter
import app.jallerio.OptionsClickRouter
import com.bumptech.glide.RequestManager
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.torvavik.databinding.ActivityGroupDeatilsBinding
import com.torvavik.screens.chat.viewmodels.ChatViewModel

class GroupDetails : BaseGroupDetailsActivity<ActivityGroupDeatilsBinding>() {
    /**
     * A lateinit field, so it must be assigned before it is first read or access throws.
     */
    lateinit var glide: RequestManager

    /**
     * Both groupName and category stay null until set elsewhere; leave-group analytics is logged
     * only when both are non-null.
     */
    var groupName: String? = null
    var category: String? = null
    var groupId: String = ""

    val viewModel: ChatViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling toString() on a missing extra yields the text "null" instead of leaving groupId
        // empty.
        groupId = intent?.getStringExtra("groupId").toString()
        // This runs after groupId is set, because setUpVIew builds the document path from it.
        setUpVIew()
    }


    private fun setUpVIew() {
        binding.backArrow.setOnClickListener(BackClickRouter(this, 3))
        binding.groupOptions.setOnClickListener(OptionsClickRouter(this, 3))

        // The read is asynchronous; the screen's fields are filled only when GroupDetailsUpdater
        // receives the snapshot.
        db.collection("chats").document(groupId).get()
            .addOnSuccessListener(OnSuccessListener<DocumentSnapshot>(GroupDetailsUpdater(this)))
            .addOnFailureListener {

            }
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityGroupDeatilsBinding {
        return ActivityGroupDeatilsBinding::inflate
    }
}
