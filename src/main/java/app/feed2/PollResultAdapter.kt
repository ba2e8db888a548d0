/*
 * Shows poll options as rows with a progress bar. Results appear only after the user has voted,
 * and only if at least one vote exists. Rows are bound from the PollOption list. The percentage is
 * each option's upvote count over the totalVotes passed in. A row tap goes to ViewClickListener
 * type 0, which reads and sets voted and upvoted and notifies onPollVoteListener. Those flags are
 * read again on the next bind, so results appear only once the rows are rebound.
 */
package app.feed2

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressBinding
import app.util4.hide
import app.util4.setVisible
import app.util4.show
import callbacks2.PostImageListener
import com.app.sploot.R
import androidx.viewbinding.ViewBindings
import kotlin.math.roundToInt
import com.torvavik.screens.lanvaro.model.PollOption

class PollResultAdapter(private val list: List<PollOption>,private val totalVotes:Int, private val userId : String) : RecyclerView.Adapter<PollResultAdapter.PollResultViewHolder>() {
    class PollResultViewHolder(val binding: ProgressBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * When true, onBindViewHolder shows percentages and progress instead of the plain option list.
     */
    var voted = false

    /**
     * Once true, later taps report "upvoted" to the listener instead of casting another vote.
     */
    var upvoted  = false

    var onPollVoteListener: PostImageListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollResultViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_poll_result, parent, false)
        // Id of the child view looked up last, reported if it is missing
        var missingId = R.id.poll_progress
        val progressBar = ViewBindings.findChildViewById<View>(view, R.id.poll_progress) as ProgressBar?
        if (progressBar != null) {
            missingId = R.id.txt_option
            val txtOption = ViewBindings.findChildViewById<View>(view, R.id.txt_option) as TextView?
            if (txtOption != null) {
                missingId = R.id.txt_perc
                val txtPerc = ViewBindings.findChildViewById<View>(view, R.id.txt_perc) as TextView?
                if (txtPerc != null) {
                    missingId = R.id.view_tick
                    val viewTick: View? = ViewBindings.findChildViewById<View>(view, R.id.view_tick)
                    if (viewTick != null) {
                        // Built only when all four children exist. Every other path falls through
                        // to the throw.
                        val binding = ProgressBinding(view as ConstraintLayout, progressBar, txtOption, txtPerc, viewTick)
                        return PollResultViewHolder(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PollResultViewHolder, position: Int) {
        val option = list[position]
        holder.binding.titleText.text = option.poll
        // The totalVotes check keeps 0 / 0 from producing NaN, which roundToInt would reject by
        // throwing.
        if (voted && totalVotes!=0) {
            // Show the vote percentage and progress
            holder.binding.titleText.setTextColor(Color.parseColor("#32312F"))
            holder.binding.subtitleText.show()
            // Example: 3 upvotes out of 8 total gives 3 / 8 * 100 = 37.5, shown as "37.5%". The
            // bar is set to 38, since roundToInt rounds half up.
            val percntVote = option.upvotes.size.toFloat() / totalVotes * 100.0
            holder.binding.subtitleText.text = "%.1f".format(percntVote) + "%"
            val colorStateList = ColorStateList.valueOf(holder.itemView.context.resources.getColor(R.color.torvavik_new_heading_color, null))
            holder.binding.progressBar.apply {
                backgroundTintList = colorStateList
                // Only positions 0 to 3 get their own tint. Rows at later positions keep whatever
                // progress tint their view already had.
                when (position) {
                    0 -> {
                        progressTintList = ColorStateList.valueOf(holder.itemView.context.resources.getColor(R.color.poll_one, null))
                    }
                    1 -> {
                        progressTintList = ColorStateList.valueOf(holder.itemView.context.resources.getColor(R.color.poll_two, null))
                    }
                    2 -> {
                        progressTintList = ColorStateList.valueOf(holder.itemView.context.resources.getColor(R.color.poll_three, null))
                    }
                    3 -> {
                        progressTintList = ColorStateList.valueOf(holder.itemView.context.resources.getColor(R.color.poll_four, null))
                    }
                }
                // The bar uses the rounded percentage, so its value follows the 0-100 scale of the
                // shown percentage. The true flag animates the change.
                this.setProgress(percntVote.roundToInt(), true)
            }
            // The divider view is shown only on options whose upvotes include this user's id.
            holder.binding.divider.setVisible(option.upvotes.contains(userId))
        } else {
            // Resets every result view, because a recycled row may still show values from a voted
            // state.
            holder.binding.divider.hide()
            // Hide the vote percentage and reset progress
            holder.binding.titleText.setTextColor(Color.parseColor("#EF7123"))
            holder.binding.subtitleText.hide()
            holder.binding.progressBar.progress = 0

        }

        // Every row gets a click listener, whether or not the user has voted.
        holder.itemView.setOnClickListener (ViewClickListener(this, option,0))
    }
}
