package app.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.home.ui.GetMemoryCoroutine
import app.home.ui.GetTopicsCoroutine
import app.home.ui.loadGameToken
import coil.compose.AsyncImage
import com.torvavik.model.game.GameTokenModel
import com.torvavik.model.home.TopicModel
import com.torvavik.screens.addons.MemoryBook
import com.torvavik.screens.addons.TorvavikWrappedActivity
import com.torvavik.screens.home.Faqs
import com.torvavik.screens.home.GameViewModel
import com.torvavik.screens.home.HomeViewModel
import com.torvavik.screens.home.NewMemories
import com.torvavik.screens.home.PetsData
import com.torvavik.screens.home.compose.RewardsCenterActivity
import com.torvavik.screens.home.game.ZentaTia
import com.torvavik.screens.home.ui.ContentGridActivity
import com.torvavik.screens.home.ui.QrCodeScannerActivity
import com.torvavik.screens.shop.ShopViewModel
import kotlinx.coroutines.launch

/**
 * The home tab: the coin balance, today's memory prompt, the user's shortcuts and the learning
 * topics. Each entry opens its screen.
 */
class DashboardFragment : HiltFragmentAlt() {

    override val screenName: String = "Home"

    val homeViewModel: HomeViewModel by activityViewModels()
    val gameViewModel: GameViewModel by activityViewModels()
    val shopViewModel: ShopViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MaterialTheme { ScreenContent() } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { loadGameToken(gameViewModel) }
        viewLifecycleOwner.lifecycleScope.launch { GetMemoryCoroutine(homeViewModel).invoke(this) }
        viewLifecycleOwner.lifecycleScope.launch { GetTopicsCoroutine(homeViewModel).invoke(this) }
    }

    private fun open(screen: Class<*>, extras: Intent.() -> Unit = {}) {
        startActivity(Intent(requireContext(), screen).apply(extras))
    }

    @Composable
    fun ScreenContent() {
        val token = remember { mutableStateOf(GameTokenModel()) }
        val prompt = remember { mutableStateOf("") }
        val topics = remember { mutableStateOf<List<TopicModel>>(emptyList()) }
        DisposableEffect(Unit) {
            val tokenObserver = GameTokenObserver(token)
            gameViewModel.tokenLiveData.observe(viewLifecycleOwner, tokenObserver)
            homeViewModel.memories.observe(viewLifecycleOwner) { memories ->
                memories?.data?.firstOrNull()?.let { prompt.value = "${it.title} ${it.description}".trim() }
            }
            homeViewModel.topics.observe(viewLifecycleOwner) { list -> topics.value = list.orEmpty().filterNotNull().filter { it.isVisible } }
            onDispose { gameViewModel.tokenLiveData.removeObserver(tokenObserver) }
        }
        LazyColumn(modifier = Modifier.padding(horizontal = 16.dp)) {
            item {
                Text("Hi ${userModel?.name ?: "there"}!", fontSize = 24.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 16.dp))
                Entry("${token.value.value} coins", "Earn and spend coins") { open(RewardsCenterActivity::class.java) }
                Entry("Today's prompt", prompt.value.ifEmpty { "What did you do with your dog today?" }) { open(NewMemories::class.java) }
            }
            items(SHORTCUTS) { (title, subtitle, screen) -> Entry(title, subtitle) { open(screen) } }
            if (topics.value.isNotEmpty()) {
                item {
                    Text("Learn", fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 16.dp))
                    LazyRow {
                        items(topics.value) { topic -> TopicCard(topic) }
                    }
                }
            }
        }
    }

    @Composable
    private fun Entry(title: String, subtitle: String, onClick: () -> Unit) {
        Card(shape = RoundedCornerShape(12.dp), modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp).clickable(onClick = onClick)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(title, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Text(subtitle, fontSize = 14.sp)
            }
        }
    }

    @Composable
    private fun TopicCard(topic: TopicModel) {
        Column(modifier = Modifier.width(140.dp).padding(end = 12.dp, top = 8.dp).clickable {
            open(ContentGridActivity::class.java) { putExtra("topicId", topic.id); putExtra("title", topic.name) }
        }) {
            AsyncImage(model = topic.imageUrl, contentDescription = topic.name, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxWidth().height(90.dp))
            Row { Text(topic.name, fontSize = 14.sp) }
        }
    }

    companion object {
        /** The home tab's shortcuts: title, line and the screen each opens. */
        val SHORTCUTS = listOf(
            Triple("Daily boop", "Boop today's pups and win coins", ZentaTia::class.java),
            Triple("My pets", "Details, notes and health records", PetsData::class.java),
            Triple("Your year, wrapped", "Your most loved memories", TorvavikWrappedActivity::class.java),
            Triple("Memory book", "Every memory, page by page", MemoryBook::class.java),
            Triple("Event check-in", "Scan the event's QR code", QrCodeScannerActivity::class.java),
            Triple("FAQs", "Answers to common questions", Faqs::class.java),
            Triple("Events", "Meetups near you", com.torvavik.feature_torvavik_events.presentation.all_events_screen.AllEventsActivity::class.java),
            Triple("Notifications", "Everything new for you", com.torvavik.screens.notification.NotificationsCenterActivity::class.java),
        )
    }
}
