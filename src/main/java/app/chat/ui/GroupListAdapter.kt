/*
 * RecyclerView adapter that shows CometChat groups as community cards. Callers replace the data
 * through the public differ, which diffs new lists against the current one and posts the changes
 * here. Item count and binding both read differ.currentList. onCreateViewHolder inflates
 * join_community_item and builds a CardItemBinding2 by hand. onBindViewHolder fills that binding
 * with the group's name, description, member count, a random card colour and its icon.
 */
package app.chat.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding2
import app.util3.AppUtils
import app.util3.ViewUtils2.debounceClick
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.cometchat.pro.models.Group
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import kotlin.random.Random
import kotlin.random.nextInt

class GroupListAdapter(context: Context, private val glide: RequestManager) :
    RecyclerView.Adapter<GroupListAdapter.GroupViewHolder>() {
    /**
     * Update the data only through differ.submitList; its currentList is read-only, and the diff
     * keeps the notifications in step with the data.
     */
    val differ: AsyncListDiffer<Group> = AsyncListDiffer(this, GroupDiffCallback())

     class GroupDiffCallback : DiffUtil.ItemCallback<Group>() {
        public override fun areItemsTheSame(
            oldItem: Group,
            newItem: Group
        ): Boolean {
            // Identity is the guid, so a renamed group counts as an update of the same row, not a
            // removal plus an insertion.
            return oldItem.guid == newItem.guid
        }

        public override fun areContentsTheSame(
            oldItem: Group,
            newItem: Group
        ): Boolean {
            // When this returns false, the existing row is rebound in place without moving.
            return oldItem == newItem
        }
    }

    public override fun getItemCount(): Int {
        return differ.currentList.size
    }

    inner class GroupViewHolder(val binding: CardItemBinding2) : RecyclerView.ViewHolder(binding.rootCard)

    public override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val binding = holder.binding
        val group = differ.currentList[position]
        binding.subtitleText.text = group?.name ?: "Splooters"
        binding.titleText.text = group?.description ?: "A group for pet parents"
        binding.badgeText.text = "${group?.membersCount} members" ?: "1 member"
        /**
         * nextInt(1..3) includes both ends, so each branch has equal odds. The colour is picked
         * again on every bind, so a card can change colour when it scrolls back into view.
         */
        when (Random.nextInt(1..3)) {
            1 -> {
                binding.secondaryCard.setCardBackgroundColor(Color.parseColor("#F0E3FF"))
            }

            2 -> {
                binding.secondaryCard.setCardBackgroundColor(Color.parseColor("#FFE3E3"))
            }

            else -> {
                binding.secondaryCard.setBackgroundColor(Color.parseColor("#EEEDF7"))
            }
        }
        /**
         * If the icon is null or fails to load, Glide shows a random avatar drawable instead.
         */
        glide.load(group?.icon).error(AppUtils.randomAvatarRes()).into(binding.imageView)
        debounceClick(holder.itemView, NoOpViewLambda)
        holder.itemView.setOnLongClickListener(LongClickListener(group, holder, 0))
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.join_community_item, parent, false)
        // Each required child is looked up by ID. A missing one throws NullPointerException naming
        // the resource, so the layout and this code must stay in sync.
        val groupBio = rootView.findViewById<AppCompatTextView?>(R.id.groupBio)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.groupBio)
                )
            )
        val groupIcon =
            rootView.findViewById<ShapeableImageView?>(R.id.groupIcon)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.getResources().getResourceName(R.id.groupIcon)
                    )
                )
        val groupName = rootView.findViewById<AppCompatTextView?>(R.id.groupName)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.groupName)
                )
            )
        // The layout's root must be a MaterialCardView; otherwise this cast throws
        // ClassCastException.
        val root = rootView as MaterialCardView
        val memberCount = rootView.findViewById<AppCompatTextView?>(R.id.memberCount)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.getResources().getResourceName(R.id.memberCount)
                )
            )
        // The same inflated card fills both the first and the fifth constructor argument.
        return GroupViewHolder(
            CardItemBinding2(
                root, groupBio, groupIcon, groupName,
                root, memberCount
            )
        )
    }
}
