/*
 * Shows breed names as RecyclerView rows, with a sticky header over each group built by a separate
 * create/bind pair. A position's group comes from its item id, which depends only on the breed's
 * isCommon flag. The header bind reuses that id to pick the common-breeds or all-breeds title. Row
 * taps are forwarded by position to the optional listener.
 */
package app.onboarding.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseTextBinding
import app.binding.TitleBinding
import app.di.BaseViewHolder
import com.app.sploot.R
import com.torvavik.screens.onboarding.model.BreedModel
import stickyheaders.StickyHeaderAdapter

class BreedListAdapter(
    val breeds: ArrayList<BreedModel>
) : RecyclerView.Adapter<BreedListAdapter.BreedViewHolder>(),
    StickyHeaderAdapter<BreedListAdapter.HeaderViewHolder> {

    interface BreedClickListener {
        fun onBreedClick(position: Int)
    }

    /**
     * Set by the owner to receive taps; while it is null, taps are ignored.
     */
    var listener: BreedClickListener? = null

    inner class BreedViewHolder(val binding: BaseTextBinding) :
        BaseViewHolder<BreedModel>(binding.root) {

        init {
            itemView.setOnClickListener {
                // Read at tap time so the position is current; it can be RecyclerView.NO_POSITION
                // if the row is being removed.
                listener?.onBreedClick(adapterPosition)
            }
        }
    }

    inner class HeaderViewHolder(val binding: TitleBinding) :
        BaseViewHolder<String>(binding.root)

    override fun getItemCount(): Int = breeds.size

    // Header id: 111 groups the common breeds, 112 all other breeds.
    override fun getItemId(position: Int): Long =
        if (breeds.getOrNull(position)?.isCommon == true) 111L else 112L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BaseTextBinding.inflate(inflater, parent, false)
        return BreedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BreedViewHolder, position: Int) {
        // getOrNull gives a null name for an out-of-range position instead of throwing.
        holder.binding.setText(breeds.getOrNull(position)?.name)
        holder.binding.executePendingBindings()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): HeaderViewHolder {
        val binding = TitleBinding.inflate(
            LayoutInflater.from(parent?.context), parent, false
        )
        return HeaderViewHolder(binding)
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder?, position: Int) {
        // An out-of-range position gets id 112, so it shows the all-breeds title.
        val itemId = getItemId(position)
        val res = holder!!.itemView.resources
        val title = if (itemId == 111L) {
            res.getString(R.string.common_breeds)
        } else {
            res.getString(R.string.all_breeds)
        }
        holder.binding.setTitle(title)
        holder.binding.executePendingBindings()
    }
}
