/*
 * Shows cancelled dog walks as a paged list inside a swipe-to-refresh RecyclerView. onCreateView
 * inflates the layout and builds the binding by hand, then onViewCreated wires the refresh
 * gesture, builds the adapter with a listener that opens a walk bottom sheet, and starts the first
 * load. loadWalks clears the adapter, cancels any earlier collection and collects fresh paging
 * data from the view model. glide must be set before onViewCreated, since both the adapter and the
 * bottom sheet use it.
 */
package app.walks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.SwipeRecyclerBinding
import app.binding.WalkControlPanelBottomsheetBinding
import app.chat.ui.SenderAvatarClickListener
import app.chat.ui.SenderReplyClickListener
import app.common.NoOpClickListener
import app.gifs.ui.ButtonClickListener
import listener.ProfileClickListener
import app.util3.AppUtils
import callbacks2.ScheduledWalksListener
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.model.user.NewPetModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.DogWalkingHiltFragmentTwo
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest

class CancelledWalksFragment : DogWalkingHiltFragmentTwo() {

    /**
     * Assigned only in onCreateView, so reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: SwipeRecyclerBinding
    lateinit var scheduledWalkAdapter: ScheduledWalksAdapter
    lateinit var glide: RequestManager

    private val viewModel: SelfWalkViewModel by viewModels()

    /**
     * Holds the running collection so that a refresh can cancel it before starting a new one.
     */
    private var walksJob: Job? = null

    val binding: SwipeRecyclerBinding
        get() = _binding

    override val screenName: String
        get() = "Cancelled Walks Frag"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // With a null parent the root's XML layout params are not applied until the fragment
        // attaches the returned view.
        val view = layoutInflater.inflate(R.layout.fragment_cancelled_walks, null, false)
        // Bind the required child views, reporting the first one that is missing
        var missingId = R.id.refreshRv
        val refreshLayout = ViewBindings.findChildViewById(view, R.id.refreshRv) as SwipeRefreshLayout?
        if (refreshLayout != null) {
            // missingId moves forward before each lookup, so the error names the view that failed;
            // if refreshRv exists but walksRv does not, the message names walksRv.
            missingId = R.id.walksRv
            val recyclerView = ViewBindings.findChildViewById(view, R.id.walksRv) as RecyclerView?
            if (recyclerView != null) {
                // The cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout.
                _binding = SwipeRecyclerBinding(view as ConstraintLayout, refreshLayout, recyclerView)
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefresh.setOnRefreshListener { loadWalks() }

        val context = requireContext()
        // Falls back to an empty user model so the adapter always receives a non-null model.
        val model = userModel ?: NewUserModel()
        val walksListener = object : ScheduledWalksListener {
            override fun onWalksLoaded(walk: ScheduledWalksResponse) {
                // Create instance of BottomSheetDialog
                val bottomSheetDialog = BottomSheetDialog(requireContext())

                // Inflate the layout using the generated binding class
                val sheetView = WalkControlPanelBottomsheetBinding.inflate(layoutInflater)

                // Set the content view
                bottomSheetDialog.setContentView(sheetView.root)

                // Show the bottom sheet
                bottomSheetDialog.show()

                // Get the datamodel for this Walk
                val mine: MutableList<NewPetModel> = mutableListOf()

                // Matches each walk pet id against the user's profiles; with petIds [a, b] and
                // only b in the profiles, mine is [b]. Duplicate ids add the same pet twice, and a
                // null userModel leaves mine empty.
                for (petId in walk.petIds) {
                    userModel?.petProfiles?.let {
                        val thisPet = it.filter { modelPet ->
                            modelPet.id == petId
                        }
                        mine.addAll(thisPet)
                    }
                }

                // Null when no pet matched; Glide then gets a null model and falls back to the
                // error avatar.
                val firstPet = mine.firstOrNull()

                glide.load(firstPet?.profilePicUrl)
                    .placeholder(AppUtils.randomAvatarRes()).error(AppUtils.randomAvatarRes())
                    .into(sheetView.petImage)

                sheetView.rescheduleWalkButton.setOnClickListener(ProfileClickListener(this@CancelledWalksFragment, 5))
                // A null pet name or walker name is printed as the text null by the string
                // template.
                sheetView.petAndWalkerNameText.text = "${firstPet?.name} & ${walk.walker?.name}"
                sheetView.dateOfWalkText.text = AppUtils.formatDateWithWeekday(walk.scheduledAt)
                sheetView.walkTimeText.text = AppUtils.formatTime(walk.scheduledAt)
                glide.load(walk.walker.photoUrl).error(AppUtils.randomAvatarRes()).into(sheetView.walkerImage)
                sheetView.walkerNameText.text = walk.walker.name

                sheetView.callWalkerButton.setOnClickListener(SenderAvatarClickListener(walk, this@CancelledWalksFragment, 3))
                sheetView.viewWalkerProfileText.setOnClickListener(SenderReplyClickListener(this@CancelledWalksFragment, walk, 2))
                sheetView.cancelWalkButton.setOnClickListener(ButtonClickListener(this@CancelledWalksFragment, 4))

                // A view keeps one click listener, so this replaces the listener set on
                // callWalkerButton above.
                sheetView.callWalkerButton.setOnClickListener(NoOpClickListener())
            }

        }

        // Built after the listener so each list item can call back into the bottom sheet code.
        scheduledWalkAdapter = ScheduledWalksAdapter(glide, context, model, walksListener)

        binding.recyclerView.adapter = scheduledWalkAdapter

        loadWalks()
    }

    private fun loadWalks() {
        // Shows the spinner for both the first load and pull-to-refresh.
        binding.swipeRefresh.isRefreshing = true
        // Clear the list before the new pages arrive
        scheduledWalkAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
        // Stops the previous collection so two flows never submit into the adapter at once.
        walksJob?.cancel()
        // Scoped to the view lifecycle, so collection pauses below CREATED and ends when the view
        // is destroyed.
        walksJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.getWalks("CANCELLED", null, null)
                .collectLatest {
                    scheduledWalkAdapter.submitData(lifecycle, it)
                    // The lifecycle overload of submitData returns at once, so the spinner clears
                    // when each PagingData is handed over, not when its pages finish loading.
                    binding.swipeRefresh.isRefreshing = false
                }
        }
    }
}
