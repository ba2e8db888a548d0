/*
 * Drives the plans tab. refreshWalks asks the view model's data source for the trial and plan
 * state, hands it to PlansLoadedCallback or RefreshErrorHandler, and starts WalksLoadCoroutine for
 * the upcoming walks. A tapped row calls showControlPanel, whose buttons lead to
 * WalkerChatLauncher, WalkerProfileActivity, WalkBottomSheetFragment or a DialogClickListener
 * confirmation. The binding, adapter and glide are lateinit, so onCreateView must run before
 * onViewCreated, and glide must be set before either uses it.
 */
package app.walks

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.WalkControlPanelBottomsheetBinding
import app.di.BaseActivity
import app.walking.ui.WalkBottomSheetFragment
import app.util3.AppUtils
import callbacks2.ScheduledWalksListener
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.DogWalkingHiltFragmentFour
import com.torvavik.screens.dogWalking.PetDetailsDogWalkingTrialActivity
import com.torvavik.screens.dogWalking.WalkerProfileActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.db.TrialsNPlans
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import kotlinx.coroutines.launch
import networking.NetworkResponse

/**
 * The plans tab of the walking screens: the state of the user's trial and plan (booked, pending,
 * none), and the next upcoming walks, each opening a control panel to chat with the walker, see
 * the walker's profile, reschedule or cancel the walk.
 */
class PlansFragment : DogWalkingHiltFragmentFour() {

    /**
     * Read by the adapter and the control panel; any read before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var glide: RequestManager
    lateinit var binding: PlansViews
    lateinit var scheduledWalkAdapter: ScheduledWalksAdapter

    /**
     * Scoped to this fragment by viewModels(); the view model is created on the first read of
     * selfWalkViewModel.
     */
    val selfWalkViewModelLazy: Lazy<SelfWalkViewModel> = viewModels()
    val selfWalkViewModel: SelfWalkViewModel
        get() = selfWalkViewModelLazy.value

    var plans: ArrayList<TrialsNPlans> = arrayListOf()
    /** The served area; LocationCheckCallback tells whether the user stands inside it. */
    var pathPoints: List<LatLng> = emptyList()
    var isInside = false

    override val screenName: String
        get() = "Plans Frag"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlansViews(inflater.inflate(R.layout.fragment_plans, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null userModel is replaced by a new NewUserModel, so the adapter never gets null; a
        // tapped row comes back through onWalksLoaded.
        scheduledWalkAdapter = ScheduledWalksAdapter(glide, requireContext(), userModel ?: NewUserModel(),
            object : ScheduledWalksListener {
                override fun onWalksLoaded(walksResponse: ScheduledWalksResponse) = showControlPanel(walksResponse)
            })
        binding.walksList.adapter = scheduledWalkAdapter
        binding.swipeRefresh.setOnRefreshListener { refreshWalks() }
        binding.btnBookTrial.setOnClickListener {
            startActivity(Intent(requireContext(), PetDetailsDogWalkingTrialActivity::class.java))
        }
        refreshWalks()
    }

    /** Reloads the trial and plan state and the upcoming walks. */
    fun refreshWalks() {
        binding.swipeRefresh.isRefreshing = true
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed. Success needs both a SUCCESS type and non-null nested data; otherwise the
        // error handler gets the server's message or a generic one.
        lifecycleScope.launch {
            val result = selfWalkViewModel.selfWalkRepository.selfWalkDataSource.getTrialsNPlans()
            val data = result.data?.data?.data
            if (result.type == NetworkResponse.ResponseType.SUCCESS && data != null) {
                PlansLoadedCallback(this@PlansFragment)(data)
            } else {
                RefreshErrorHandler(this@PlansFragment)(result.message ?: "Something went wrong")
            }
        }
        // Started right after the launch above without waiting for it, so the walks load runs
        // alongside the plans request.
        WalksLoadCoroutine(this).load()
    }

    /**
     * ChatFailureListener with kind 11 calls this when creating the chat room fails; a host that
     * isn't a BaseActivity is skipped.
     */
    fun hideLoading() {
        (activity as? BaseActivity)?.dismissLoadingDialog()
    }

    /** The walk's control panel: chat with or view the walker, reschedule the walk, or cancel it after a confirmation. */
    fun showControlPanel(walk: ScheduledWalksResponse) {
        val sheet = BottomSheetDialog(requireContext())
        val panel = WalkControlPanelBottomsheetBinding.inflate(layoutInflater)
        sheet.setContentView(panel.root)
        // Only the first pet is named and pictured, even when the walk has several.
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
            // firestore!! throws a NullPointerException when the fragment has no Firestore
            // instance.
            val chats = firestore!!.collection("walkerChats")
            // Both orders of the ids are queried, so an existing room is found whichever side
            // created it. For example, user 7 and walker 3 give 7_3 and 3_7.
            chats.whereIn("id", listOf("${userModel?.id}_${walk.walker.id}", "${walk.walker.id}_${userModel?.id}")).get()
                .addOnSuccessListener { WalkerChatLauncher(chats, this, walk, firestore!!)(it) }
        }
        panel.rescheduleWalkButton.setOnClickListener {
            // The panel closes first so it does not stay under the reschedule sheet; allowCallback
            // reloads the tab whenever the sheet invokes it.
            sheet.dismiss()
            WalkBottomSheetFragment().apply {
                arguments = Bundle().apply { putParcelable("walksData", walk) }
                allowCallback = { refreshWalks() }
            }.show(childFragmentManager, "walkDetailsBottomSheet")
        }
        panel.cancelWalkButton.setOnClickListener {
            val confirm = AlertDialog.Builder(requireContext()).setMessage("Cancel this walk?").create()
            confirm.setButton(AlertDialog.BUTTON_NEGATIVE, "No") { dialog, _ -> dialog.dismiss() }
            confirm.setButton(AlertDialog.BUTTON_POSITIVE, "Yes") { _, _ -> }
            confirm.show()
            // getButton returns the button only after show(). A listener set on the button
            // replaces the dialog's own handler, which would dismiss it on every click. Kind 1
            // tells DialogClickListener this tab made the call; ResultCodes passes 0.
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(DialogClickListener(confirm, this, walk, sheet, 1))
        }
        sheet.show()
    }

    companion object {
        @JvmField
        var classInit = 0
    }
}

/** The views of fragment_plans that the fragment and its callbacks read. */
class PlansViews(val root: View) {
    /**
     * Every lookup is forced with !!, so a layout missing an id fails in onCreateView, not later.
     */
    val swipeRefresh: SwipeRefreshLayout = root.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
    val subscribeForPlansCl: View = root.findViewById<View>(R.id.subscribeForPlansCl)!!
    val btnBookTrial: Button = root.findViewById<Button>(R.id.btnBookTrial)!!
    val trialBookedLl: View = root.findViewById<View>(R.id.trialBookedLl)!!
    val trialBookedText: TextView = root.findViewById<TextView>(R.id.trialBookedText)!!
    val planBooked: View = root.findViewById<View>(R.id.planBooked)!!
    val planBookedText: TextView = root.findViewById<TextView>(R.id.planBookedText)!!
    val walksList: RecyclerView = root.findViewById<RecyclerView>(R.id.walksList)!!
    val emptyView: View = root.findViewById<View>(R.id.emptyView)!!
    val btnSos: View = root.findViewById<View>(R.id.btnSos)!!
}
