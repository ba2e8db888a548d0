/*
 * Builds the learn tab as one Compose list inside a fragment, which the alias
 * CourseSelectionHandler also names. onCreateView starts the home and expert-panel loads on the IO
 * helper and returns a ComposeView. Content observes the view model's homeData and stateData
 * LiveData into Compose states, collects the paged history flow, and draws each list section from
 * those. The small public functions give helper classes the view model, the course-tap action and
 * navigation. player is released in onDestroy.
 */
package com.torvavik.screens.learn

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.di.BaseFragment
import app.home.ui.AppColorSchemes
import app.util3.viewModelLaunchOnIo
import com.app.sploot.R
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The learn tab's helpers name it by what it does for them. */
typealias CourseSelectionHandler = LearnFragment

/**
 * The learn tab of HomeActivity: the "Surprise me" read, the user's courses ("My journey", getLearnHistory), the
 * featured blogs ("Daily bites"), every category with a row of its courses (getLearnHome), the expert panel and the
 * blog topics. A category opens LearnCategoryActivity, a course LearnCourseLandingActivity,
 * "View all" LearnAllBlogs; the top bar opens SearchLearnActivity and LearnHistory.
 */
class LearnFragment : BaseFragment() {
    override val screenName: String = "Learn Fragment"

    /**
     * Scoped to this fragment, so the tab gets its own LearnViewModel rather than the activity's.
     */
    private val learnViewModel by viewModels<LearnViewModel>()

    /** Plays the coin sound when reading a blog earns coins (CoinsEarnedHandler). */
    var player: MediaPlayer? = null

    /** The daily reward for reading is not offered on this tab. */
    val isDailyRewardOn = false

    /**
     * Hands the private view model to code that is given the fragment.
     */
    fun learnViewModel(): LearnViewModel = learnViewModel

    /** Blogs here are read outside any course quiz. */
    fun quizId(): String? = null

    /** What a course card does when tapped. */
    fun courseOptions(): (LearnCoursesModel) -> Unit = { course ->
        startActivity(Intent(requireContext(), LearnCourseLandingActivity::class.java).putExtra("courseId", course.id))
    }

    /**
     * Builds the category action and runs it at once.
     */
    fun openCategory(category: LearnCategoriesModel) = OpenCategoryLambda(category, this).invoke()

    /** The course row of one category. */
    fun categoryItems(scope: LazyListScope, category: LearnCategoriesModel) = CategoryCoursesRowContent(category, this)(scope)

    fun onViewAll() = startActivity(Intent(requireContext(), LearnAllBlogs::class.java))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both loads start on every onCreateView, so coming back to the tab reloads them. Their
        // results reach the screen only through the LiveData observed in Content.
        learnViewModel.viewModelLaunchOnIo { learnViewModel.loadLearnHome() }
        learnViewModel.viewModelLaunchOnIo { ExpertPanelLoader(learnViewModel).load() }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends, so it does not
            // outlive a view destroyed while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) { Surface(color = MaterialTheme.colorScheme.background) { ContentSlotLambda(this@LearnFragment)() } } }
        }
    }

    @Composable
    fun Content() {
        // Starts as a default LearnHomeModel(), so the blog row and the categories show whatever
        // that holds until homeData emits.
        val home = remember { mutableStateOf(LearnHomeModel()) }
        // Runs once per entry into the composition, and the observer is bound to
        // viewLifecycleOwner. LiveDataObserverDisposable becomes this effect's dispose result, and
        // the unchecked cast only fits the observer's type to that parameter.
        DisposableEffect(Unit) {
            val observer = LearnHomeObserver(home)
            learnViewModel.homeData.observe(viewLifecycleOwner, observer)
            @Suppress("UNCHECKED_CAST")
            LiveDataObserverDisposable(this@LearnFragment, observer as Observer<Any?>)
        }
        // Null until stateData emits; the experts section below is skipped while it is null or
        // empty.
        val experts = remember { mutableStateOf<ExpertPanelModel?>(null) }
        DisposableEffect(Unit) {
            val observer = StateObserver(experts)
            learnViewModel.stateData.observe(viewLifecycleOwner, observer)
            // Removing the observer on dispose stops updates once the list leaves the composition,
            // even while the view lifecycle is still active.
            onDispose { learnViewModel.stateData.removeObserver(observer) }
        }
        @Suppress("UNCHECKED_CAST")
        val journey = (learnViewModel.historyFlow as Flow<PagingData<LearnCoursesModel>>).collectAsLazyPagingItems()
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            item {
                Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Row(modifier = Modifier.weight(1f)) { LearnComposables2.titleComposable() }
                    IconButton(onClick = { startActivity(Intent(requireContext(), SearchLearnActivity::class.java)) }) {
                        Icon(painterResource(R.drawable.ic_search), contentDescription = "Search learn")
                    }
                    IconButton(onClick = { startActivity(Intent(requireContext(), LearnHistory::class.java)) }) {
                        Icon(painterResource(R.drawable.ic_bookmark), contentDescription = "My journey")
                    }
                }
            }
            item {
                // The tap launches the block that homeFragment returns in the fragment's
                // lifecycleScope, so it is cancelled when the fragment itself is destroyed, not
                // when its view is.
                Row(modifier = Modifier.fillMaxWidth().clickable { lifecycleScope.launch(block = homeFragment(this@LearnFragment)) }) {
                    LearnComposables2.surpriseComposable()
                }
            }
            item { LearnCoursesSection(journey, this@LearnFragment) }
            item { DailyBitesHeader(this@LearnFragment)() }
            item {
                // Reads home.value here, so a new homeData emission rebuilds the row;
                // LearnBlogsItemContent draws each index.
                val blogs = LearnBlogsItemContent(home.value.blogs, this@LearnFragment)
                LazyRow(modifier = Modifier.padding(top = 12.dp)) { items(home.value.blogs.size) { index -> blogs(this, index) } }
            }
            // sortedWith returns a new, stable-sorted list on each recomposition.
            // home.value.categories keeps its order, and categories that compare equal stay in the
            // order they were received.
            val categories = home.value.categories.sortedWith(CategoryPriorityComparator())
            val category = LearnCategoryItemContent(categories, this@LearnFragment)
            // One lazy item per category, each drawn by its index in the sorted list.
            items(categories.size) { index -> category(this, index) }
            item {
                Text(
                    text = "Explore topics",
                    modifier = Modifier.padding(16.dp).clickable { startActivity(Intent(requireContext(), AllBlogCategoriesActivity::class.java)) },
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontFamily = AppFonts.sansFamily
                )
            }
            val panel = experts.value?.experts.orEmpty()
            // The whole section, heading included, is left out while the panel is empty.
            if (panel.isNotEmpty()) item {
                Text("Our experts", modifier = Modifier.padding(start = 16.dp, top = 8.dp), color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp, fontFamily = AppFonts.sansFamily)
                LazyRow(modifier = Modifier.padding(top = 12.dp)) {
                    items(panel.size) { index ->
                        Column(modifier = Modifier.padding(start = 16.dp).width(120.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                            // Coil loads the profile image and clips it to a circle; the expert's
                            // name serves as its content description.
                            AsyncImage(model = panel[index].profileImage, contentDescription = panel[index].name, modifier = Modifier.size(72.dp).clip(CircleShape))
                            Text(panel[index].name.orEmpty(), color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontFamily = AppFonts.sansFamily)
                            Text(panel[index].role.orEmpty(), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, fontFamily = AppFonts.sansFamily)
                        }
                    }
                }
            }
            item { Spacer(modifier = Modifier.size(24.dp)) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        // Nulled after release so later player?. calls skip it.
        player = null
    }
}
