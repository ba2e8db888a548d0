/*
 * Shows the home tab as one compose screen that the fragment owns. onViewCreated starts the view
 * models' fetches. ScreenContent keeps the screen's data in remembered holders and hands them to
 * observers and effects registered in DisposableEffect blocks, which fill them as live data
 * arrives. The lazy column then draws from those holders: header, banners, sections by type,
 * shortcuts and topics. The plansLoading flag belongs to the fragment and is shared with the
 * composition, and quick-action sections stay hidden until onPlansLoaded clears it. Every
 * navigation goes through open, which starts an activity with optional extras.
 */
package app.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.events.ui2.EventCard
import app.home.data.PriorityBannerData
import app.home.ui.GetMemoryCoroutine
import app.home.ui.GetTopicsCoroutine
import app.more.PersonalDashboardFetch
import app.more.PriorityBannersFetch
import app.more.getGameToken
import app.more.getPDDataFromFirebase
import app.sections.SectionsState
import app.theme.AppColors
import app.util3.AppUtils
import app.grooming.GroomingSectionHelper
import app.walking.ui.GroomingObserverDisposable
import coil.compose.AsyncImage
import com.torvavik.feature_torvavik_events.presentation.all_events_screen.AllEventsActivity
import com.torvavik.model.game.GameTokenModel
import com.torvavik.model.home.TopicModel
import com.torvavik.screens.addons.MemoryBook
import com.torvavik.screens.addons.TorvavikWrappedActivity
import com.torvavik.screens.chat.viewmodels.ChatViewModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogGrooming.model.response.GroomingSubscriptionPlans
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans
import com.torvavik.screens.dogWalking.newflows.SubscriberPlans
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import com.torvavik.screens.home.Faqs
import com.torvavik.screens.home.HomeViewModel
import com.torvavik.screens.home.NewMemories
import com.torvavik.screens.home.PetsData
import com.torvavik.screens.home.compose.RewardsCenterActivity
import com.torvavik.screens.home.game.ZentaTia
import com.torvavik.screens.home.ui.ContentGridActivity
import com.torvavik.screens.home.ui.QrCodeScannerActivity
import com.torvavik.screens.lanvaro.ui.WebViewActivity
import com.torvavik.screens.learn.LearnAllBlogsScreen
import com.torvavik.screens.learn.LearnCourseCard
import com.torvavik.screens.learn.LearnCourseLandingActivity
import com.torvavik.screens.learn.LearnViewModel
import com.torvavik.screens.medical.ReminderActivity
import com.torvavik.screens.more.ui.MoreViewModel
import com.torvavik.screens.shop.ShopViewModel
import com.torvavik.screens.shop.ShopifyProductPage
import com.torvavik.screens.subscribers_pd.model.PdFirebaseDataModel
import com.torvavik.screens.subscribers_pd.model.PdSectionModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The home tab: the header (the personal dashboard's picture, the coin balance and today's memory
 * prompt), the priority banners (a plan to renew, an order to buy again), the personal dashboard's
 * sections (reminders, walks and grooming, blogs, courses, events), then the user's shortcuts and
 * the learning topics. Each entry opens its screen.
 */
class DashboardFragment : HiltFragmentAlt() {

    /**
     * Passed as the screen name to the blog, walking and grooming sections this screen draws.
     */
    override val screenName: String = "Home"

    /**
     * These view models are scoped to the activity, so other fragments of the same activity share
     * them and they outlive this fragment's view. Observers added later receive the last value a
     * live data already holds.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    val shopViewModel: ShopViewModel by activityViewModels()
    val moreViewModel: MoreViewModel by activityViewModels()
    val chatViewModel: ChatViewModel by activityViewModels()
    val walksViewModel: SelfWalkViewModel by activityViewModels()
    val learnViewModel: LearnViewModel by activityViewModels()
    val groomingViewModel: GroomingViewModel by activityViewModels()

    /** The dashboard's sections and banners are posted to the more screens' view model. */
    val viewModel: MoreViewModel get() = moreViewModel

    /** Whether the user's walking plans are still to come (UserStatusObserver). */
    private val plansLoading = mutableStateOf(true)

    /**
     * Inside this class it is called only from onPlansLoaded.
     */
    fun hideLoading() = notifyBaseActivity()

    /** The user's plans have come for the first time. */
    fun onPlansLoaded() {
        // The flag lives on the fragment and is not remembered, so once false it stays false for
        // this fragment instance, even across view recreation. AnimatedSection reads it on the
        // next recomposition.
        plansLoading.value = false
        hideLoading()
    }

    /**
     * DisposeOnViewTreeLifecycleDestroyed disposes the composition, and with it every
     * DisposableEffect in ScreenContent, when the fragment's view is destroyed rather than when
     * the fragment detaches.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MaterialTheme { ScreenContent() } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The personal dashboard is asked for by the user's id, as its fetches name it.
        val userId = userModel?.id.orEmpty()
        // Each fetch runs in its own coroutine in the view lifecycle scope, so they run side by
        // side and are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { moreViewModel.getGameToken() }
        viewLifecycleOwner.lifecycleScope.launch { moreViewModel.getPDDataFromFirebase() }
        viewLifecycleOwner.lifecycleScope.launch { PriorityBannersFetch(moreViewModel, userId).fetch() }
        viewLifecycleOwner.lifecycleScope.launch { PersonalDashboardFetch(moreViewModel, userId).fetch() }
        // These two calls are made directly rather than launched. The screen reads their view
        // models' userStatus and subscriptionPlans live data in ScreenContent.
        walksViewModel.load(userId)
        groomingViewModel.groomingSessionSubscription(userId)
        // Both receive the launched coroutine's scope. The screen reads homeViewModel.memories and
        // topics, observed in ScreenContent.
        viewLifecycleOwner.lifecycleScope.launch { GetMemoryCoroutine(homeViewModel).invoke(this) }
        viewLifecycleOwner.lifecycleScope.launch { GetTopicsCoroutine(homeViewModel).invoke(this) }
    }

    /**
     * The extras lambda runs on the new Intent before it starts, so callers add putExtra calls
     * inline. requireContext throws if the fragment is not attached.
     */
    private fun open(screen: Class<*>, extras: Intent.() -> Unit = {}) {
        startActivity(Intent(requireContext(), screen).apply(extras))
    }

    @Composable
    fun ScreenContent() {
        // All of this state is remembered in the composition, so it starts empty again whenever
        // the view and its composition are recreated. The effects below are given these holders to
        // fill.
        val token = remember { mutableStateOf(GameTokenModel()) }
        val prompt = remember { mutableStateOf("") }
        val topics = remember { mutableStateOf<List<TopicModel>>(emptyList()) }
        val pdData = remember { mutableStateOf(PdFirebaseDataModel()) }
        val banners = remember { mutableStateListOf<PriorityBannerData>() }
        val sections = remember { mutableStateListOf<PdSectionModel>() }
        val sectionsState = remember { mutableStateOf(SectionsState()) }
        // lastSectionAsked and sectionsLoading are only handed to ObserveSectionsEffect here.
        // sectionsState is what PdSection reads.
        val lastSectionAsked = remember { mutableStateOf(false) }
        val sectionsLoading = remember { mutableStateOf(true) }
        // Walks and grooming sit in ObjectRef boxes handed to ObserveSectionsEffect. The lazy
        // column reads their element with !!, so a null element throws when a section is drawn.
        val walks = remember { Ref.ObjectRef<SnapshotStateList<ScheduledWalksResponse>?>().apply { element = mutableStateListOf() } }
        val grooming = remember { Ref.ObjectRef<SnapshotStateList<ScheduledGroomingResponse>?>().apply { element = mutableStateListOf() } }
        val plans = remember { mutableStateOf(LatestPlansModel()) }
        // Starts as "NORMAL USER", one of the STATUS_LINES keys. It is handed to
        // UserStatusObserver and read by the walking section.
        val userType = remember { mutableStateOf("NORMAL USER") }
        val selectedPlan = remember { mutableStateOf(NewTrialsNPlans()) }
        val groomingPlans = remember { mutableStateListOf<GroomingSubscriptionPlans>() }
        // Every DisposableEffect here is keyed on Unit, so it runs once when ScreenContent enters
        // the composition and is disposed when it leaves. The cast requires ObserveEffect's invoke
        // to return the effect's DisposableEffectResult.
        DisposableEffect(Unit) { ObserveEffect(banners, this@DashboardFragment).invoke(this) as DisposableEffectResult }
        DisposableEffect(Unit) {
            ObserveSectionsEffect(lastSectionAsked, sectionsState, sectionsLoading, sections, this@DashboardFragment, walks, grooming)
                .invoke(this) as DisposableEffectResult
        }
        // The coin balance in TokenHeader reads token, which is given to this observer of
        // moreViewModel.sectionsData. HomeObserverDisposable, built with that observer, is the
        // effect's result.
        DisposableEffect(Unit) {
            val tokenObserver = GameTokenObserver(token)
            moreViewModel.sectionsData.observe(viewLifecycleOwner, tokenObserver)
            HomeObserverDisposable(this@DashboardFragment, tokenObserver)
        }
        // The status observer gets the fragment itself together with its plansLoading flag and the
        // remembered plan states. The quick-action sections stay hidden until that flag is false.
        DisposableEffect(Unit) {
            val statusObserver = UserStatusObserver(this@DashboardFragment, plansLoading, plans, userType, selectedPlan)
            walksViewModel.userStatus.observe(viewLifecycleOwner, statusObserver)
            PrimaryObserverDisposable(this@DashboardFragment, statusObserver)
        }
        DisposableEffect(Unit) {
            // Each emission replaces the whole list with its GroomingSubscriptionPlans entries,
            // and a null or non-list value leaves it empty. With no grooming sessions either, that
            // turns a GROOMING subsection into stage 2, the offer.
            val plansObserver = Observer<Any?> { plans -> groomingPlans.clear(); groomingPlans.addAll((plans as? List<*>).orEmpty().filterIsInstance<GroomingSubscriptionPlans>()) }
            groomingViewModel.subscriptionPlans.observe(viewLifecycleOwner, plansObserver)
            GroomingObserverDisposable(groomingViewModel, plansObserver)
        }
        DisposableEffect(Unit) {
            // Chat messages are observed with StringObserver, and ChatObserverDisposable, built on
            // this fragment, is the effect's result.
            chatViewModel.message.observe(viewLifecycleOwner, StringObserver)
            ChatObserverDisposable(this@DashboardFragment)
        }
        DisposableEffect(Unit) {
            // Without the dashboard's document there is nothing to show: the header keeps no picture.
            val pdObserver = PdFirebaseDataObserver(pdData)
            // Null emissions are skipped, so the last document stays shown.
            moreViewModel.pdData.observe(viewLifecycleOwner) { data -> data?.let(pdObserver::onChanged) }
            // Only the first memory is used: its title and description joined by a space and then
            // trimmed. So "Walk" with an empty description gives "Walk". An empty or null list
            // keeps the previous prompt.
            homeViewModel.memories.observe(viewLifecycleOwner) { memories ->
                memories?.data?.firstOrNull()?.let { prompt.value = "${it.title} ${it.description}".trim() }
            }
            // Null topics and topics whose isVisible is false are dropped. A null list becomes
            // empty, which hides the Learn row.
            homeViewModel.topics.observe(viewLifecycleOwner) { list -> topics.value = list.orEmpty().filterNotNull().filter { it.isVisible } }
            // Nothing is removed on dispose. These observers stay attached to viewLifecycleOwner
            // until its lifecycle is destroyed.
            onDispose { }
        }
        // The header, then the banners when there are any, then one entry a section.
        LazyColumn(modifier = Modifier.padding(horizontal = 16.dp)) {
            // The header and the prompt share one lazy item and scroll as one. An empty prompt
            // shows the fixed question instead.
            item {
                PdHeader(pdData.value, token.value)
                Entry("Today's prompt", prompt.value.ifEmpty { "What did you do with your dog today?" }) { open(NewMemories::class.java) }
            }
            // Reading banners.size here recomposes the column when a banner is closed. Removing
            // the last banner drops the whole pager item.
            if (banners.size >= 1) {
                item { PriorityBanners(banners) }
            }
            // One lazy item per section, in the list's order. The section state, plan and user
            // type are read here, so their changes reach each section.
            items(sections.size) { index ->
                PdSection(sections[index], sectionsState.value, walks.element!!, grooming.element!!, groomingPlans, userType.value, selectedPlan.value, pdData.value)
            }
            // Shortcuts come after every section. Each triple is destructured into title, subtitle
            // and the activity class to open.
            items(SHORTCUTS) { (title, subtitle, screen) -> Entry(title, subtitle) { open(screen) } }
            if (topics.value.isNotEmpty()) {
                item {
                    Title("Learn")
                    LazyRow {
                        items(topics.value) { topic -> TopicCard(topic) }
                    }
                }
            }
        }
    }

    /** The dashboard's picture (it opens its link) over the greeting and the coin balance. */
    @Composable
    private fun PdHeader(pdData: PdFirebaseDataModel, token: GameTokenModel) {
        // An empty headerImageURL skips the picture. The crop keeps a 1.37 width-to-height ratio,
        // so a column 370 dp wide gives an image about 270 dp tall. A click goes to openLink,
        // which ignores an empty redirect URL.
        Column(modifier = Modifier.fillMaxWidth()) {
            if (pdData.headerImageURL.isNotEmpty()) {
                AsyncImage(
                    model = pdData.headerImageURL,
                    contentDescription = "header image",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1.37f)
                        .clip(RoundedCornerShape(bottomStart = 25.dp, bottomEnd = 25.dp))
                        .clickable { openLink(pdData.headerRedirectURL) }
                )
            }
            TokenHeader(token)
        }
    }

    @Composable
    fun TokenHeader(token: GameTokenModel) {
        // With no user model the greeting reads "Hi there!".
        Text("Hi ${userModel?.name ?: "there"}!", fontSize = 24.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 16.dp))
        Entry("${token.value} coins", "Earn and spend coins") { open(RewardsCenterActivity::class.java) }
    }

    /**
     * One page a banner: a walking plan that ends within a week (or has ended) asks to be renewed,
     * an order asks to be bought again; other banners show nothing. Closing one drops it.
     */
    @Composable
    private fun PriorityBanners(banners: SnapshotStateList<PriorityBannerData>) {
        // The page count lambda reads banners.size, so the pager follows removals. getOrNull
        // covers a page index left over after its banner was removed.
        val pager = rememberPagerState { banners.size }
        HorizontalPager(state = pager) { page ->
            val item = banners.getOrNull(page) ?: return@HorizontalPager
            val lineItems = item.lineItems
            // A banner with a non-empty plan name is handled only as a plan, whatever its type. An
            // order banner must have line items and the exact type "ORDER".
            if (item.plan?.name?.isNotEmpty() == true) {
                // A missing end is passed as 0. When the second value is true the banner reads as
                // expired, otherwise as expiring.
                val (daysInt, expiring) = AppUtils.expiryStatus(item.end ?: 0L)
                // More than 7 days gives no banner, and the page stays blank.
                if (daysInt <= 7) {
                    // 0 gives "today" and 1 gives "1 day". For example, 3 gives "Expiring in 3
                    // days", or "Expired 3 days ago" when the second value is true.
                    val days = if (daysInt == 0) "today" else if (daysInt == 1) "1 day" else "$daysInt days"
                    // The arguments follow ActionBanner's order: label, action, dismiss, title,
                    // subtitle, body, accent. The plan's id goes to the plans screen as
                    // subscriptionId.
                    ActionBanner(
                        "Renew Now", { open(SubscriberPlans::class.java) { putExtra("subscriptionId", item.id) } }, { banners.remove(item) },
                        if (expiring) "Renew Subscription" else "Subscription Expiring Soon", "Dog Walking Premium",
                        if (!expiring) "Expiring in $days" else "Expired $days ago",
                        if (expiring) AppColors.expiredAccent else AppColors.expiringAccent
                    )
                }
            } else if (!lineItems.isNullOrEmpty() && item.type == "ORDER") {
                // Only the first line item is offered. Its price becomes the subtitle, or an empty
                // one if it has none, and the empty body draws no line.
                val firstItem = lineItems.firstOrNull()
                ActionBanner(
                    "Reorder",
                    { open(ShopifyProductPage::class.java) { putExtra("productId", firstItem?.productId); putExtra("productType", firstItem?.productType) } },
                    { banners.remove(item) }, "Buy It Again", firstItem?.price ?: "", "", AppColors.reorderAccent
                )
            }
        }
    }

    @Composable
    fun ActionBanner(action: String, onAction: () -> Unit, onDismiss: () -> Unit, title: String, subtitle: String, body: String, accent: Color) {
        // Empty subtitle or body lines are skipped. The close icon runs onDismiss, which in
        // PriorityBanners removes the banner from the shared list.
        Card(shape = RoundedCornerShape(12.dp), modifier = Modifier.fillMaxWidth().padding(horizontal = 5.dp, vertical = 6.dp)) {
            Column(modifier = Modifier.background(Color.White).padding(16.dp)) {
                Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                    Text(title, fontSize = 17.sp, fontWeight = FontWeight.Bold, color = accent)
                    Icon(Icons.Default.Close, contentDescription = "Close", tint = Color.DarkGray, modifier = Modifier.clickable(onClick = onDismiss))
                }
                if (subtitle.isNotEmpty()) Text(subtitle, fontSize = 14.sp, color = Color.Black)
                if (body.isNotEmpty()) Text(body, fontSize = 14.sp, color = Color.DarkGray)
                TextButton(onClick = onAction) { Text(action, color = accent, fontWeight = FontWeight.Bold) }
            }
        }
    }

    /** One section of the personal dashboard, drawn by its type; a section with nothing in it shows nothing. */
    @Composable
    private fun PdSection(
        section: PdSectionModel, state: SectionsState, walks: SnapshotStateList<ScheduledWalksResponse>,
        grooming: SnapshotStateList<ScheduledGroomingResponse>, groomingPlans: SnapshotStateList<GroomingSubscriptionPlans>,
        userType: String, plan: NewTrialsNPlans, pdData: PdFirebaseDataModel,
    ) {
        // A type that matches no branch draws nothing. Except for QUICK_ACTIONS, each type also
        // needs its list in the sections state to be non-empty.
        when (section.type) {
            "REMINDERS" -> if (state.reminders.isNotEmpty()) {
                Title("Upcoming reminders")
                state.reminders.forEach { Entry(it.name, date(it.dateTime)) { open(ReminderActivity::class.java) } }
            }
            "QUICK_ACTIONS" -> section.subSections.forEach { subSection ->
                // A subsection's stage: its walking (0), its grooming (1), or grooming's offer (2) to a
                // user with no grooming sessions or plans.
                val stage = when (subSection.type) {
                    "DOG_WALKING" -> 0
                    "GROOMING" -> if (grooming.isEmpty() && groomingPlans.isEmpty()) 2 else 1
                    else -> -1
                }
                // Stage -1 still goes through AnimatedSection and draws nothing there.
                AnimatedSection(stage, pdData, plan, walks, userType, grooming, groomingPlans)
            }
            "BLOGS" -> if (state.blogs.isNotEmpty()) {
                Title("Read")
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Each blog card is given this screen's name and "home" as its source.
                    items(state.blogs) { blog -> LearnAllBlogsScreen(requireContext(), blog, learnViewModel, false, screenName, "home", null) {} }
                }
            }
            "COURSE" -> if (state.courses.isNotEmpty()) {
                Title("Courses")
                LazyRow {
                    // The course landing screen gets the id of the course whose card was clicked.
                    items(state.courses) { course ->
                        LearnCourseCard(requireContext(), course, { open(LearnCourseLandingActivity::class.java) { putExtra("courseId", it.id) } }, "home")
                    }
                }
            }
            "EVENTS" -> if (state.events.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                    Title("Events")
                    TextButton(onClick = { open(AllEventsActivity::class.java) }) { Text("See all") }
                }
                LazyRow {
                    // Events also pass the fragment's analytics and "home" as their source.
                    items(state.events) { event -> EventCard(eventData = event, context = requireContext(), analytics = analytics, source = "home") }
                }
            }
        }
    }

    /**
     * A quick action's section by its [stage] (AnimatedSectionLambda): 0 walking, 1 grooming, 2 the
     * grooming offer, any other value nothing. It shows once the user's plans are known
     * (UserStatusObserver), as the walking section tells a subscriber, a trial user and a new user apart.
     */
    @Composable
    private fun AnimatedSection(
        stage: Int, pdData: PdFirebaseDataModel, plan: NewTrialsNPlans, walks: SnapshotStateList<ScheduledWalksResponse>,
        userType: String, grooming: SnapshotStateList<ScheduledGroomingResponse>, groomingPlans: SnapshotStateList<GroomingSubscriptionPlans>,
    ) {
        // While the flag is true nothing of the section is laid out, and it animates in once the
        // flag clears.
        AnimatedVisibility(visible = !plansLoading.value) {
            when (stage) {
                // A missing user model becomes an empty NewUserModel, so the walking section is
                // always given one.
                0 -> DashboardSections.WalkingSection(
                    pdData, firestore, analytics, userModel ?: NewUserModel(), plan, requireContext(), walks, userType, screenName
                )
                1 -> DashboardSections.GroomingSection(grooming, pdData, requireContext(), analytics, screenName, groomingPlans)
                2 -> GroomingSectionHelper.Content(pdData, requireContext(), analytics)
            }
        }
    }

    /** A link of the dashboard's document opens in the app's web view. */
    private fun openLink(url: String) {
        // The link goes to the web view under the "URL" extra. An empty link does nothing.
        if (url.isNotEmpty()) open(WebViewActivity::class.java) { putExtra("URL", url) }
    }

    @Composable
    private fun TopicCard(topic: TopicModel) {
        // Each card is 140 dp wide, including its 12 dp end gap. A click opens the topic's content
        // grid with its id, and its name as the title.
        Column(modifier = Modifier.width(140.dp).padding(end = 12.dp, top = 8.dp).clickable {
            open(ContentGridActivity::class.java) { putExtra("topicId", topic.id); putExtra("title", topic.name) }
        }) {
            AsyncImage(model = topic.imageUrl, contentDescription = topic.name, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxWidth().height(90.dp))
            Row { Text(topic.name, fontSize = 14.sp) }
        }
    }

    /**
     * latestPlans only reads the state it is given. The STATUS_LINES keys match the user type
     * values this screen holds. The SHORTCUTS order is the order they appear on screen.
     */
    companion object {
        /** The plans UserStatusObserver was last given. */
        @JvmStatic
        fun latestPlans(plans: MutableState<LatestPlansModel>): LatestPlansModel = plans.value

        /** The walking section's line for each kind of user (UserStatusObserver). */
        val STATUS_LINES = mapOf(
            "SUBSCRIBED USER" to "Your walking plan",
            "TRIAL USER" to "Your trial walk",
            "NORMAL USER" to "Daily walks for your dog",
        )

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
