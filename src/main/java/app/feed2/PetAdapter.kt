/*
 * Lists pets as rows of the item_pet_preview layout, each showing a name and an avatar image.
 * onCreateViewHolder binds the views by hand into an AvatarRowBinding, and onBindViewHolder fills
 * them. While Glide loads a pet's picture, a random avatar resource from AppUtils is shown as the
 * placeholder.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.AvatarRowBinding
import app.util3.AppUtils
import android.view.View
import androidx.viewbinding.ViewBindings
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.google.android.material.imageview.ShapeableImageView
import com.torvavik.model.user.NewPetModel

class PetAdapter(
  val list: ArrayList<NewPetModel>,
  val glide: RequestManager,
  val titleText: String?,
  val subtitleText: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun getItemCount() = list.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as PetViewHolder).binding.apply {
      val model = list[position]
      nameText.text = model.name

      glide.load(model.profilePicUrl)
        .placeholder(AppUtils.randomAvatarRes())
        .into(avatarImage)

      holder.itemView.setOnClickListener {
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view =
      LayoutInflater.from(
        parent.context,
      ).inflate(R.layout.item_pet_preview, parent, false)
    // missingId follows the lookup. It starts at imv_pet and moves to tv_pet_name only after the
    // image is found, so the exception below names the first absent view. When both views exist,
    // the holder is returned and missingId goes unused.
    var missingId = R.id.imv_pet
    val petImage = ViewBindings.findChildViewById<View>(view, R.id.imv_pet) as ShapeableImageView?
    if (petImage != null) {
      missingId = R.id.tv_pet_name
      val petName = ViewBindings.findChildViewById<View>(view, R.id.tv_pet_name) as TextView?
      if (petName != null) {
        // The inflated root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val binding = AvatarRowBinding(view as ConstraintLayout, petImage, petName)
        return PetViewHolder(binding)
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  class PetViewHolder(val binding: AvatarRowBinding) : RecyclerView.ViewHolder(binding.rootLayout)
}
