/*
 * Shows one poll in Compose. onCreateView reads a parcelled PollData from the fragment arguments
 * and stores it in pollData. It then renders a lazy column with a details header, the question,
 * and one row per option.
 */
package app.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.torvavik.screens.chat.viewmodels.ChatViewModel

class PollsFragment : BaseHiltFragmentAlt() {
    private val viewModel: ChatViewModel by viewModels()
    override fun getScreenName(): String {
        return "All votes polls"
    }
    /**
     * Replaced in onCreateView before setContent reads it.
     */
    var pollData: PollData = PollData()

    @Composable
    fun showPolls(pollsData: PollData) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                PollDetailsItemLambda(this@PollsFragment)()
            }
            item {
                PollQuestionContent(pollsData)
            }
            // Each option row also receives the whole poll, not only its own option.
            items(pollsData.options) { option ->
                PollItemContent(option, pollsData)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // owner, rather than to detachment from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // If the argument is missing, an empty PollData is used, so no option rows appear.
            pollData = arguments?.getParcelable<PollData>("pollsData") ?: PollData()

            setContent {

                showPolls(pollData)

            }
        }
    }

}
