/*
 * Shows one row per pet, then a single trailing row for adding a member. getItemViewType picks the
 * row kind from the position alone, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only pet rows from the pets list. Each holder sets its click listener
 * once, when it is created, and hands that listener the adapter itself.
 */
package app.family

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import callbacks2.PageSelectionListener
import app.chat.ui.SenderVideoClickListener
import app.listeners.AddMemberClickListener
import app.util3.AppUtils
import app.util4.formatDate
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.model.user.NewPetModel

class FamilyAdapter(
    private val pets: ArrayList<NewPetModel>,
    private val context: Context,
    val actions: PageSelectionListener,
    private val glide: RequestManager
) : RecyclerView.Adapter<ViewHolder>() {

    private val addType = 1
    private val petType = 2

    override fun getItemCount(): Int {
        // one extra item for the add action
        return pets.size + 1
    }

    /**
     * Any position at or past pets.size is the add row: with three pets, positions 0 to 2 are pets
     * and position 3 is the add row.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < pets.size) {
            return petType
        }
        return addType
    }

    /**
     * Inflates with the adapter's own context; passing false lets RecyclerView attach the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        if (viewType == addType) {
            val view = inflater.inflate(R.layout.child_add_family, parent, false)
            return AddMemberViewHolder(view)
        }
        val view = inflater.inflate(R.layout.child_family, parent, false)
        return FamilyMemberViewHolder(view)
    }

    /**
     * The add row has no data, so it is left as inflated. The first line of userName is the pet's
     * name and the second is the result of AppUtils.ageFromDob on the formatted date of birth; the
     * breed goes into petName.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == petType) {
            (holder as FamilyMemberViewHolder).userName.text =
                pets[position].name + "\n" + AppUtils.ageFromDob(formatDate(pets[position].dateOfBirth))
            holder.petName.text = pets[position].breed

            // Glide loads the profile picture URL into the image view, so a recycled holder does
            // not keep the previous pet's picture.
            val url = pets[position].profilePicUrl
            glide
                .load(url)
                .into(holder.userImage)
        }
    }

    /**
     * requireViewById throws if an id is missing from child_family, so a layout mismatch fails
     * when the holder is created.
     */
    inner class FamilyMemberViewHolder(itemView: View) : ViewHolder(itemView) {
        val userImage: ImageView = itemView.requireViewById(R.id.family_user_image)
        val userName: TextView = itemView.requireViewById(R.id.family_user_name)
        val petName: TextView = itemView.requireViewById(R.id.family_pet_name)

        /**
         * Set once per holder rather than on every bind; the listener gets the adapter, this
         * holder and the number 5.
         */
        init {
            itemView.setOnClickListener(SenderVideoClickListener(this@FamilyAdapter, this, 5))
        }
    }

    inner class AddMemberViewHolder(itemView: View) : ViewHolder(itemView) {
        init {
            itemView.setOnClickListener(AddMemberClickListener(this@FamilyAdapter, 7))
        }
    }

}
