/*
 * Lists the user's upcoming walks as paged data. loadWalks clears the adapter and collects the
 * view model's UPCOMING flow into ScheduledWalksAdapter, replacing any earlier collection. A
 * tapped row opens showControlPanel, whose buttons chat through WalkChatLookupHandler, open the
 * walker's profile, reschedule through WalkBottomSheetFragment or confirm a cancellation through
 * DialogClickListener. After a successful cancellation SelfWalkCallback calls dismissLoading and
 * then loadWalks.
 */
package app.walks

import android.app.AlertDialog
import android.content.Intent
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
import app.di.BaseActivity
import app.walking.ui.WalkBottomSheetFragment
import app.util3.AppUtils
import callbacks2.ScheduledWalksListener
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.DogWalkingHiltFragmentThree
import com.torvavik.screens.dogWalking.WalkerProfileActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest

/**
 * The upcoming walks tab beside CancelledWalksFragment: the user's upcoming walks, each opening a
 * control panel to chat with the walker, see the walker's profile or cancel the walk.
 */
class ResultCodes : DogWalkingHiltFragmentThree() {

    lateinit var glide: RequestManager
    lateinit var binding: SwipeRecyclerBinding
    lateinit var scheduledWalkAdapter: ScheduledWalksAdapter

    /**
     * The running collection of the walks flow; loadWalks cancels it before starting another, so
     * two flows never feed the adapter at once.
     */
    private var walksJob: Job? = null

    val selfWalkViewModelLazy: Lazy<SelfWalkViewModel> = viewModels()

    override val screenName: String
        get() = "Upcoming Walks Frag"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must be a ConstraintLayout holding refreshRv and walksRv, or the cast
        // or a !! throws here.
        val view = inflater.inflate(R.layout.fragment_cancelled_walks, container, false)
        binding = SwipeRecyclerBinding(view as ConstraintLayout, view.findViewById<SwipeRefreshLayout>(R.id.refreshRv)!!,
            view.findViewById<RecyclerView>(R.id.walksRv)!!)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scheduledWalkAdapter = ScheduledWalksAdapter(glide, requireContext(), userModel ?: NewUserModel(),
            object : ScheduledWalksListener {
                override fun onWalksLoaded(walksResponse: ScheduledWalksResponse) = showControlPanel(walksResponse)
            })
        binding.recyclerView.adapter = scheduledWalkAdapter
        binding.swipeRefresh.setOnRefreshListener { loadWalks() }
        loadWalks()
    }

    fun loadWalks() {
        binding.swipeRefresh.isRefreshing = true
        // Submitting empty data first clears the previous rows before the new flow arrives.
        scheduledWalkAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
        walksJob?.cancel()
        // launchWhenCreated on the view's lifecycle scope ends with the view, and collectLatest
        // drops work on a PagingData once a newer one arrives. The spinner stops as soon as a
        // PagingData is submitted, before its pages load.
        walksJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            selfWalkViewModelLazy.value.getWalks("UPCOMING", null, null).collectLatest {
                scheduledWalkAdapter.submitData(lifecycle, it)
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Called by SelfWalkCallback after a successful cancellation; a host that isn't a BaseActivity
     * is skipped.
     */
    fun dismissLoading() {
        (activity as? BaseActivity)?.dismissLoadingDialog()
    }

    /** The walk's control panel: chat with or view the walker, reschedule the walk, or cancel it after a confirmation. */
    fun showControlPanel(walk: ScheduledWalksResponse) {
        val sheet = BottomSheetDialog(requireContext())
        val panel = WalkControlPanelBottomsheetBinding.inflate(layoutInflater)
        sheet.setContentView(panel.root)
        val pet = walk.pets.firstOrNull()
        panel.petAndWalkerNameText.text = "${pet?.name} & ${walk.walker.name}"
        panel.dateOfWalkText.text = AppUtils.formatDateWithWeekday(walk.scheduledAt)
        panel.walkTimeText.text = AppUtils.formatTime(walk.scheduledAt)
        panel.walkerNameText.text = walk.walker.name
        glide.load(walk.walker.photoUrl).error(AppUtils.randomAvatarRes()).into(panel.walkerImage)
        glide.load(pet?.profilePicUrl).error(AppUtils.randomAvatarRes()).into(panel.petImage)
        panel.viewWalkerProfileText.setOnClickListener {
            startActivity(Intent(requireContext(), WalkerProfileActivity::class.java).putExtra("walkerId", walk.walker.id))
        }
        panel.messageIconButton.setOnClickListener {
            (activity as? BaseActivity)?.showLoader()
            val chats = firestore!!.collection("walkerChats")
            // Both id orders are queried, so a room is found whichever side created it;
            // WalkChatLookupHandler takes the result.
            chats.whereIn("id", listOf("${userModel?.id}_${walk.walker.id}", "${walk.walker.id}_${userModel?.id}")).get()
                .addOnSuccessListener { WalkChatLookupHandler(chats, this, walk, firestore!!)(it) }
        }
        panel.rescheduleWalkButton.setOnClickListener {
            sheet.dismiss()
            WalkBottomSheetFragment().apply {
                arguments = Bundle().apply { putParcelable("walksData", walk) }
                // The list reloads whenever the reschedule sheet invokes allowCallback.
                allowCallback = { loadWalks() }
            }.show(childFragmentManager, "walkDetailsBottomSheet")
        }
        panel.cancelWalkButton.setOnClickListener {
            val confirm = AlertDialog.Builder(requireContext()).setMessage("Cancel this walk?").create()
            confirm.setButton(AlertDialog.BUTTON_NEGATIVE, "No") { dialog, _ -> dialog.dismiss() }
            confirm.setButton(AlertDialog.BUTTON_POSITIVE, "Yes") { _, _ -> }
            confirm.show()
            // Set after show(), once getButton has a button; it replaces the auto-dismissing
            // handler, and kind 0 marks this tab.
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(DialogClickListener(confirm, this, walk, sheet, 0))
        }
        sheet.show()
    }

    companion object {
        @JvmField
        var classInit = 0
    }
}
