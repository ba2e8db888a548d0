/*
 * Shows the pinned messages of one chat conversation in a list. On creation it reads the receiver
 * type and id from the intent, shows a loader and asks the CometChat pin-message extension for
 * that receiver's pinned messages. It also builds a ChatMessageAdapter in pinned-messages mode.
 * The fetch callback turns each returned JSON entry into a BaseMessage, submits a copy of the list
 * to the adapter's differ, refreshes the shared pinnedMessageIds list and dismisses the loader.
 */
package com.torvavik.screens.chat

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelLazy
import app.chat.ui.BasePinnedMessagesActivity
import app.chat.ui.ChatMessageAdapter
import app.util3.AppUtils
import app.util3.launchOnMain
import com.app.sploot.databinding.ActivityPinnedMessagesBinding
import com.bumptech.glide.RequestManager
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.helpers.CometChatHelper
import com.cometchat.pro.models.BaseMessage
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.chat.viewmodels.ChatViewModel
import org.json.JSONException
import org.json.JSONObject

class PinnedMessagesActivity : BasePinnedMessagesActivity() {

    private lateinit var binding: ActivityPinnedMessagesBinding
    private lateinit var adapter: ChatMessageAdapter
    lateinit var glide: RequestManager
    /**
     * Scoped to this activity's ViewModelStore; the ChatViewModel is created on the first read of
     * value, which happens when the adapter is built.
     */
    private val viewModel = ViewModelLazy(ChatViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
    private var receiverType = ""
    private var receiverId = ""
    /**
     * Cleared and rebuilt on every successful fetch; the adapter only ever receives copies of it.
     */
    private val pinnedMessages: ArrayList<BaseMessage> = ArrayList()
    /**
     * The adapter is given this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private val pinnedMessageIds: ArrayList<Int> = ArrayList()

    /**
     * Parsed once from the JSON stored under "USER" and null when that entry is missing or blank
     * or fails to parse, with the exception reported.
     */
    private val currentUser by lazy {
        var data: NewUserModel? = null
        val json = sharedPref.preferences.getString("USER", null)
        if (!json.isNullOrBlank()) {
            try {
                val user = JsonParser.parseString(json)
                data = Gson().fromJson(user, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
            }
        }
        data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPinnedMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Retrieve data from intent
        receiverType = intent?.getStringExtra("receiverType") ?: "group"
        receiverId = intent?.getStringExtra("receiverId") ?: ""

        // Show loading UI
        showLoader()

        // Setup back button
        binding.backArrow.setOnClickListener { finish() }

        // Load pinned messages
        loadPinnedMessages()
        // Initialize the adapter with the pinnedMessageIds list and updatePins callback
        adapter = ChatMessageAdapter(
            context = this,
            voiceRecord = "",
            analytics = analytics,
            viewModel = viewModel.value,
            currentUser = (currentUser ?: NewUserModel()) as NewUserModel,
            firestore = db,
            uid = currentUser!!.id,
            glide = glide,
            isPinnedMessagesScreen = true,
            objectids = arrayListOf("asdsadsad"),
            pinnedMessageIds = pinnedMessageIds,
            updatePins = { messageBody ->
                if (messageBody) {
                    // Runs only when the adapter passes true and re-fetches the pins for the same
                    // receiver, with PinnedMessagesCallback handling the result.
                    CometChat.callExtension(
                        "pin-message",
                        "GET",
                        "/v1/fetch?receiverType=${receiverType}&receiver=$receiverId",
                     null,
                        PinnedMessagesCallback(messageBody, this)
                    )
                }
            },
            launchPollsSheet = { pollData ->
                launchOnMain {
                    // Showing the sheet needs the main thread, so it is launched there.
                    PollVotesSheetCoroutine(pollData, this@PinnedMessagesActivity).show()
                }
            },
            ""
        )

        // Attach adapter to RecyclerView
        binding.chatsRv.adapter = adapter
    }
    /**
     * Fetches the pinned messages for receiverType and receiverId and fills both lists from the
     * response's data.pinnedMessages array.
     */
    fun loadPinnedMessages() {
        CometChat.callExtension("pin-message", "GET", "/v1/fetch?receiverType=${receiverType}&receiver=$receiverId", null, object : CometChat.CallbackListener<Any>() {
                override fun onSuccess(response: Any?) {
                    // A null response leaves pinnedMessagesArray null, so only the empty-list
                    // branch below runs.
                    val jsonObj = response as JSONObject?;
                    pinnedMessages.clear()

                    // Extract the pinnedMessages array from the response
                    val dataJsonObj = jsonObj?.getJSONObject("data")
                    val pinnedMessagesArray = dataJsonObj?.getJSONArray("pinnedMessages");

                    if (pinnedMessagesArray != null) {
                        val length = pinnedMessagesArray.length()
                        // The whole list so far is resubmitted after each entry. For example, with
                        // three entries the differ receives lists of one, two and then three
                        // messages.
                        for (i in 0 until length) {
                            try {
                                val jsonMsg = pinnedMessagesArray.getJSONObject(i)
                                val basemsg = CometChatHelper.processMessage(jsonMsg)
                                pinnedMessages.add(basemsg)  // Add the message to your pinnedMessages list
                                adapter.differ.submitList(ArrayList(pinnedMessages), null)

                                pinnedMessageIds.clear() // Clear the old pinned message IDs
                                // A null message would be recorded as id 0.
                                pinnedMessageIds.addAll(pinnedMessages.map { it?.id ?: 0 }) // Add new ones

                                adapter.notifyDataSetChanged() // Notify the adapter about data change
                                dismissLoadingDialog()
                            } catch (e: JSONException) {
                                Log.e("JSON_PARSING_ERROR", "Error parsing JSON", e)
                                dismissLoadingDialog()
                            }
                        }
                    }
                    // This covers no array, an empty array and every entry failing. The list and
                    // ids are still cleared, and the loader is dismissed so the screen does not
                    // stay loading.
                    if (pinnedMessages.isEmpty()) {
                        adapter.differ.submitList(ArrayList(pinnedMessages), null)
                        pinnedMessageIds.clear()
                        adapter.notifyDataSetChanged()
                        dismissLoadingDialog()
                    }
                }


                // On failure only the loader is hidden, and the previously shown pins stay as they
                // were.
                override fun onError(e: CometChatException) {
                    e.toString();
                    // Hide the loading UI
                    dismissLoadingDialog()
                }
            })

    }
}
