/*
 * Turns a view click into a call to the adapter's onclick with the reminder captured at
 * construction; the clicked view is ignored.
 */
package app.medical

import android.view.View
import com.torvavik.screens.medical.model.NewReminderModel

class ReminderItemClickLambda(private val holder: ReminderAdapter, private val item: NewReminderModel) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val currentItem = item

        holder.onclick.invoke(currentItem)
    }
}
