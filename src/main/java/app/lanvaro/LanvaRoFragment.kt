/*
 * Builds the community tab as one Compose tree hosted in a ComposeView. onViewCreated starts the
 * feed fetch on the activity-scoped FeedViewModel and launches the expert load into this
 * fragment's LearnViewModel. ScreenContent collects the paged feed and mirrors LearnViewModel's
 * LiveData into a local learnState through an observer registered inside a DisposableEffect. One
 * LazyColumn stacks the fixed rows (top bar, feature cards, optional city prompt, experts heading)
 * before the rows that LearnListContent and FeedListContentAction add to the same scope. The
 * user's address decides both the flag passed to fetchFeed and whether the city prompt shows.
 */
package app.lanvaro

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.collectAsLazyPagingItems
import app.chat.ui.ChatFragment
import app.util3.AppContentData
import com.torvavik.feature_notification.presentation.notification_screen.NotificationActivity
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.lanvaro.LanvaRoHiltFragment
import com.torvavik.screens.learn.ExpertPanelLoader
import com.torvavik.screens.learn.ExpertPanelModel
import com.torvavik.screens.learn.LearnViewModel
import com.torvavik.screens.onboarding.ui.NewUserOnboarding
import com.torvavik.screens.search.SearchActivity
import kotlinx.coroutines.launch

/**
 * The community tab: the top bar (search, notifications, chats, settings), the pet assistant's
 * feature cards, a prompt for the city when the user has none, the experts who answer in the
 * community, then the mixed feed of posts, paged from the server as the list scrolls.
 */
class LanvaRoFragment : LanvaRoHiltFragment() {

    /**
     * Gives the base fragment a fixed label for this tab.
     */
    override val screenName: String
        get() = "Community Feed"

    /**
     * Scoped to the activity, so the feed state outlives this fragment's view and is shared with
     * other fragments of the same activity.
     */
    val feedViewModel: FeedViewModel by activityViewModels()

    /**
     * Scoped to this fragment, unlike feedViewModel, so the expert panel belongs to this tab
     * alone.
     */
    val learnViewModel: LearnViewModel by viewModels()

    /** The signed-in user, read from the stored "USER" preference when the view is created. */
    val currentUser: NewUserModel?
        get() = userModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the Compose state
            // ends with the fragment's view rather than when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MaterialTheme { ScreenContent() } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is whether the user has an address; the same check decides below whether
        // CityPrompt is shown.
        feedViewModel.fetchFeed(currentUser?.address != null)
        // Runs in the view's lifecycle scope, so the coroutine is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch { ExpertPanelLoader(learnViewModel).load() }
    }

    @Composable
    fun ScreenContent() {
        // Rows that read items from this paged list are what drive further page loads as the user
        // scrolls.
        val posts = feedViewModel.feedState.collectAsLazyPagingItems()
        // Passed to FeedListContentAction so the feed rows use the same scroll state as the
        // LazyColumn.
        val listState = rememberLazyListState()
        // Ids of posts to leave out of the feed, handed to FeedListContentAction; it starts empty
        // and lasts only as long as this composition.
        val hiddenIds = remember { mutableStateOf(setOf<String>()) }
        // A Compose-readable copy of the expert panel; it starts as an empty ExpertPanelModel
        // until the observer registered below is given LearnViewModel's value.
        val learnState = remember { mutableStateOf(ExpertPanelModel()) }
        // Keyed on learnViewModel, so the observer is registered once rather than on every
        // recomposition, and the returned LearnObserverDisposable runs when the effect leaves.
        DisposableEffect(learnViewModel) {
            val observer = LearnStateObserver(learnState)
            // Observing with viewLifecycleOwner also stops deliveries once the view is destroyed.
            learnViewModel.stateData.observe(viewLifecycleOwner, observer)
            LearnObserverDisposable(this@LanvaRoFragment, observer)
        }
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            item { TopBar() }
            item { FeatureCards() }
            // Without an address the feed isn't the local one: the older first steps ask for the city.
            if (currentUser?.address == null) item { CityPrompt() }
            // The heading appears only when there are experts, so an empty or not-yet-loaded panel
            // leaves no title.
            if (learnState.value.experts.isNotEmpty()) {
                item {
                    Text(
                        text = "Ask our experts",
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    )
                }
            }
            // Both builders are invoked with this LazyListScope and append their rows after the
            // fixed ones, so the call order is the order on screen.
            LearnListContent(learnState, this@LanvaRoFragment)(this)
            FeedListContentAction(posts, listState, hiddenIds, this@LanvaRoFragment)(this)
        }
    }

    /** The tab's title with the ways to search, the notifications, the chats and the settings. */
    @Composable
    fun TopBar() {
        // The title's weight of 1 takes the spare width, pushing the four icons to the end of the
        // row.
        Row(modifier = Modifier.fillMaxWidth().padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Community", fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            TopBarIcon(Icons.Filled.Search, "Search") {
                // Search opens with an empty query under the "content" key.
                startActivity(Intent(requireContext(), SearchActivity::class.java).putExtra("contentForSearch", "").putExtra("keyForSearch", "content"))
            }
            TopBarIcon(Icons.Filled.Notifications, "Notifications") {
                startActivity(Intent(requireContext(), NotificationActivity::class.java))
            }
            // The chats open as a dialog fragment managed by this fragment's child fragment
            // manager under the tag "chats".
            TopBarIcon(Icons.AutoMirrored.Filled.Chat, "Chats") { ChatFragment().show(childFragmentManager, "chats") }
            TopBarIcon(Icons.Filled.Settings, "Settings", OpenProfileSettingsAction(this@LanvaRoFragment))
        }
    }

    @Composable
    private fun TopBarIcon(icon: ImageVector, description: String, onClick: () -> Unit) {
        IconButton(onClick = onClick) { Icon(icon, contentDescription = description) }
    }

    /** Asks a user without an address for their city, through the older first steps (NewUserOnboarding). */
    @Composable
    fun CityPrompt() {
        Text(
            text = "Add your city to see the posts of dog parents near you",
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier.fillMaxWidth().clickable {
                // The tab does not wait for a result from this screen.
                startActivity(Intent(requireContext(), NewUserOnboarding::class.java))
            }.padding(horizontal = 12.dp, vertical = 8.dp),
        )
    }

    /**
     * The pet assistant's feature cards (LazyGridContent's steps): one card per entry of
     * AppContentData.featureCards, each opening the assistant under its title.
     */
    @Composable
    fun FeatureCards() {
        // The grid has one fixed column per card, so all cards share a single row of the width;
        // with three cards each takes a third after the 4 dp side padding. Scrolling is off and
        // the height is fixed at 226 dp. featureCards must not be empty, because GridCells.Fixed
        // requires a count above zero.
        val items = AppContentData.featureCards
        LazyVerticalGrid(
            columns = GridCells.Fixed(items.size),
            modifier = Modifier.fillMaxWidth().height(226.dp).padding(horizontal = 4.dp),
            userScrollEnabled = false,
        ) {
            // Cards are built by index with no key and no span; ListItemLookup over the same list
            // is the content type, and PollItemsBuilder draws the card at each index.
            items(items.size, null, null, ListItemLookup(items, NoOpResultFunction)) { index ->
                PollItemsBuilder(items, this@LanvaRoFragment)(this, index)
            }
        }
    }
}
