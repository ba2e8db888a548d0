/*
 * Shows reminders as cards from the list held by an AsyncListDiffer. Each card shows its first
 * sub-reminder's name, date and frequency. That name picks the card's icon and color and decides
 * whether the card shows a toggle switch or a delete button. Switch changes go to
 * ReminderSwitchListener, delete taps go to ReminderDeleteClickListener, and card taps pass the
 * model to the onclick lambda.
 */
package app.medical

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReminderItemBinding
import app.util3.AppContentData
import app.util3.AppUtils
import app.util3.debounceClick
import actions.ReminderDeleteClickListener
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.screens.medical.ReminderActivity
import com.torvavik.screens.medical.model.NewReminderModel
import java.util.Locale

class ReminderAdapter(
    glide: RequestManager,
    val toggleListener: ReminderActivity.ReminderToggleListener2,
    val onclick: (NewReminderModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ReminderViewHolder(
        val binding: ReminderItemBinding
    ) : RecyclerView.ViewHolder(binding.rootCard)

    /**
     * Holds the displayed list. A submitted list is diffed with ReminderDiffCallback and the
     * changes are sent to this adapter, and binding and counting both read currentList.
     */
    val differ = AsyncListDiffer(this, ReminderDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ReminderItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ReminderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ReminderViewHolder
        // Items come only from the differ, which is typed by ReminderDiffCallback.
        val reminderItem = differ.currentList[position] as NewReminderModel
        viewHolder.binding.run {
            // When a model has no sub-reminders, the card shows the model id as its title.
            categoryView.text = reminderItem.reminders.firstOrNull()?.name ?: reminderItem.id
            reminderItem.reminders.firstOrNull()?.let { reminder ->
                dateView.text = AppUtils.formatDateAndTime(reminder.dateTime)
            }
            toggleSwitch.run {
                // Every row starts with the switch on, whatever the reminder holds.
                isChecked = true
                // Matching ignores case through uppercase with Locale.ROOT. For example, "weekly"
                // becomes "WEEKLY" and shows "Every week". Any value not listed, such as
                // "BIWEEKLY", shows "Once".
                reminderItem.reminders.firstOrNull()?.let { reminder ->
                    frequencyView.text = when (reminder.frequency.uppercase(Locale.ROOT)) {
                        "DAILY" -> "Every day"
                        "WEEKLY" -> "Every week"
                        "MONTHLY" -> "Every month"
                        "QUARTERLY" -> "Every 3 months"
                        "HALF-YEARLY" -> "Every 6 months"
                        "YEARLY" -> "Every year"
                        else -> "Once"
                    }
                }

                // The category match is exact and case-sensitive. Vaccine, Deworming, Grooming,
                // Meals and Walks each get their own icon and color and show the switch. Any other
                // name, or no sub-reminder at all, gets the OTHER color and shows a delete button
                // instead.
                when (reminderItem.reminders.firstOrNull()?.name) {
                    "Vaccine" -> {
                        iconView.setBackgroundResource(2131233317)
                        mainLayout.setBackgroundColor(viewHolder.itemView.context.getColor(R.color.vaccine))
                        toggleSwitch.visibility = View.VISIBLE
                        deleteButton.visibility = View.GONE
                    }
                    "Deworming" -> {
                        iconView.setBackgroundResource(2131231399)
                        mainLayout.setBackgroundColor(viewHolder.itemView.context.getColor(R.color.deworming))
                        toggleSwitch.visibility = View.VISIBLE
                        deleteButton.visibility = View.GONE
                    }
                    "Grooming" -> {
                        iconView.setBackgroundResource(2131231775)
                        mainLayout.setBackgroundColor(viewHolder.itemView.context.getColor(R.color.torvavik_grooming_color))
                        toggleSwitch.visibility = View.VISIBLE
                        deleteButton.visibility = View.GONE
                    }
                    "Meals" -> {
                        iconView.setBackgroundResource(2131232834)
                        mainLayout.setBackgroundColor(viewHolder.itemView.context.getColor(R.color.meals))
                        toggleSwitch.visibility = View.VISIBLE
                        deleteButton.visibility = View.GONE
                    }
                    "Walks" -> {
                        iconView.setBackgroundResource(2131233337)
                        mainLayout.setBackgroundColor(viewHolder.itemView.context.getColor(R.color.walks))
                        toggleSwitch.visibility = View.VISIBLE
                        deleteButton.visibility = View.GONE
                    }
                    else -> {
                        iconView.setBackgroundResource(2131231280)
                        // parseColor throws IllegalArgumentException if the OTHER entry is not a
                        // color string it can parse.
                        mainLayout.setBackgroundColor(Color.parseColor(AppContentData.categoryColors["OTHER"]))
                        toggleSwitch.visibility = View.GONE
                        deleteButton.visibility = View.VISIBLE
                    }
                }
            }


            // Listeners are rebuilt on every bind so that each one carries this position's
            // reminderItem and not the one a recycled row held before.
            deleteButton.setOnClickListener(
                ReminderDeleteClickListener(
                    this@ReminderAdapter,
                    reminderItem,
                    1
                )
            )

            // ReminderSwitchListener flips the switch back and reports only a switch-off to
            // toggleListener.onReminderAdded.
            toggleSwitch.setOnCheckedChangeListener(
                ReminderSwitchListener(
                    viewHolder.binding,
                    this@ReminderAdapter,
                    reminderItem
                )
            )

            // The card passes the whole model, not its position, to the constructor's onclick
            // lambda.
            rootCard.debounceClick {
                onclick(reminderItem)
            }
        }
    }


    /**
     * The count comes from the same differ list that onBindViewHolder indexes, which keeps
     * positions within range.
     */
    override fun getItemCount() = differ.currentList.size


}
