package app.lanvaro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.collectAsLazyPagingItems
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.lanvaro.LanvaRoHiltFragment
import com.torvavik.screens.learn.ExpertPanelLoader
import com.torvavik.screens.learn.ExpertPanelModel
import com.torvavik.screens.learn.LearnViewModel
import kotlinx.coroutines.launch

/**
 * The community tab: the experts who answer in the community, then the mixed feed of posts, paged
 * from the server as the list scrolls.
 */
class LanvaRoFragment : LanvaRoHiltFragment() {

    override val screenName: String
        get() = "Community Feed"

    val feedViewModel: FeedViewModel by activityViewModels()

    val learnViewModel: LearnViewModel by viewModels()

    /** The signed-in user, read from the stored "USER" preference when the view is created. */
    val currentUser: NewUserModel?
        get() = userModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MaterialTheme { ScreenContent() } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedViewModel.fetchFeed(currentUser?.address != null)
        viewLifecycleOwner.lifecycleScope.launch { ExpertPanelLoader(learnViewModel).load() }
    }

    @Composable
    fun ScreenContent() {
        val posts = feedViewModel.feedState.collectAsLazyPagingItems()
        val listState = rememberLazyListState()
        val hiddenIds = remember { mutableStateOf(setOf<String>()) }
        val learnState = remember { mutableStateOf(ExpertPanelModel()) }
        DisposableEffect(learnViewModel) {
            val observer = LearnStateObserver(learnState)
            learnViewModel.stateData.observe(viewLifecycleOwner, observer)
            LearnObserverDisposable(this@LanvaRoFragment, observer)
        }
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            if (learnState.value.experts.isNotEmpty()) {
                item {
                    Text(
                        text = "Ask our experts",
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    )
                }
            }
            LearnListContent(learnState, this@LanvaRoFragment)(this)
            FeedListContentAction(posts, listState, hiddenIds, this@LanvaRoFragment)(this)
        }
    }
}
