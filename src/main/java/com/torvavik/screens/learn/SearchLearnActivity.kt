/*
 * Drives a search screen from one piece of Compose state, the query. Each change reruns an effect
 * that starts the learn search through the view model's IO helper, and the shop search. Results
 * come back through two observers, each registered once in a DisposableEffect: LearnHomeObserver
 * fills found from featuredHomeData, and ListResultObserver fills the product list from
 * listResultData. The list shows courses, blogs and products in that order, each section only when
 * it has items, and one message when all three are empty.
 */
package com.torvavik.screens.learn

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import app.home.ui.AppColorSchemes
import app.util3.viewModelLaunchOnIo
import com.app.sploot.R
import com.google.gson.JsonObject
import com.torvavik.screens.shop.ShopViewModel
import kotlin.jvm.internal.Ref
import shop.model.ShopProductsModel

/**
 * Searches learn content (searchLearn) as the query changes, from the first, empty one: the blogs and courses found,
 * and the shop's products for the query (searchShop).
 * The chips put a common topic into the query.
 */
class SearchLearnActivity : SearchLearnHiltActivity() {
    /**
     * Held as a Lazy without delegation, so every use goes through .value.
     */
    val viewModel = viewModels<LearnViewModel>()
    val shopViewModelLazy = viewModels<ShopViewModel>()
    /**
     * Returns the same Lazy as shopViewModelLazy.
     */
    val shopViewModelState get() = shopViewModelLazy

    /** Plays the coin sound when reading a found blog earns coins (BlogOpenLambda). */
    var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) { SearchLearnScreen() } }
    }

    @Composable
    fun SearchLearnScreen() {
        // Starts from the "query" extra, or "" without one; remember keeps it only across
        // recompositions.
        val query = remember { mutableStateOf(intent.getStringExtra("query").orEmpty()) }
        // An empty model until featuredHomeData delivers, so no section shows before the first
        // result.
        val found = remember { mutableStateOf(LearnHomeModel()) }
        // Keyed on Unit, so the observer is added once when the screen enters composition and
        // removed when it leaves, not once per recomposition.
        DisposableEffect(Unit) {
            val observer = LearnHomeObserver(found)
            viewModel.value.featuredHomeData.observe(this@SearchLearnActivity, observer)
            onDispose { viewModel.value.featuredHomeData.removeObserver(observer) }
        }
        // The ObjectRef holds a snapshot list that is never replaced here; ListResultObserver
        // changes its contents, and the product section recomposes.
        val products = remember { Ref.ObjectRef<SnapshotStateList<ShopProductsModel>>().apply { element = mutableStateListOf() } }
        DisposableEffect(Unit) {
            val observer = ListResultObserver(products)
            shopViewModelState.value.listResultData.observe(this@SearchLearnActivity, observer)
            // The effect's disposal is handed to SearchLearnDisposable, together with the activity
            // and the observer.
            SearchLearnDisposable(this@SearchLearnActivity, observer)
        }
        // Reruns on every change of query, including the first value, so each keystroke or chip
        // starts both searches.
        LaunchedEffect(query.value) {
            viewModel.value.viewModelLaunchOnIo(GetLearnSearchCoroutine(viewModel.value, query.value))
            // The shop search takes a JSON body with the query under "keyword".
            shopViewModelLazy.value.searchShop(JsonObject().apply { addProperty("keyword", query.value) })
        }
        Column(modifier = Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { finish() }) { Icon(painterResource(R.drawable.back_retro), contentDescription = "Back icon") }
                TextField(
                    value = query.value,
                    onValueChange = StringStateSetter(query),
                    modifier = Modifier.weight(1f).padding(end = 16.dp),
                    placeholder = { Text("Search blogs and courses") },
                    singleLine = true
                )
            }
            // The chips receive query, and that is how a chosen topic reaches the search.
            LazyRow(modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp), content = CategoryChipRowBuilder(query, this@SearchLearnActivity))
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                if (found.value.courses.isNotEmpty()) {
                    item { SectionTitle("Courses") }
                    item {
                        // The courses sit in one horizontal row inside a single item of the
                        // vertical list.
                        LazyRow { items(found.value.courses) { LearnCourseCard(this@SearchLearnActivity, it, ::openCourse, "learn search") } }
                    }
                }
                if (found.value.blogs.isNotEmpty()) item { SectionTitle("Blogs") }
                items(found.value.blogs) { blog ->
                    Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                        LearnAllBlogsScreen(this@SearchLearnActivity, blog, viewModel.value, false, "learn search", "learn search", null, BlogOpenLambda(this@SearchLearnActivity))
                    }
                }
                if (products.element.isNotEmpty()) {
                    item { SectionTitle("Products") }
                    // Products are laid out by index; a SearchLearnItemContent is built for each
                    // item from the whole list and invoked with that index.
                    item { LazyRow { items(products.element.size) { with(SearchLearnItemContent(products.element, this@SearchLearnActivity)) { invoke(it) } } } }
                }
                // Also shown before any result arrives, since all three start empty; the query is
                // quoted as typed.
                if (found.value.courses.isEmpty() && found.value.blogs.isEmpty() && products.element.isEmpty()) item { SectionTitle("Nothing found for \"${query.value}\"") }
            }
        }
    }

    @Composable
    private fun SectionTitle(text: String) {
        Text(text = text, modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 8.dp), color = MaterialTheme.colorScheme.onSurface, fontSize = 17.sp, fontFamily = AppFonts.sansFamily)
    }

    private fun openCourse(course: LearnCoursesModel) {
        startActivity(Intent(this, LearnCourseLandingActivity::class.java).putExtra("courseId", course.id))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the coin sound's player along with the activity; setting it to null keeps later
        // code from touching a released player.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    companion object {
        fun getSearchText(state: MutableState<String>): String = state.value
        fun getStringState(state: MutableState<String>): String = state.value
    }
}
