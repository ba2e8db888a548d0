/*
 * Lists the user's support tickets and opens a detail screen for a chosen one. onCreate reads an
 * optional ticket id from the launching intent, asks the view model to load tickets and sets
 * TicketListScreen as the content. TicketListScreen copies the view model's ticketList and
 * singleTicketDetails flows into Compose state. Once a non-empty list arrives while ticketId is
 * still set, it starts SupportTicketDetailsActivity for the matching ticket and clears ticketId.
 * Tapping a row built by TicketItem starts the same activity, passing the ticket under the
 * "currentTicket" extra.
 */
package com.torvavik.screens.settings

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.app.sploot.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel

import app.di.BaseActivity
import dates.getFormattedDate
import app.home.ui.AppColorSchemes.LightColorScheme as AppColorScheme
import theme.AppFontFamily
import theme.Cyan
import app.util3.AppUtils

class AllSupportTicketsActivity : BaseActivity() {

    /**
     * Created lazily on first access and scoped to this activity, so the same instance, and the
     * tickets it holds, outlives configuration changes.
     */
    val viewModel by viewModels<SettingsViewModel>()
    /**
     * Empty means no single ticket is pending to open. It is filled from the "singleTicketId" extra in
     * onCreate.
     */
    private var ticketId: String = ""

    // Logged-in user, stored as JSON under "USER" in the shared preferences
    private val currentUserModel: NewUserModel? by lazy {
        val preferences: SharedPreferences = sharedPref.preferences
        val userJson = preferences.getString("USER", null)
        var user: NewUserModel? = null
        // A missing or blank stored string skips parsing entirely and leaves the result null.
        if (!userJson.isNullOrBlank()) {
            try {
                // The string is parsed into a JSON tree first, then Gson maps that tree onto
                // NewUserModel.
                user = Gson().fromJson(JsonParser.parseString(userJson), NewUserModel::class.java)
            } catch (e: Exception) {
                // Malformed JSON is printed and reported, and the property stays null instead of
                // the exception reaching the caller.
                e.printStackTrace()
                AppUtils.reportException(e)
            }
        }
        user
    }

    @Composable
    fun TicketListScreen() {
        // Each assignment from the collector replaces the list and triggers recomposition of the
        // LazyColumn below.
        var ticketList: List<FreshdeskTicketsDataModel> by remember {
            mutableStateOf(listOf())
        }
        // Null until singleTicketDetails emits for the first time.
        val singleTicketState = remember {
            mutableStateOf<FreshdeskTicketsDataModel?>(null)
        }

        // Keyed on the flow object, so collection restarts only if the view model exposes a
        // different flow, and it is cancelled when this composable leaves composition.
        LaunchedEffect(viewModel.ticketList) {
            viewModel.ticketList.collect { ticketList = it }
        }
        LaunchedEffect(viewModel.singleTicketDetails) {
            viewModel.singleTicketDetails.collect { singleTicketState.value = it }
        }

        // Runs during composition, so it is checked on every recomposition. Clearing ticketId
        // afterwards makes the launch happen once. For example, with singleTicketId "42", the
        // first non-empty list containing id 42 opens that ticket, and later emissions find
        // ticketId empty and open nothing.
        if(ticketList.isNotEmpty() && ticketId.isNotEmpty()) {
            val currentTicket = ticketList.firstOrNull {
                // The numeric id is compared as a string because the intent extra is a string. A
                // null id never matches, and firstOrNull yields null when nothing matches.
                it.id?.toString() == ticketId
            }
            startActivity(Intent(this@AllSupportTicketsActivity, SupportTicketDetailsActivity::class.java).apply {
                putExtra("currentTicket", currentTicket)
            })
            ticketId = ""
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back arrow only finishes this activity.
                IconButton(onClick = { finish() }) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        "",
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                }
                Text(
                    text = "My tickets",
                    modifier = Modifier
                        .padding(start = 12.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily
                )
            }

            // The 0.5dp gaps between items show the background as dividers
            LazyColumn(
                modifier = Modifier.background(MaterialTheme.colorScheme.background),
                verticalArrangement = Arrangement.spacedBy(0.5.dp)
            ) {
                // Each ticket becomes one clickable TicketItem row.
                itemsIndexed(ticketList) { index, fractDetailDataModel ->
                    TicketItem(model = fractDetailDataModel)
                }
            }
        }
    }

    @Composable
    fun TicketItem(model: FreshdeskTicketsDataModel) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The tapped row's own model is sent as the extra, independent of ticketId.
                    val currentTicket = model
                    startActivity(Intent(this@AllSupportTicketsActivity, SupportTicketDetailsActivity::class.java).apply {
                        putExtra("currentTicket", currentTicket)
                    })
                }
                .background(MaterialTheme.colorScheme.surface),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text column take all remaining width, which keeps the chevron
            // pinned to the row's end.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 12.dp)
            ) {
                Text(
                    text = model.subject ?: "",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                    modifier = Modifier
                )
                // Shows the raw id and the creation date passed through getFormattedDate.
                Text(
                    text = "ID: ${model.id} | ${model.createdAt?.getFormattedDate()}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                    modifier = Modifier.padding(top = 8.dp)
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A status of exactly 2 selects the chat drawable with no start padding and a
                    // Cyan tint. Any other value selects the check-circle icon with 4dp start
                    // padding and the surface-variant tint.
                    Icon(
                        imageVector = if(model.status == 2) {
                            ImageVector.vectorResource(id = R.drawable.ic_chat)
                        }
                        else {
                            Icons.Filled.CheckCircle
                        },
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = if(model.status == 2) {
                                0.dp
                            }
                            else {
                                4.dp
                            })
                            .size(15.dp),
                        tint = if(model.status == 2) {
                            Cyan
                        }
                        else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        }
                    )
                    // Status 2 reads "Active". Any other status reads "Closed on" followed by the
                    // formatted updatedAt, so the closing date comes from the last update time.
                    Text(
                        text = if(model.status == 2) {
                            "Active"
                        } else {
                            "Closed on ${model.updatedAt?.getFormattedDate()}"
                        },
                        modifier = Modifier
                            .padding(start = 4.dp),
                        color = if(model.status == 2) {
                            Cyan
                        }
                        else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily
                    )
                }
            }

            // A trailing chevron that shows the row opens a detail screen.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 10.dp)
                    .size(17.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extra, or a null intent, ticketId becomes empty and no ticket is auto-opened.
        ticketId = intent?.getStringExtra("singleTicketId") ?: ""
        if(ticketId.isNotEmpty()) {
            // The loader is shown only when a specific ticket is about to be opened automatically.
            showLoader()
        }
        // The load is requested before content is set. The collectors in TicketListScreen receive
        // whatever the flows emit from then on.
        viewModel.loadTickets()
        setContent {
            // Forces the imported light color scheme, whatever the system theme is.
            MaterialTheme(colorScheme = AppColorScheme) {
                TicketListScreen()
            }
        }
    }
}
