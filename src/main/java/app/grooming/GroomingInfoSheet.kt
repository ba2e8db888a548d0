/*
 * Shows the grooming landing page kept by the host activity's ShopViewModel, as a bottom-sheet
 * fragment whose view is a ComposeView. onCreateView asks the model to load the page only when
 * none is cached. Content copies the LiveData into a remembered state through an observer tied to
 * the fragment's view lifecycle. Both horizontal rows read that one state and show either a single
 * placeholder or one item per entry.
 */
package app.grooming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import app.design.fonts.AppFonts
import app.di.UserBaseFragment
import app.home.ui.AppColorSchemes
import com.torvavik.screens.shop.ShopViewModel
import shop.model.GroomingLandingPage

/**
 * "Why our groomers": the grooming landing page's stories and its customers' reviews, read from
 * the shop's view model of the host screen. A spinner stands in for each row until it has items.
 */
class GroomingInfoSheet : UserBaseFragment() {

    /**
     * activityViewModels gives the instance scoped to the host activity. A page fetched for one
     * opening of the sheet is therefore still there on the next, and the activity's other
     * fragments share it.
     */
    val viewModel: Lazy<ShopViewModel> = activityViewModels()

    override fun getScreenName() = "Why Our Groomers Bottom Sheet"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Loads only when nothing is cached. A page the shared model already holds is shown at
        // once, with no new request.
        if (viewModel.value.groomingLandingPage.value == null) viewModel.value.getGroomingLP()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle ends. For a fragment that is
            // its view lifecycle, the same owner the observer below is bound to.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(ShopScreenContent(this@GroomingInfoSheet))
        }
    }

    /**
     * Reads viewLifecycleOwner, which a Fragment only gives while its view exists. This must
     * therefore be composed only between onCreateView and onDestroyView.
     */
    @Composable
    fun Content() {
        val page = remember { mutableStateOf(viewModel.value.groomingLandingPage.value ?: GroomingLandingPage()) }
        // The key is the same model instance for the fragment's whole life, so the observer is
        // added once each time this enters composition. LiveData hands a newly active observer its
        // latest value straight away.
        DisposableEffect(viewModel.value) {
            val observer = LiveDataForwarder(page)
            viewModel.value.groomingLandingPage.observe(viewLifecycleOwner, observer)
            ProductObserverDisposable(this@GroomingInfoSheet, observer)
        }
        MaterialTheme(colorScheme = AppColorSchemes.LightColorScheme) {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .padding(vertical = 20.dp)
            ) {
                Text(
                    text = "Why our groomers",
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.libre_baskerville
                )
                val stories = StoryItemContent(page)
                LazyRow(contentPadding = PaddingValues(20.dp)) {
                    // With no videos this is one placeholder item; otherwise it is one item per
                    // video. For example, three videos compose indices 0, 1 and 2 through the
                    // StoryItemContent built above.
                    if (page.value.videos.isEmpty()) item(content = HeaderComposables.composable)
                    else items(page.value.videos.size) { index -> stories(this, index) }
                }
                LazyRow(contentPadding = PaddingValues(horizontal = 20.dp)) {
                    if (page.value.testimonials.isEmpty()) item(content = ItemComposables.composable)
                    else items(page.value.testimonials.size, itemContent = StoryRatingItem(page))
                }
            }
        }
    }
}
