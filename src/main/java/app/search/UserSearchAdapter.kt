/*
 * Shows paged user search results as cards with a name, a location, an avatar and a nested list of
 * the user's pets. The paging library supplies the items, and UserDiffCallback compares them by id
 * for identity and by equality for content. Each bind rebuilds the pet list and attaches a
 * debounced click handler that opens the matching profile.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.MaterialCardRecyclerBinding
import app.feed2.PetAdapter
import app.util3.AppUtils
import app.util3.SharedPrefs
import app.util3.ViewUtils2
import com.app.sploot.R
import com.bumptech.glide.RequestManager as n_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.torvavik.model.user.NewUserModel
import androidx.paging.PagingDataAdapter

class UserSearchAdapter(val glide: n_2, val sharedPrefManager: SharedPrefs, private val myUserId: String) : PagingDataAdapter<NewUserModel, RecyclerView.ViewHolder>(UserDiffCallback) {
    inner class UserViewHolder(val binding: MaterialCardRecyclerBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast holds because onCreateViewHolder creates only UserViewHolder. getItem can
         * return null for a placeholder row, so the fields below use safe calls.
         */
        holder as UserViewHolder; val binding = holder.binding; val item = getItem(position); val context = holder.itemView.context
        binding.subtitleText.text = item?.name
        /**
         * Example: a missing city with state "S" gives ", S". With no state, only the city name is
         * shown, and with no address the text is empty.
         */
        binding.titleText.text = when {
            item?.address == null -> ""
            item.address!!.state?.name != null -> "${item.address!!.city?.name ?: ""}, ${item.address!!.state?.name}"
            else -> item.address!!.city?.name ?: ""
        }
        glide.load(item?.photoUrl).placeholder(R.drawable.image_loader).error(AppUtils.randomAvatarRes()).into(binding.avatar)
        /**
         * Clearing the adapter first keeps a recycled row from showing the pets of a previous user
         * when this item has no pet list.
         */
        binding.list.adapter = null
        if (item != null) {
            val petProfiles = item.petProfiles
            if (petProfiles != null) {
                // Deleted pets are left out, and the remaining pets are copied into a new list for
                // PetAdapter together with the owner's id and the viewer's id.
                val myList = petProfiles.filter { !it.isDeleted }
                val petAdapter = PetAdapter(ArrayList(myList), glide, item.id, myUserId)
                binding.list.adapter = petAdapter
            }
        }
        ViewUtils2.debounceClick(binding.root, UserClickListener(this, item, context))
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Binds the item layout by hand and fails with the id of the first missing child view.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mix_search_user_items, parent, false)
        var missingId = R.id.petsRv
        val petsRv: RecyclerView? = ViewBindings.findChildViewById(view, R.id.petsRv)
        if (petsRv != null) {
            missingId = R.id.userBio
            val userBio: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.userBio)
            if (userBio != null) {
                missingId = R.id.userIcon
                val userIcon: ShapeableImageView? = ViewBindings.findChildViewById(view, R.id.userIcon)
                if (userIcon != null) {
                    missingId = R.id.userName
                    val userName: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.userName)
                    if (userName != null) {
                        val binding = MaterialCardRecyclerBinding(view as MaterialCardView, petsRv, userBio, userIcon, userName)
                        return UserViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    object UserDiffCallback : DiffUtil.ItemCallback<NewUserModel>() {
        /**
         * Rows match by id, and a row with the same id is redrawn when equals reports that the two
         * models differ.
         */
        override fun areItemsTheSame(oldItem: NewUserModel, newItem: NewUserModel): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: NewUserModel, newItem: NewUserModel): Boolean = oldItem == newItem
    }
}
