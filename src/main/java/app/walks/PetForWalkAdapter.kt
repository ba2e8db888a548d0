/*
 * Lists the user's pets as selectable cards for choosing who joins a walk. Selection is kept in
 * each pet's isSelected flag. Binding reads the flag to pick the border and checkbox state. A
 * PetSelectListener on the checkbox flips the flag, rebinds that row and reports the pet to the
 * listener.
 */
package app.walks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.PetSelectBinding
import callbacks2.NewPetListener
import app.util3.AppUtils
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.model.user.NewPetModel

class PetForWalkAdapter(
    val glide: RequestManager,
    val petList: List<NewPetModel>,
    petForWalkListener: NewPetListener
): RecyclerView.Adapter<PetForWalkAdapter.PetViewHolder>() {

    /**
     * Exposed so that PetSelectListener can report toggles through the adapter.
     */
    val listener: NewPetListener = petForWalkListener

    override fun getItemCount(): Int {
        return petList.size
    }

    override fun onBindViewHolder(holder: PetViewHolder, position: Int) {
        val model = petList[position]
        val selectedPets = ArrayList<NewPetModel>()
        val context = holder.itemView.context

        // Style based on selection
        if (model.isSelected) {
            // Both branches set the background and checked state because recycled holders still
            // carry the previous row's styling.
            holder.binding.mainLayout.background = ContextCompat.getDrawable(
                context,
                R.drawable.basicorangecureveborder
            )
            holder.binding.selectPetButton.isChecked = true
        } else {
            holder.binding.mainLayout.background = ContextCompat.getDrawable(
                context,
                R.drawable.basicgreycurverborder
            )
            holder.binding.selectPetButton.isChecked = false
        }

        with(holder.binding) {
            petName.text = model.name
            // Glide shows the loader image while fetching and a random avatar if the pet picture
            // fails to load.
            glide
                .load(model.profilePicUrl)
                .error(AppUtils.randomAvatarRes())
                .placeholder(R.drawable.image_loader)
                .into(petImage)
            
            // A tap anywhere on the row is passed on as a click on mainLayout.
            holder.itemView.setOnClickListener {
                mainLayout.performClick()
            }

            // A fresh listener is attached on every bind. It captures this position so the toggle
            // refreshes the row as bound.
            selectPetButton.setOnClickListener(
                PetSelectListener(
                    newPetModel = model,
                    petForWalkAdapter = this@PetForWalkAdapter,
                    position = position
                )
            )
        }

        // Collects the selected pets; the list is not used afterwards
        for (index in petList.indices) {
            if (petList[index].isSelected) {
                selectedPets.add(petList[index])
            }
        }
    }

    /**
     * The view is inflated without attaching it to the parent, because RecyclerView adds item
     * views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PetViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = PetSelectBinding.inflate(layoutInflater, parent, false)
        return PetViewHolder(binding)
    }

    inner class PetViewHolder(val binding: PetSelectBinding): RecyclerView.ViewHolder(binding.root)
}
