/*
 * Paged adapter for user search results, diffed by id and then by equality. Binding fills in name,
 * bio, city and avatar, and sets up a nested pet list without deleted pets. A click compares the
 * row with the stored current user to open either the user's own profile or a public profile.
 * onCreateViewHolder inflates the layout by hand and looks up each required child by id, throwing
 * with the resource name of the first one missing.
 */
package app.search

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerCardBinding
import app.feed2.PetAdapter
import app.util3.AppUtils
import app.util3.SharedPrefs
import utils.debounceClick
import app.util4.hide
import app.util4.show as show2
import androidx.viewbinding.ViewBindings
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView
import com.torvavik.screens.userprofile.ui.MyProfileActivity
import androidx.paging.PagingDataAdapter

class UserListAdapter(private val glide: RequestManager, private val sharedPrefManager: SharedPrefs, private val myUserId: String) : PagingDataAdapter<NewUserModel, RecyclerView.ViewHolder>(UserDiffCallback) {

    inner class UserViewHolder(val binding: RecyclerCardBinding) : RecyclerView.ViewHolder(binding.root)

    object UserDiffCallback : DiffUtil.ItemCallback<NewUserModel>() {
        override fun areItemsTheSame(oldItem: NewUserModel, newItem: NewUserModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NewUserModel, newItem: NewUserModel): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for placeholder positions, so every field below is read
        // null-safely.
        val user = getItem(position)
        with(holder as UserViewHolder) {
            with(binding) {
                val context = holder.itemView.context
                footerText.text = user?.name
                titleText.text = user?.bio.orEmpty()
                // When there is no city, the subtitle is hidden. A recycled holder would otherwise
                // keep the previous user's visibility and text.
                user?.address?.city?.name?.let {
                    subtitleText.show2()
                    subtitleText.text = it
                } ?: subtitleText.hide()
                glide.load(user?.photoUrl).placeholder(R.drawable.image_loader).error(AppUtils.randomAvatarRes()).into(avatar)
                if (user != null) {
                    // A new PetAdapter is built on every bind from a copy that drops deleted pets.
                    // A null pet list clears the adapter, so a recycled row shows no pets.
                    user.petProfiles?.let { pets ->
                        list.adapter = PetAdapter(ArrayList(pets.filterNot { it.isDeleted }), glide, user.id, myUserId)
                    } ?: run { list.adapter = null }
                }
                // The stored user is read at click time, not bind time, so the check uses whatever
                // is in preferences when the row is tapped.
                root.debounceClick {
                    // A missing, blank or unparseable stored user gives null. That always leads to
                    // the public profile branch.
                    val userModel = sharedPrefManager.prefs.getString("USER", null)?.let {
                        if (it.isNotBlank())
                            try {
                                it.let { json -> Gson().fromJson(JsonParser.parseString(json), NewUserModel::class.java) }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                AppUtils.reportException(e)
                                null
                            }
                        else null
                    }
                    // For example, if the stored user id and the row id are both "42", the user's
                    // own profile opens.
                    if (userModel != null && userModel.id == user?.id) {
                        context.startActivity(Intent(context, MyProfileActivity::class.java))
                    } else {
                        val intent = Intent(context, UserPublicProfileView::class.java)
                        // A null row id is sent as an empty string extra.
                        intent.putExtra("userId", user?.id ?: "")
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_user_items, parent, false)
        // Tracks the ID of the child view being looked up, for the error message if it is missing
        var missingId = R.id.petsRv
        // The lookups run in a fixed order, and missingId is set before each one, so the exception
        // names the first child that is absent.
        val petsRv = ViewBindings.findChildViewById<android.view.View>(view, R.id.petsRv) as RecyclerView?
        if (petsRv != null) {
            missingId = R.id.userBio
            val userBio = ViewBindings.findChildViewById<android.view.View>(view, R.id.userBio) as AppCompatTextView?
            if (userBio != null) {
                missingId = R.id.userIcon
                val userIcon = ViewBindings.findChildViewById<android.view.View>(view, R.id.userIcon) as ShapeableImageView?
                if (userIcon != null) {
                    missingId = R.id.userLocation
                    val userLocation = ViewBindings.findChildViewById<android.view.View>(view, R.id.userLocation) as AppCompatTextView?
                    if (userLocation != null) {
                        missingId = R.id.userName
                        val userName = ViewBindings.findChildViewById<android.view.View>(view, R.id.userName) as AppCompatTextView?
                        if (userName != null) {
                            // The root is cast to ConstraintLayout, so the layout's root must be
                            // that type or the cast throws.
                            val binding = RecyclerCardBinding(
                                view as ConstraintLayout,
                                petsRv,
                                userBio,
                                userIcon,
                                userLocation,
                                userName
                            )
                            return UserViewHolder(binding)
                        }
                    }
                }
            }
        }
        // This is reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
