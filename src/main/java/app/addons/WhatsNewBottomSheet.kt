/*
 * Shows "what's new" items in a Compose pager, loaded from the Firestore document
 * appContent/whatsNew. onCreateView reads filterBy and hosts content() in a ComposeView. content()
 * launches getWhatsNewInfo once, and that call fills a remembered snapshot list and resets the
 * pager. Nothing is drawn while that list is empty. After that, the current page's title and
 * description show above the image pager, followed by up to three indicator dots and, only for the
 * "home" placement, an Explore button handled by linkRedirectionClick. Every dismissal writes a
 * fixed integer to shared preferences.
 */
package app.addons

import android.content.DialogInterface
import android.content.Intent
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.google.accompanist.pager.PagerState
import com.torvavik.screens.lanvaro.ui.WebViewActivity
import kotlinx.coroutines.tasks.await
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.button.LabeledButton
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.home.ui.AppColorSchemes
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

class WhatsNewBottomSheet : app.addons.ContextWrappedFragmentTwo() {


    /**
     * Placement key: an item is shown when its placement is empty or equal to this value, and only
     * "home" adds the Explore button.
     */
    var filterBy: String = "home"
    override fun getScreenName() = "whats new bottomsheet"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // Ties disposal of the composition to the view tree's lifecycle, which also cancels the
        // loading effect.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Set before setContent so getWhatsNewInfo filters with the argument rather than the
        // default.
        filterBy = arguments?.getString("filterBy") ?: "home"

        view.setContent {
            MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) {
                content()
            }
        }

        return view
    }


    @OptIn(ExperimentalPagerApi::class)
    @Composable
    private fun content() {

        // A snapshot list kept across recompositions, so the clear and addAll in getWhatsNewInfo
        // trigger a redraw.
        var items = remember {
            mutableStateListOf<WhatsNewField>()
        }

        val pagerState = rememberPagerState(initialPage = 0)

        // The Unit key runs the load once while content() stays in composition; leaving
        // composition cancels the pending await.
        LaunchedEffect(Unit) {
            getWhatsNewInfo(items, pagerState)
        }

        // Besides hiding the sheet until data arrives, this guard keeps the items[currentPage]
        // lookups below in range.
        if (items.isNotEmpty()) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                // Title and description follow currentPage, so they change as the user swipes.
                Text(
                    text = items[pagerState.currentPage].text,
                    modifier = Modifier
                        .padding(16.dp, 25.dp, 16.dp, 0.dp),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.SansFamily

                )

                Text(
                    text = items[pagerState.currentPage].desc,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp, 4.dp, 16.dp, 0.dp),
                    color = Color(0xFF616161),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.SansFamily,
                    textAlign = TextAlign.Left
                )
                HorizontalPager(
                    count = items.size, state = pagerState, modifier = Modifier
                        .fillMaxWidth()
                ) { page ->
                    PagerImage(items, page)
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding( 10.dp, 20.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // At most three dots: the first, middle or last one marks the current page
                    repeat(minOf(items.size, 3)) { iteration ->

                        val color = when {
                            // A single item always lights its only dot.
                            items.size == 1 -> true
                            items.size == 2 -> {
                                // With two items, the dot index equals the page index.
                                pagerState.currentPage == iteration
                            }
                            items.size > 2 -> {
                                // With more than two items, dots show position, not page: for 5
                                // items, page 0 lights dot 0, page 4 lights dot 2, and pages 1 to
                                // 3 all light dot 1.
                                when (pagerState.currentPage) {
                                    0 -> {
                                        iteration == 0
                                    }
                                    items.size - 1 -> {
                                        iteration == 2
                                    }
                                    else -> {
                                        iteration == 1
                                    }
                                }
                            }
                            else -> false
                        }

                        Box(
                            modifier = Modifier
                                .size(7.dp)
                                .background(
                                    if (color) AppColors.Accent else Color(0xFFD9D9D9),
                                    CircleShape
                                )
                        )

                        // Adds a 5dp gap after dots 0 and 1.
                        if (iteration < 2) {
                            Spacer(modifier = Modifier.width(5.dp))
                        }
                    }
                }

                if (filterBy == "home") {
                    LabeledButton(
                        text = "Explore",
                        onClick = { linkRedirectionClick(items, pagerState) },
                        textModifier = Modifier.padding(vertical = 10.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp),
                        backgroundColor = AppColors.Accent,
                        cornerRadius = 12,
                        fontSize = 15
                    )
                }
            }

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Stores the fixed value 184 under "BUILD_VERSION" each time the sheet is dismissed.
        sharedPrefManager.putInt("BUILD_VERSION", 184)
    }

    /** Reads the "what's new" items for this sheet's placement (filterBy) from the app content document. */
    private suspend fun getWhatsNewInfo(items: SnapshotStateList<WhatsNewField>, pagerState: PagerState) {
        // await suspends the launched effect until the read completes, and a failed read is
        // rethrown here as an exception.
        val document = firestore.collection("appContent").document("whatsNew").get().await()
        // A missing or unmappable document returns early, leaving the list empty so nothing is
        // shown.
        val model = document.toObject(WhatsNewModel::class.java) ?: return
        // Clearing first keeps a rerun from duplicating entries.
        items.clear()
        // With filterBy "home", items with placement "", "home" and "profile" keep the first two.
        items.addAll(model.fields.filter { it.placement.isEmpty() || it.placement == filterBy })
        // Returns to page 0 so currentPage stays within the new list.
        if (items.isNotEmpty()) pagerState.scrollToPage(0)
    }

    @Composable
    private fun PagerImage(items: SnapshotStateList<WhatsNewField>, page: Int) {
        // The image string is handed to Coil as the load model, and the title doubles as the
        // accessibility description.
        AsyncImage(
            model = items[page].image,
            contentDescription = items[page].text,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth().padding(16.dp, 16.dp, 16.dp, 0.dp)
        )
    }

    /** Explore opens the current page's link and closes the sheet. */
    @OptIn(ExperimentalPagerApi::class)
    private fun linkRedirectionClick(items: SnapshotStateList<WhatsNewField>, pagerState: PagerState) {
        // Only reachable from the Explore button, which exists only when items is non-empty.
        val url = items[pagerState.currentPage].redirectUrl
        // With an empty redirectUrl, the button only closes the sheet.
        if (url.isNotEmpty()) {
            startActivity(Intent(requireContext(), WebViewActivity::class.java).putExtra("URL", url))
        }
        // Dismissal runs after startActivity, so the sheet closes whether or not a link was
        // opened.
        dismiss()
    }

}
