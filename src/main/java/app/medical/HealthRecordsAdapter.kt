/*
 * Shows health records as image rows. onCreateViewHolder builds each row's IconRowBinding by hand,
 * onBindViewHolder loads the record's fileUrl with Glide, and a tap passes that record to
 * recordClickedListener.
 */
package app.medical

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconRowBinding
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.model.health.HealthRecordModel
import callbacks2.HealthRecordListener as HealthRecordClickListener
import androidx.viewbinding.ViewBindings

class HealthRecordsAdapter(
    private val records : List<HealthRecordModel>,
    val recordClickedListener: HealthRecordClickListener,
    private val glide : RequestManager
)  : RecyclerView.Adapter<HealthRecordsAdapter.HealthRecordViewHolder>() {
    class HealthRecordViewHolder(val binding : IconRowBinding) : RecyclerView.ViewHolder(binding.root)
    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(holder: HealthRecordViewHolder, position: Int) {
            val record = records[position]
            holder.binding.apply {
                // Glide shows the placeholder until the image arrives, and loading into the same
                // view again replaces any request still pending for the row's earlier record.
                glide.load(record.fileUrl)
                    .placeholder(R.drawable.image_loader)
                    .into(iconView)
            }

        holder.itemView.setOnClickListener{
            recordClickedListener.onHealthRecordSelected(record)
    }
}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthRecordViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.record_items,parent,false)
      // The lookup fails at once with the resource name of the missing id rather than building a
      // row without its image. The root view must also be a ConstraintLayout, or the cast below
      // throws.
      val recordImg = ViewBindings.findChildViewById(view, R.id.recordImg) as ImageView?
          ?: throw NullPointerException(
              "Missing required view with ID: " + view.resources.getResourceName(R.id.recordImg))
      return HealthRecordViewHolder(
          IconRowBinding(view as ConstraintLayout, recordImg))
    }
}
