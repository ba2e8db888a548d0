/*
 * Shows pet attributes as tappable text rows in a RecyclerView. Selected rows are drawn
 * orange-filled with white text, and the others grey-bordered with black text. Each bind attaches
 * a click listener built from the attribute, the adapter and the position. It then reports the
 * tags of all selected attributes to the listener.
 */
package app.walks

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.SimpleTextRowBinding
import callbacks2.SelectedItemsListener
import com.app.sploot.R
import com.torvavik.screens.dogWalking.PetAttributes
import java.util.ArrayList

class PetAttributesAdapter(
    attributesList: ArrayList<PetAttributes>,
    petAttributesListener: PetQualitiesListener
) : RecyclerView.Adapter<PetAttributesAdapter.ViewHolder>() {
    val attributes: ArrayList<PetAttributes> = attributesList
    /**
     * The PetQualitiesListener is held as a SelectedItemsListener, so only onItemsSelected is
     * called on it here.
     */
    val listener: SelectedItemsListener = petAttributesListener

    override fun getItemCount(): Int {
        return attributes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val petQualities = attributes[i]
        val stringList = ArrayList<String>()
        holder.binding.textView.text = petQualities.qualities
        // Both branches set background and text colour, so a recycled row never keeps the previous
        // item's style.
        if (petQualities.isSelected) {
            holder.binding.textView.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.orange_filled_curved)
            holder.binding.textView.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.white
                )
            )
        } else {
            holder.binding.textView.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.grey_border_cureved_edges)
            holder.binding.textView.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.black
                )
            )
        }
        holder.itemView.setOnClickListener(
            PetSelectListener2(
                petQualities,
                this,
                i
            )
        )
        // Report the tags of every currently selected attribute
        val size = attributes.size
        // Scans the whole list on every bind, so the listener is called once per bound row with
        // the full selection. For example, with A selected, B not and C selected, each bind
        // reports A's and C's tags.
        for (i2 in 0 until size) {
            if (attributes[i2].isSelected) {
                stringList.add(attributes[i2].tag)
            }
        }
        listener.onItemsSelected(stringList)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.descriveyourdog_trialwalk_item, viewGroup, false)
        // A layout without qualityTv fails at once, and the message names the missing resource.
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.qualityTv)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.qualityTv))
            )
        // The cast expects the inflated root to be a ConstraintLayout. Any other root throws
        // ClassCastException.
        val binding = SimpleTextRowBinding(view as ConstraintLayout, textView)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: SimpleTextRowBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)
}
