/*
 * Binds each reminder to a card showing its background colour, category, formatted date, frequency
 * and an icon chosen by category. The switch reports through ReminderCheckChangeListener and a tap
 * calls onItemClick. Both listeners are set again on every bind, so a recycled card always acts on
 * the reminder it now shows.
 */
package app.medical

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReminderItemBinding
import app.util4.formatDayDate
import com.bumptech.glide.RequestManager
import com.torvavik.screens.medical.ReminderToggleListener
import com.torvavik.screens.medical.model.MockReminders

class ReminderListAdapter (private val reminders : ArrayList<MockReminders>,
                           glide: RequestManager,
                           val toggleListener: ReminderToggleListener,
                           val onItemClick: (MockReminders) -> Unit
)
    : RecyclerView.Adapter<ReminderListAdapter.ReminderViewHolder>()
{
    class ReminderViewHolder(val binding: ReminderItemBinding)
        : RecyclerView.ViewHolder(binding.rootCard)
    override fun getItemCount(): Int {
        return reminders.size
    }

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        val reminder = reminders[position]
        holder.binding.apply {
            // Color.parseColor throws IllegalArgumentException when bgColor is not a colour string
            // it recognises, so every reminder needs a valid one.
            mainLayout.setBackgroundColor(Color.parseColor(reminder.bgColor))
            toggleSwitch.visibility = View.VISIBLE
            categoryView.text = reminder.reminderCategory
            dateView.text = reminder.timestamp.formatDayDate()
            frequencyView.text = reminder.frequency
            // Categories match by exact, case-sensitive text; any other value, such as a lowercase
            // "vaccine", gets the else icon.
            when(reminder.reminderCategory){
                "Vaccine" -> iconView.setBackgroundResource(2131233317)
                "Deworming" -> iconView.setBackgroundResource(2131231399)
                "Meals" -> iconView.setBackgroundResource(2131232834)
                "Grooming" -> iconView.setBackgroundResource(2131231775)
                "Walks" -> iconView.setBackgroundResource(2131233337)
                else -> iconView.setBackgroundResource(2131231280)
            }
            toggleSwitch.setOnCheckedChangeListener(ReminderCheckChangeListener(this@ReminderListAdapter,reminder))
           holder.itemView.setOnClickListener {onItemClick(reminder) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        return ReminderViewHolder(
            ReminderItemBinding.inflate(
                LayoutInflater.from(
                    parent.context),parent
            )
        )
    }
}
