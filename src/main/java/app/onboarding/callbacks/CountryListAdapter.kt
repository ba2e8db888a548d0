/*
 * Lists country models in a RecyclerView with sticky section headers. Each row shows a country
 * name, and getHeaderId decides which header a position falls under: "India" gets one header and
 * every other entry gets another. Rows are created and bound from the locations list. The two
 * header methods render the header text for whatever position the sticky-header code asks about.
 * Every row gets a click listener holding this adapter, set in CountryViewHolder's constructor.
 */
package app.onboarding.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseTextBinding
import app.binding.TitleBinding
import app.chat.ui.SenderAvatarClickListener
import app.di.BaseViewHolder
import app.stickyheaders.StickyHeaderAdapter
import com.torvavik.model.CountryModel

class CountryListAdapter constructor(val locations: java.util.ArrayList<CountryModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaderAdapter {

    var headerListener: ItemClickListener? = null

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val binding = TitleBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent, false
        )
        return BreedHeaderViewHolder(binding)
    }

    /**
     * Header text is derived from the position each time rather than stored, so it always agrees
     * with getHeaderId.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BreedHeaderViewHolder).binder.setTitle(
            if (getHeaderId(position) == 111L) "Common" else "All"
        )
        holder.binder.executePendingBindings()
    }

    /**
     * A name equal to India in any letter case gives 111, shown as "Common". Any other name, a
     * null name or a position past the end gives 112, shown as "All".
     */
    override fun getHeaderId(position: Int): Long {
        val countryModel: CountryModel? = locations.getOrNull(position)
        return if (countryModel?.name.equals("India", true)) 111L else 112L
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CountryViewHolder).binder.setText(
            locations.getOrNull(position)?.name
        )
        holder.binder.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CountryViewHolder(
            BaseTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class BreedHeaderViewHolder constructor(val binder: TitleBinding) :
        BaseViewHolder<String>(binder.root)

    inner class CountryViewHolder constructor(val binder: BaseTextBinding) :
        BaseViewHolder<CountryModel?>(binder.root) {
        init {
            itemView.setOnClickListener(SenderAvatarClickListener(this@CountryListAdapter, this, 5))
        }
    }
}
