/*
 * Binds paged scheduled-walk records to list rows, styling each row by its status string.
 * PagingDataAdapter feeds items through DiffCallback, onCreateViewHolder inflates a row and wraps
 * its views, and onBindViewHolder first restores the row's inflated defaults, then applies the
 * UPCOMING, CANCELLED, UNATTENDED or ONGOING branch. Each branch fills the date, time, walker
 * name, photo and a nested PetAdapter; UPCOMING and ONGOING rows also get click listeners that
 * receive this adapter and the item.
 */
package app.walks

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.SenderReplyClickListener
import app.chat.ui.SenderVideoClickListener
import app.feed2.PetAdapter
import app.util3.AppUtils
import app.util4.hide
import app.util4.show
import callbacks2.ScheduledWalksListener
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

/**
 * glide is shared with every nested PetAdapter, and context resolves drawables and colours during
 * binding.
 */
class ScheduledWalksAdapter(
    val glide: RequestManager,
    val context: Context,
    user: NewUserModel,
    val scheduledWalkListener: ScheduledWalksListener
) : PagingDataAdapter<ScheduledWalksResponse, ScheduledWalksAdapter.ViewHolder>(DiffCallback) {

    /**
     * Snapshot of the row's state right after inflation: each field is read once, when the holder
     * is built, so onBindViewHolder can undo the alpha, focus and track-walk text changes a
     * recycled row carried over from a previous status.
     */
    inner class ViewHolder(val binding: ScheduledWalkItemViews) :
        RecyclerView.ViewHolder(binding.root) {
        val mainAlpha = binding.mainView.alpha
        val mainFocusable = binding.mainView.isFocusable
        val trackWalkText = binding.trackWalkTxt.text
        val trackWalkVisibility = binding.trackWalkTxt.visibility
    }

    /**
     * Items count as the same row when scheduledAt matches, so two walks at the same instant are
     * treated as one row; contents count as unchanged whenever the hashCode values match.
     */
    object DiffCallback : DiffUtil.ItemCallback<ScheduledWalksResponse>() {
        override fun areItemsTheSame(oldItem: ScheduledWalksResponse, newItem: ScheduledWalksResponse): Boolean =
            oldItem.scheduledAt == newItem.scheduledAt

        override fun areContentsTheSame(oldItem: ScheduledWalksResponse, newItem: ScheduledWalksResponse): Boolean =
            oldItem.hashCode() == newItem.hashCode()
    }

    /**
     * getItem returns null for placeholders; then no status branch runs and only the else reset at
     * the end applies.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val response = getItem(position)
        val binding = holder.binding
        // The reset runs before any branch because RecyclerView reuses holders: without it, a row
        // rebound from CANCELLED to UPCOMING would keep 0.3 alpha, no focus, a stale "Cancelled"
        // label and an old click listener.
        holder.itemView.setOnClickListener(null)
        binding.mainView.alpha = holder.mainAlpha
        binding.mainView.isFocusable = holder.mainFocusable
        binding.trackWalkTxt.text = holder.trackWalkText
        binding.trackWalkTxt.visibility = holder.trackWalkVisibility

        // Status checks are exact, case-sensitive string matches; any other value, such as
        // "upcoming", leaves only the defaults and the else branch.
        if (response?.status == "UPCOMING") {

            binding.dateOfWalk.text = AppUtils.formatDateAndTime(response.scheduledAt)

            // Pets flagged isDeleted are dropped and the rest copied into an ArrayList for
            // PetAdapter; a fresh adapter is built on every bind.
            val petAdapter = PetAdapter(
                ArrayList(response.pets.filter { !it.isDeleted }),
                glide,
                null,
                null
            )

            binding.petsRv.adapter = petAdapter

            binding.dateOfWalk.text = AppUtils.formatDateWithWeekday(response.scheduledAt)
            binding.walkTime.text = AppUtils.formatTime(response.scheduledAt)
            binding.walkerName.text = response.walker.name

            glide.load(response.walker.photoUrl)
                .error(AppUtils.randomAvatarRes())
                .into(binding.walkerImg)

            holder.itemView.setOnClickListener(SenderReplyClickListener(this, response, 3))

        }

        // CANCELLED and UNATTENDED rows are dimmed to 0.3 alpha, made non-focusable and given a
        // visible status label, but get no click listener, so the null set at the top stays.
        if (response?.status == "CANCELLED") {
            with(binding) {
                mainView.isFocusable = false
                mainView.alpha = 0.3f
            }

            val wholeDateTime = AppUtils.formatDateAndTime(response.scheduledAt)

            binding.dateOfWalk.text = wholeDateTime

            val petAdapter = PetAdapter(
                ArrayList(response.pets.filter { !it.isDeleted }),
                glide,
                null,
                null
            )

            binding.petsRv.adapter = petAdapter

            binding.dateOfWalk.text = AppUtils.formatDateWithWeekday(response.scheduledAt)
            binding.walkTime.text = AppUtils.formatTime(response.scheduledAt)
            binding.walkerName.text = response.walker.name

            glide.load(response.walker.photoUrl)
                .error(AppUtils.randomAvatarRes())
                .into(binding.walkerImg)

            with(binding) {
                trackWalkTxt.visibility = View.VISIBLE
                trackWalkTxt.text = "Cancelled"
            }
        }

        if (response?.status == "UNATTENDED") {
            with(binding) {
                mainView.isFocusable = false
                mainView.alpha = 0.3f
            }

            val wholeDateTime = AppUtils.formatDateAndTime(response.scheduledAt)

            binding.dateOfWalk.text = wholeDateTime

            val petAdapter = PetAdapter(
                ArrayList(response.pets.filter { !it.isDeleted }),
                glide,
                null,
                null
            )

            binding.petsRv.adapter = petAdapter

            binding.dateOfWalk.text = AppUtils.formatDateWithWeekday(response.scheduledAt)
            binding.walkTime.text = AppUtils.formatTime(response.scheduledAt)
            binding.walkerName.text = response.walker.name

            glide.load(response.walker.photoUrl)
                .error(AppUtils.randomAvatarRes())
                .into(binding.walkerImg)

            binding.trackWalkTxt.apply {
                visibility = View.VISIBLE
                text = "Unattended"
            }

        }

        // ONGOING shows trackWalkTxt with its inflated text, restored at the top of the bind,
        // rather than a status label.
        if (response?.status == "ONGOING") {
            binding.txtOngoing.show()
            binding.trackWalkTxt.visibility = View.VISIBLE

            val wholeDateTime = AppUtils.formatDateAndTime(response.scheduledAt)

            binding.dateOfWalk.text = wholeDateTime

            val petAdapter = PetAdapter(
                ArrayList(response.pets.filter { !it.isDeleted }),
                glide,
                null,
                null
            )

            binding.petsRv.adapter = petAdapter

            binding.dateOfWalk.text = AppUtils.formatDateWithWeekday(response.scheduledAt)
            binding.walkTime.text = AppUtils.formatTime(response.scheduledAt)
            binding.walkerName.text = response.walker.name

            glide.load(response.walker.photoUrl)
                .error(AppUtils.randomAvatarRes())
                .into(binding.walkerImg)

            holder.itemView.setOnClickListener(SenderVideoClickListener(this, response, 3))

            binding.detailCard.background = ContextCompat.getDrawable(context, R.drawable.curved_edges_green_border)

            val ongoingColor = ColorStateList.valueOf(
                context.resources.getColor(
                    R.color.torvavik_behaviour_color,
                    null
                )
            )

            binding.clMain.backgroundTintList = ongoingColor

        } else {
            binding.detailCard.background = ContextCompat.getDrawable(context, R.drawable.curved_edges_white_20dp)
            binding.txtOngoing.hide()
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; ScheduledWalkItemViews wraps
     * the inflated view for the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.scheduled_walk_item, parent, false)
        return ViewHolder(ScheduledWalkItemViews(view))
    }

}
