/*
 * Shows the walks the user tracked alone as paged data. reload clears the adapter and collects the
 * view model's COMPLETED, SELF flow into ScheduledWalksAdapter, cancelling any earlier collection.
 * A load-state listener shows the empty container only when nothing is listed; the container's
 * button starts SelectPetSelfWalk.
 */
package app.walks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.binding.WalkListBinding
import callbacks2.ScheduledWalksListener
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.DogWalkingHiltFragmentOne
import com.torvavik.screens.dogWalking.SelectPetSelfWalk
import com.torvavik.screens.dogWalking.WalkDetailsActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest

/**
 * The activity tab beside PlansFragment: the walks the user tracked alone, and a button that
 * starts a new one. A tracked walk opens its details.
 */
class SelfWalksFragment : DogWalkingHiltFragmentOne() {

    lateinit var glide: RequestManager
    lateinit var binding: WalkListBinding
    lateinit var adapter: ScheduledWalksAdapter

    private var walksJob: Job? = null

    val selfWalkViewModelLazy: Lazy<SelfWalkViewModel> = viewModels()

    override val screenName: String
        get() = "Activity Frag"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the plans and upcoming tabs, a tapped row opens WalkDetailsActivity with the walk
        // under walkData, not a control panel.
        adapter = ScheduledWalksAdapter(glide, requireContext(), userModel ?: NewUserModel(),
            object : ScheduledWalksListener {
                override fun onWalksLoaded(walksResponse: ScheduledWalksResponse) {
                    startActivity(Intent(requireContext(), WalkDetailsActivity::class.java).putExtra("walkData", walksResponse))
                }
            })
        binding.itemList.adapter = adapter
        adapter.addLoadStateListener {
            // Empty means the refresh has finished with no rows. After a load with 0 items the
            // container shows; while loading, or with 3 items, it stays hidden.
            val empty = it.refresh is LoadState.NotLoading && adapter.itemCount < 1
            binding.container.visibility = if (empty) View.VISIBLE else View.GONE
        }
        binding.retryButton.setOnClickListener {
            startActivity(Intent(requireContext(), SelectPetSelfWalk::class.java))
        }
        binding.refreshLayout.setOnRefreshListener { reload() }
        reload()
    }

    /** Reloads the walks the user tracked alone. */
    fun reload() {
        // Clearing first removes old walks, and cancelling the previous job leaves only one flow
        // feeding the adapter.
        adapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
        walksJob?.cancel()
        walksJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            selfWalkViewModelLazy.value.getWalks("COMPLETED", "SELF", null).collectLatest {
                adapter.submitData(lifecycle, it)
                // reload never turns the spinner on, so only a swipe shows it; it stops as soon as
                // a PagingData is submitted.
                binding.refreshLayout.isRefreshing = false
            }
        }
    }
}
