/*
 * Lists pets as cards, each with a name and a picture loaded through Glide. Pets whose model is
 * flagged as selected show a visible divider. Each card's tap goes to a PetSelectClickListener
 * that is given this adapter, the holder and the pet.
 */
package app.medical

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import app.home.ui.PetSelectClickListener
import app.util3.AppUtils
import com.bumptech.glide.RequestManager
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.medical.ReminderActivity

class PetSelectAdapter(
    val pets: List<NewPetModel>,
    val petSelectListener: ReminderActivity.PetSelectedListener,
    val glide: RequestManager
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false leaves attaching the row to RecyclerView.
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return PetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns PetViewHolder.
        val petViewHolder = holder as PetViewHolder
        val pet = pets[position]
        petViewHolder.binding.run {
            titleText.text = pet.name
            glide
                .load(pet.profilePicUrl)
                .placeholder(AppUtils.randomAvatarRes())
                .into(imageView)

            // The highlight is read from each pet's isSelected flag and not from selectedIndex, so
            // it changes only when the models change and the row is bound again.
            if (pet.isSelected) {
                divider.visibility = View.VISIBLE
            } else {
                divider.visibility = View.GONE
            }

            // A fresh listener is set on every bind, so a recycled holder never keeps the pet from
            // its previous position.
            holder.itemView.setOnClickListener(
                PetSelectClickListener(
                    this@PetSelectAdapter,
                    petViewHolder,
                    pet
                )
            )
        }
    }

    override fun getItemCount() = pets.size


    class PetViewHolder(val binding: CardItemBinding): RecyclerView.ViewHolder(binding.rootLayout) {
    }
}
