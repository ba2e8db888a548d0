/*
 * Shows a walking or grooming history screen with Upcoming, Completed and Cancelled tabs. onCreate
 * reads the screen kind and starting tab from the launch intent before setContent, and
 * renderContent observes the matching view model's status lists as Compose state. The selected tab
 * picks which lists are flattened into rows. Each row's composable is chosen by entry type and
 * status, and an empty tab shows a placeholder chosen by tab and kind.
 */
package com.torvavik.screens.dogWalking

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.google.gson.JsonParser
import com.google.gson.Gson
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import com.torvavik.ui.uiutils.OnLifecycleEvent
import app.home.ui.AppColorSchemes.LightColorScheme as AppColorScheme
import app.util3.AppUtils
import app.walks.WalksTabHiltBase
import app.walks.ScheduledWalkItem
import app.walks.WalksListItem
import app.walks.WalksTabItem
import app.walks.WalksTabItemsContent
import app.walks.GroomingSessionItemContent
import app.walks.ScheduledGroomingItemContent
import app.walks.EmptySessionsItem
import app.walks.GroomingTabItemContent
import app.walks.NoCompletedSessionsItem
import app.walks.WalkComposableSingletons
import app.walks.WalksEmptyStateLambda
import android.content.Intent
import com.torvavik.screens.dogWalking.newflows.SubscriberPlans
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import kotlin.jvm.internal.Ref

/**
 * Holds the view models and intent-derived settings that renderContent reads through its activity
 * parameter.
 */
class WalksTabActivity : WalksTabHiltBase() {

	val walkViewModel by viewModels<SelfWalkViewModel>()

	private val groomingViewModel by viewModels<GroomingViewModel>()

	/**
	 * Parsed once, on first access, from the "USER" JSON string in shared preferences; a missing
	 * or blank value or a parse failure yields null, and a failure is printed and reported rather
	 * than thrown.
	 */
	private val userModel: NewUserModel? by lazy {
		var spostModel: NewUserModel? = null
		val sharedPrefVal = this.sharedPref.prefs.getString("USER", null)
		if (sharedPrefVal != null && sharedPrefVal.isNotBlank()) {
			try {
				spostModel =
					Gson().fromJson(JsonParser.parseString(sharedPrefVal), NewUserModel::class.java)
			} catch (e: Exception) {
				e.printStackTrace()
				AppUtils.reportException(e)
			}
		}
		return@lazy spostModel
	}

	val walkingTabLabel = "walking tab"
	val groomingTabLabel = "grooming tab"

	/**
	 * Any value other than "Walking" makes the screen load grooming lists and show the "Grooming"
	 * title.
	 */
	private var activityType = "Walking"
	/**
	 * Name of the tab to open first, matched by text against the tab labels in renderContent.
	 */
	private var selectedTab = "Upcoming"
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Read before setContent so the first composition already sees the intent's values; a
		// missing extra keeps the default.
		activityType = intent?.getStringExtra("tabActivityType") ?: "Walking"
		selectedTab = intent?.getStringExtra("tabSelected") ?: "Upcoming"
		setContent {
			MaterialTheme(colorScheme = AppColorScheme) {
				renderContent(this)
			}
		}
	}

	/** The walking plans, where a plan is bought or renewed (WalksEmptyStateLambda's "Renew"). */
	fun renewWalks() {
		startActivity(Intent(this, SubscriberPlans::class.java))
	}

	/**
	 * Top bar whose back arrow finishes the activity, followed by a thin divider; the title
	 * defaults to empty.
	 */
	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	fun renderTitleBar(title: String = "") {
		TopAppBar(
			title = { Text(text = title) },
			navigationIcon = {
				IconButton(onClick = { finish() }) {
					Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
				}
			},
			actions = {},
			colors = TopAppBarDefaults.topAppBarColors(
				containerColor = MaterialTheme.colorScheme.surface
			)
		)
		Divider(modifier = Modifier.height(0.5.dp))
	}

	companion object {

		/**
		 * Lives in the companion and takes the activity explicitly, so every view model and
		 * setting is reached through that parameter.
		 */
		@Composable
		fun renderContent(activity: WalksTabActivity) {
			// True when the lists behind the selected tab hold no walk or grooming (or are still
			// loading).
			val hasNoEntries = remember { mutableStateOf(false) }
			// The walks whose sheet hid them from the list (ShowWalkDetailsAction, OpenWalkDetailsAction).
			val walkIds = Ref.ObjectRef<SnapshotStateList<String>>().apply { element = remember { mutableStateListOf() } }
			// The groomings whose sheet cancelled them (ReplacementHandler, RescheduledHandler).
			val groomingIds = Ref.ObjectRef<SnapshotStateList<String>>().apply { element = remember { mutableStateListOf() } }

			// Only the four lists of the chosen kind get assigned; the other four stay null and
			// are dropped by listOfNotNull below.
			var upcomingDataList: State<Any?>? = null
			var ongoingDataList: State<Any?>? = null
			var completedDataList: State<Any?>? = null
			var cancelledWalkDataList: State<Any?>? = null
			var upcomingGroomingList: State<Any?>? = null
			var ongoingGroomingList: State<Any?>? = null
			var completedGroomingList: State<Any?>? = null
			var cancelledGroomingList: State<Any?>? = null

			// Each status query's LiveData is observed as state, so a new emission recomposes this
			// content with the updated list.
			if (activity.activityType == "Walking") {
				upcomingDataList = activity.walkViewModel.getWalksByStatus(
					"UPCOMING", null, null
				).observeAsState()
				ongoingDataList = activity.walkViewModel.getWalksByStatus(
					"ONGOING", null, null
				).observeAsState()

				completedDataList = activity.walkViewModel.getWalksByStatus(
					"COMPLETED", null, null
				).observeAsState()

				cancelledWalkDataList = activity.walkViewModel.getWalksByStatus(
					"CANCELLED", null, null
				).observeAsState()
			} else {
				upcomingGroomingList = activity.groomingViewModel.getGroomingsByStatus(
					listOf("UPCOMING")
				).observeAsState()
				ongoingGroomingList = activity.groomingViewModel.getGroomingsByStatus(
					listOf("ONGOING")
				).observeAsState()
				completedGroomingList = activity.groomingViewModel.getGroomingsByStatus(
					listOf("COMPLETED")
				).observeAsState()
				// The cancelled grooming list asks for both CANCELLED and UNATTENDED statuses in a
				// single call.
				cancelledGroomingList = activity.groomingViewModel.getGroomingsByStatus(
					listOf("CANCELLED", "UNATTENDED")
				).observeAsState()
			}

			OnLifecycleEvent { owner, event ->
				when (event) {
					Lifecycle.Event.ON_RESUME -> {

					}
					else -> {}
				}
			}

			val tabList = listOf(
				"Upcoming",
				"Completed",
				"Cancelled"
			)
			// Holds the tab name rather than an index; remember keeps the user's choice across
			// recompositions, starting from the intent's tab.
			val selectedTabIndex = remember {
				mutableStateOf(activity.selectedTab)
			}

			Column(modifier = Modifier.fillMaxSize()) {
				activity.renderTitleBar(
					title = if (activity.activityType == "Walking") "Walking" else "Grooming"
				)
				LazyColumn(modifier = Modifier.fillMaxSize()) {
					val isWalking = activity.activityType == "Walking"
					// The upcoming tab lists ongoing entries together with upcoming ones
					val upcomingEntries = if (isWalking) {
						// Walking shows ongoing first; grooming shows upcoming first.
						listOfNotNull(ongoingDataList?.value, upcomingDataList?.value)
					} else {
						listOfNotNull(upcomingGroomingList?.value, ongoingGroomingList?.value)
					}
					val completedEntries = if (isWalking) {
						listOfNotNull(completedDataList?.value)
					} else {
						listOfNotNull(completedGroomingList?.value)
					}
					val cancelledEntries = if (isWalking) {
						listOfNotNull(cancelledWalkDataList?.value)
					} else {
						listOfNotNull(cancelledGroomingList?.value)
					}
					// As WalksListContent: grooming opens with the banner to book the remaining sessions.
					if (!isWalking) item { GroomingTabItemContent(activity) }
					item {
						// A tab name outside tabList makes indexOf return -1, raised to 0, so
						// Upcoming is highlighted; the when below also falls back to the upcoming
						// entries, so the highlight and rows agree.
						TabRow(selectedTabIndex = tabList.indexOf(selectedTabIndex.value).coerceAtLeast(0)) {
							tabList.forEach { tab ->
								Tab(
									selected = selectedTabIndex.value == tab,
									onClick = { selectedTabIndex.value = tab },
									text = { Text(text = tab) }
								)
							}
						}
					}
					// Each response is a list of walks or groomings: one row each.
					val entries = when (selectedTabIndex.value) {
						"Completed" -> completedEntries
						"Cancelled" -> cancelledEntries
						else -> upcomingEntries
					}.flatMap { it as List<*> }
					// Emptiness is judged after flattening, so a loaded response holding an empty
					// list counts as no entries, as does a response still null while loading.
					hasNoEntries.value = entries.isEmpty()
					// One lazy row per flattened entry; for example, on Upcoming for walking, 1
					// ongoing and 2 upcoming walks give 3 rows with the ongoing one first.
					items(entries) { entry ->
						when {
							// Groomings split by status: cancelled or unattended, upcoming or
							// ongoing (which also receive the shared groomingIds), and any other
							// status such as completed.
							entry is ScheduledGroomingResponse -> when (entry.status) {
								"CANCELLED", "UNATTENDED" -> ScheduledGroomingItemContent(activity)(this, entry)
								"UPCOMING", "ONGOING" -> GroomingSessionItemContent(groomingIds, activity)(this, entry)
								else -> WalksTabItemsContent(activity)(this, entry)
							}
							// An entry that is neither a grooming nor a walk response gets no
							// content; past this branch, entry is smart-cast to
							// ScheduledWalksResponse for the status checks.
							entry !is ScheduledWalksResponse -> {}
							entry.status == "CANCELLED" || entry.status == "UNATTENDED" -> WalksTabItem(activity)(this, entry)
							// Upcoming and ongoing walks also receive walkIds, the list shared
							// with their sheets.
							entry.status in listOf("UPCOMING", "ONGOING") -> ScheduledWalkItem(walkIds, activity)(this, entry)
							else -> WalksListItem(activity)(this, entry)
						}
					}
					// A placeholder follows the rows only when the flattened list is empty.
					if (hasNoEntries.value) {
						// As WalksListContent: an empty upcoming list leads to the plans, an empty completed one says so.
						when {
							selectedTabIndex.value == "Completed" && isWalking -> item(content = WalkComposableSingletons.emptyWalksLambdaField)
							selectedTabIndex.value == "Completed" -> item { NoCompletedSessionsItem(activity)(this) }
							// Any tab name other than Completed or Cancelled, including an unknown
							// one, is treated as Upcoming here, matching the fallback used for the
							// rows.
							selectedTabIndex.value != "Cancelled" && isWalking -> item { WalksEmptyStateLambda(activity)() }
							selectedTabIndex.value != "Cancelled" -> item { EmptySessionsItem(activity)(this) }
							else -> item {
								Text(text = selectedTabIndex.value)
							}
						}
					}
				}
			}
		}
	}
}
