/*
 * Binds walk records to rows of a RecyclerView through a diffing list adapter base, with
 * DiffCallback deciding which rows changed. Completed and artificially completed walks show
 * distance, date, duration and mode, and artificially completed ones are drawn at half opacity.
 * Walks in SELF mode hide the rating area, and all other modes show the rating or a prompt. A row
 * tap sends scheduled walks to the listener by their id and every other walk by its start time.
 */
package app.booking.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.JourneyitemBinding
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import app.util4.hide
import app.util4.show
import callbacks2.ScheduledWalksListener
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import r5.c2_2

class WalkHistoryAdapter(
    val glide : RequestManager,
    context: Context,
    val onClickListener : ScheduledWalksListener,
    val analytics : AnalyticsTracker
) : c2_2<ScheduledWalksResponse, RecyclerView.ViewHolder>(DiffCallback) {
    inner  class ViewHolder (val binding : JourneyitemBinding): RecyclerView.ViewHolder(binding.root)


    object DiffCallback : DiffUtil.ItemCallback<ScheduledWalksResponse>() {
        override fun areItemsTheSame(oldItem: ScheduledWalksResponse, newItem: ScheduledWalksResponse): Boolean {
            // Walks with equal start times count as the same item, whatever their other fields
            // are.
            return oldItem.startTime == newItem.startTime
        }

        override fun areContentsTheSame(oldItem: ScheduledWalksResponse, newItem: ScheduledWalksResponse): Boolean {
            // Contents count as unchanged when the two hash codes match, so this depends on how
            // ScheduledWalksResponse defines hashCode.
            return oldItem.hashCode() == newItem.hashCode()
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        val holder = holder as ViewHolder
        val binding= holder.binding


        if (item != null && item.status =="COMPLETED") {

            binding.journeyItemLayout.alpha = 1f
            binding.syncPendingTxt.visibility = View.GONE
            glide.load(item.snapshotUrl).e(R.drawable.ic_broken_image).into(binding.mapImg)
            // The distance is divided by 1000 and labelled km. For example, 2345 becomes "2.35
            // km". Kotlin's format uses the default locale, so the decimal separator can be a
            // comma.
            val distance = item.distance.toFloat()/1000
            val str =  "%.2f".format(distance)

            val distanceStr = StringBuilder(str).append(" km")
            binding.walkDistance.setText(distanceStr)

            val date = AppUtils.formatDateAndTime(item.startTime)
            binding.dateOfWalk.text = date

            // Start and end times are in milliseconds, and integer division truncates the result
            // to whole seconds.
            val durationInSecs = (item.endTime-item.startTime)/1000
            val durationText = when {
                // For 3725 seconds this gives "1:2:5 h", because minutes and seconds are not
                // zero-padded. For 125 seconds the next branch gives "2:5 m".
                durationInSecs/ 3600 > 0 -> "${durationInSecs / 3600}:${durationInSecs / 60 % 60}:${durationInSecs%60} h"
                durationInSecs / 60 > 0 -> "${durationInSecs / 60}:${durationInSecs%60} m"
                 else -> "${durationInSecs}s"
            }
            binding.walkDurationTv.setText(durationText)
            binding.typeOfWalk.setText(item.mode)


        }
        // This branch dims the row. It sets neither the map snapshot nor syncPendingTxt.
        if (item!=null && item.status == "ARTIFICIALLY_COMPLETED") {
            binding.journeyItemLayout.alpha = 0.5f
            val distance = item.distance.toFloat()/1000
            val str =  "%.2f".format(distance)

            val distanceStr = StringBuilder(str).append(" km")
            binding.walkDistance.setText(distanceStr)

            val date = AppUtils.formatDateAndTime(item.startTime)
            binding.dateOfWalk.text = date

            val durationInSecs = (item.endTime-item.startTime)/1000
            // There is no hour branch here, so 3725 seconds shows as "62:5 Mins".
            val durationText =
            if (durationInSecs / 60 > 0L) "${durationInSecs / 60}:${durationInSecs%60} Mins" else "${durationInSecs}s"
            binding.walkDurationTv.setText(durationText)
            binding.typeOfWalk.setText(item.mode)
        }

        // SELF walks get green mode text. INVISIBLE keeps the rating block's layout space, where
        // GONE would collapse it.
        if(item?.mode == "SELF") {
            binding.typeOfWalk.setTextColor(Color.parseColor("#1FA857"))
            binding.ratingDivider.hide()
            binding.llRating.visibility = View.INVISIBLE
        } else {
            binding.ratingDivider.show()
            binding.llRating.show()

            // A rating of exactly 0.0 is treated as unrated, and the row asks the user to rate
            // instead.
            if (item?.feedback?.rating != 0.0) {
                binding.txtRating.text = item?.feedback?.rating.toString()

            } else {
                binding.txtRating.text =  "Click to rate"
            }
            binding.typeOfWalk.setTextColor(Color.parseColor("#EF7123"))
        }

        // The lambda captures the item bound here, and it is replaced each time the row is
        // rebound.
        holder.itemView.setOnClickListener {
            // Handle item click here
             if (item?.status =="SCHEDULED"){
                 onClickListener.visitScheduleWalkDetails(item.scheduledWalkId.toString())
             }else {
                 onClickListener.onClickListener(item?.startTime.toString())
             }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with attachToParent set to false, because RecyclerView adds the row itself.
        val binding = JourneyitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

}
