/*
 * Shows a pet's public profile, read from the "SELECTED_FEED" intent extra. The header gets a
 * Glide photo or a placeholder, the name and age, the bio, and tags for birthday and breed.
 * Tapping the image goes back.
 */
package com.torvavik.screens.userProfilePublic.activities

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import app.binding.HeaderListBinding
import app.tags.TagAdapter
import userprofile.BaseActivity
import app.util3.AppUtils
import dates.formatDate
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.model.user.NewPetModel

class PetViewPublic : BaseActivity() {

    lateinit var binding: HeaderListBinding
    lateinit var petModel: NewPetModel
    /**
     * Must be set before onCreate loads a photo; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var glide: RequestManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extras or the parcelable are missing, the elvis operator returns from onCreate
        // through finish(), and no view is filled.
        petModel = if (intent.extras != null) {
            intent.extras?.getParcelable<NewPetModel>("SELECTED_FEED")
        } else {
            null
        } ?: return finish()

        // Only a non-null, non-empty URL is handed to Glide.
        if (petModel.profilePicUrl.isNullOrEmpty().not() && petModel.profilePicUrl!!.isNotEmpty()) {
            glide.load(petModel.profilePicUrl).into(binding.iconView)
        } else {
            // The comparison ignores case, so "DOG" matches. Every other pet type gets the cat
            // placeholder.
            if (petModel.petBreed.petType.equals("dog", true)) {
                binding.iconView.setImageResource(AppUtils.randomAvatarRes())
            } else {
                ResourcesCompat.getDrawable(
                    this.resources, R.drawable.ic_cat_placeholder,
                    null
                )
                    .apply { binding.iconView.setImageDrawable(this) }
            }
        }
        binding.subtitleView.text =
            petModel.name + ", " + AppUtils.ageFromDob(petModel.dateOfBirth.formatDate())
        binding.titleView.text = petModel.bio
        // Any exception here leaves the tag list empty, while the rest of the screen stays filled.
        try {
            val birthday =
                AppUtils.getBirthMonthAndDay(petModel)

            val list = arrayListOf<String>()
            // The two birthday parts are joined with a space to make the first tag, and the breed
            // name is the second.
            list.add(birthday.first + " " + birthday.second)
            list.add(petModel.petBreed.name)
            binding.recyclerView.adapter =
                TagAdapter(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.imageView.setOnClickListener {
            // Calls BaseActivity's back handling directly.
            super.onBackPressed()
        }
    }
}
