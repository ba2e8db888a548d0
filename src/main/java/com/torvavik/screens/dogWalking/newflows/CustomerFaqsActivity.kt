/*
 * Shows the dog-walking support screen and the user's support tickets. onCreate reads two intent
 * flags, shows a loader, requests tickets for the stored user's id, and sets Compose content. That
 * content switches on the pastTickets state between the shared FAQ content from the base class and
 * a ticket list built by showScreen, FaqsContent and renderTicketCard. Tapping a ticket row opens
 * a conversation activity and passes it that ticket. The loader stays up until onTicketsLoaded is
 * called.
 */
package com.torvavik.screens.dogWalking.newflows

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import com.torvavik.screens.settings.SettingsViewModel
import datetime.TimeUtils
import dates.getFormattedDate
import app.walking.ui.CustomerFaqsActivityBase
import app.walking.ui.CustomerFaqsContent
import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.Serializable
import app.home.ui.AppColorSchemes.LightColorScheme as appColorScheme
import app.design.fonts.AccentColor as activeColor
import app.design.fonts.appFontFamily
import app.util3.AppUtils

class CustomerFaqsActivity : CustomerFaqsActivityBase() {

    /**
     * Null until onCreate sets it, then false unless the intent says otherwise. Only the value
     * true switches the top bar title to "How it works"; false and null both give "Support".
     */
    var isTrial: Boolean? = null
    private val walkViewModel by viewModels<SelfWalkViewModel>()

    /**
     * Without the by delegate this property holds the Lazy wrapper, not a SettingsViewModel, so
     * using it needs .value.
     */
    val settingsViewModel = viewModels<SettingsViewModel> ()

    /** True once "Past tickets" is tapped: the screen then lists every ticket. */
    val pastTickets = mutableStateOf(false)

    // Logged-in user parsed from the JSON stored in shared preferences
    private val currentUser by lazy {
        // This runs once, on first access, which is the fetchTickets call in onCreate. A missing
        // or blank "USER" entry gives null. So does JSON that fails to parse, after the exception
        // is printed and reported.
        val sharedPref = sharedPref.preferences
        val userStr = sharedPref.getString("USER", null)
        if (!userStr.isNullOrBlank()) {
            try {
                val jsonObj = JsonParser.parseString(userStr)
                Gson().fromJson<NewUserModel>(jsonObj, NewUserModel::class.java)
            }catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        }else {
            null
        }
    }


    @Serializable
    @Keep
    data class FAQModel(
        var faq: List<FAQ> = emptyList()
    )

    @Serializable
    @Keep
    data class FAQ(
        var category: String = "",
        var question: String = "",
        var answer: String = "",
        var tags:  List<String> = emptyList()
    )

    /**
     * Set from the intent in onCreate; it stays true when the "isWalking" extra is absent.
     */
    var isWalking: Boolean = true

    /** The tickets have come (FaqTicketsObserver): the loader shown while they load closes. */
    fun onTicketsLoaded() = dismissLoadingDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBooleanExtra returns the given default when the extra is missing, so a caller that
        // sends nothing gets the non-trial "Support" title.
        isTrial = intent.getBooleanExtra("isTrial", false)
        isWalking = intent.getBooleanExtra("isWalking", true)
        // The loader goes up before the fetch starts, so it covers the whole load until
        // onTicketsLoaded dismisses it.
        showLoader()
        // With no parsed user, or a user with a null id, the fetch is still made, with an empty
        // string as the id.
        walkViewModel.fetchTickets(currentUser?.id ?: "")
        setContent {
            // pastTickets.value is read inside composition, so setting it to true recomposes this
            // block and replaces the FAQ content with the ticket list.
            if (pastTickets.value) showScreen() else CustomerFaqsContent(this)
        }
    }


    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showScreen() {
        MaterialTheme(colorScheme = appColorScheme) {
            Scaffold (
                topBar = {
                    TopAppBar(title = {
                        if (isTrial == true) Text("How it works")
                        else Text("Support")
                    },
                        colors = TopAppBarDefaults.topAppBarColors(Color.White),
                        navigationIcon = {
                            IconButton(onClick = {
                                finish()
                            }) {
                                // The back arrow finishes the whole activity rather than setting
                                // pastTickets back to false, so it does not return to the FAQ
                                // content.
                                Icon(painter = painterResource(R.drawable.ic_left_arrow), contentDescription = "", tint = Color.Black)
                            }
                        })
                }
            ) {
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(it)
                ){
                    // The rows come from walkViewModel.galleryData as it stands at composition
                    // time; padding(it) keeps the list clear of the top bar.
                    FaqsContent(walkViewModel.galleryData)
                }
            }
        }
    }

    @Composable
    fun FaqsContent(data: List<FreshdeskTicketsDataModel>) {
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // The column scrolls as one block: the "Tickets" header first, then one card per
            // ticket in list order, with no empty-list message.
            Text("Tickets", color = colorResource(R.color.light_text_color), fontSize = 20.sp, modifier = Modifier.padding(20.dp, 8.dp, 20.dp, 12.dp))
            data.forEach {item ->
                renderTicketCard(item)
            }
        }
    }

    @Composable
    fun renderTicketCard(item: FreshdeskTicketsDataModel) {
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = {
                    onCardClick(item)
                })
                .background(MaterialTheme.colorScheme.surface),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column (
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 12.dp)
            ) {
                Text(item.subject ?: "", modifier = Modifier, color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp, fontWeight = FontWeight.Medium, fontFamily = appFontFamily)
                // The line reads like "ID: 42 | <time>", where the time comes from
                // TimeUtils.getFreshdeskDateTime applied to createdAt.
                Text("ID: ${item.id} | ${item.createdAt?.let { TimeUtils.getFreshdeskDateTime(it) }}",  color = MaterialTheme.colorScheme.outline, fontSize = 12.sp, modifier = Modifier.padding(top = 8.dp), fontWeight = FontWeight.Medium, fontFamily = appFontFamily)
                Row (
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Status 2 is active: icon start padding 0 dp and the label "Active". Any other
                    // status gets 4 dp and "Closed on" with updatedAt's date.
                    Icon(painter = painterResource(R.drawable.ic_chat), "", modifier = Modifier.padding(if (item.status == 2) 0.dp else 4.dp, 0.dp, 0.dp, 0.dp).size(15.dp), tint = activeColor)
                    Text(if (item.status == 2) "Active" else "Closed on ${item.updatedAt?.getFormattedDate()}", color = activeColor, fontSize = 13.sp, modifier = Modifier.padding(4.dp, 0.dp, 0.dp, 0.dp), fontWeight = FontWeight.Bold, fontFamily = appFontFamily)
                }
            }
            // The chevron has a fixed size and end padding and sits outside the weighted column,
            // so long subjects wrap within the column and leave it in place.
            Icon(imageVector = Icons.Default.KeyboardArrowRight, "", tint = MaterialTheme.colorScheme.outline, modifier = Modifier.padding(end = 10.dp).size(17.dp))
        }
    }

    /**
     * The ticket goes into the extras under the FR_CHAT_DATA_MODEL key as a Parcelable, so the
     * conversation screen must read it with that same key and type.
     */
    private fun onCardClick(item: FreshdeskTicketsDataModel) {
        val bundle = Bundle().also {
            it.putParcelable(FR_CHAT_DATA_MODEL, item)
        }
        startActivity(android.content.Intent(this, FreshdeskConversationChatBotActivity::class.java).putExtras(bundle))
    }
}
