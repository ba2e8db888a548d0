/*
 * Shows a pet's profile card for sharing. onCreate inflates the layout, binds each required view
 * by id, reads the pet passed under "petData", and fills in name, bio, breed with age, join date
 * and traits. The share button is wired to SharePetClickListener. glide must be assigned before
 * onCreate reaches the image load, since it is lateinit.
 */
package com.torvavik.screens.home

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.google.android.material.imageview.ShapeableImageView
import com.torvavik.model.user.NewPetModel
import app.binding.SharePetBinding
import app.util4.formatDayMonthYear
import extensions.hide
import extensions.show
import app.home.ui.SharePetBase
import app.lanvaro.SharePetClickListener
import app.util3.AppUtils

class SharePet : SharePetBase() {
    /**
     * Set only after every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SharePetBinding
    lateinit var glide: RequestManager

    // Pet data passed in the intent
    var pet: NewPetModel = NewPetModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and look up each view, failing on the first one that is missing
        val view: View = layoutInflater.inflate(R.layout.activity_share_pet, null, false)
        // Tracks the id being looked up, so when a lookup fails and the run block returns null,
        // the exception below can name the missing view.
        var missingId = R.id.ShareProfile
        val inflated: SharePetBinding? = run {
            val shareProfile = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.ShareProfile) ?: return@run null
            missingId = R.id.backIcon
            // backIcon, divider and dobSticker are only checked for presence; they are not passed
            // to the binding.
            ViewBindings.findChildViewById<ImageView>(view, R.id.backIcon) ?: return@run null
            missingId = R.id.divider
            ViewBindings.findChildViewById<View>(view, R.id.divider) ?: return@run null
            missingId = R.id.dobSticker
            ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.dobSticker) ?: return@run null
            missingId = R.id.petBio
            val petBio = ViewBindings.findChildViewById<TextView>(view, R.id.petBio) ?: return@run null
            missingId = R.id.petBreedAge
            val petBreedAge = ViewBindings.findChildViewById<TextView>(view, R.id.petBreedAge) ?: return@run null
            missingId = R.id.petImg
            val petImg = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.petImg) ?: return@run null
            missingId = R.id.petName
            val petName = ViewBindings.findChildViewById<TextView>(view, R.id.petName) ?: return@run null
            missingId = R.id.petTrait1
            val petTrait1 = ViewBindings.findChildViewById<TextView>(view, R.id.petTrait1) ?: return@run null
            missingId = R.id.petTrait2
            val petTrait2 = ViewBindings.findChildViewById<TextView>(view, R.id.petTrait2) ?: return@run null
            missingId = R.id.petTrait3
            val petTrait3 = ViewBindings.findChildViewById<TextView>(view, R.id.petTrait3) ?: return@run null
            missingId = R.id.sharableCard
            val sharableCard = ViewBindings.findChildViewById<CardView>(view, R.id.sharableCard) ?: return@run null
            missingId = R.id.splooterSince
            val splooterSince = ViewBindings.findChildViewById<TextView>(view, R.id.splooterSince) ?: return@run null
            // The root is cast to ScrollView, so the layout's root must be one or this throws
            // ClassCastException.
            SharePetBinding(
                view as ScrollView, shareProfile, petBio, petBreedAge, petImg, petName,
                petTrait1, petTrait2, petTrait3, sharableCard, splooterSince
            )
        }
        if (inflated == null) {
            // For example, if petImg is absent, missingId still holds R.id.petImg here and the
            // message carries that id's full resource name.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = inflated
        setContentView(binding.rootView)

        // The cast throws if the extra is missing or is another type, so the caller must put a
        // NewPetModel under "petData".
        @Suppress("DEPRECATION") pet = intent.getParcelableExtra<Parcelable>("petData") as NewPetModel

        // image_loader shows while loading; if the load fails, an avatar from
        // AppUtils.randomAvatarRes is shown instead.
        glide.load(pet.profilePicUrl)
            .error(AppUtils.randomAvatarRes())
            .placeholder(R.drawable.image_loader)
            .into(binding.petImg)

        val name = "Meet ${pet.name}!"
        binding.petName.text = name
        // A null or empty bio leaves petBio with whatever text the layout gives it.
        pet.bio?.let {
            if (it.isNotEmpty()) {
                binding.petBio.text = it
            }

        }
        // Breed name and formatted age go on two separate lines.
        val breedAge = "${pet.petBreed.name}\n${AppUtils.formatAge(pet.dateOfBirth)}"
        binding.petBreedAge.text = breedAge
        val splooterSince = "TORVAVIK-ER SINCE\n${formatDayMonthYear(pet.createdAt)}"
        binding.splooterSince.text = splooterSince
        val list = pet.characterstics

        // Up to three traits are shown; any other count leaves the trait views as they are
        when (list.size) {
            0 -> {
                hide(binding.petTrait1)
                hide(binding.petTrait2)
                hide(binding.petTrait3)
            }

            1 -> {
                show(binding.petTrait1)
                // Underscores are removed, not turned into spaces, so "a_b" shows as "ab". A null
                // trait leaves the view empty.
                binding.petTrait1.text = pet.characterstics[DEFAULT_INDEX]?.replace("_", "")
                hide(binding.petTrait2); hide(binding.petTrait3)
            }

            2 -> {
                show(binding.petTrait1); show(binding.petTrait2); hide(binding.petTrait3)
                binding.petTrait1.text = pet.characterstics[DEFAULT_INDEX]?.replace("_", "")
                binding.petTrait2.text = pet.characterstics[DEFAULT_INDEX + 1]?.replace("_", "")
            }

            3 -> {
                show(binding.petTrait1); show(binding.petTrait2); show(binding.petTrait3)
                binding.petTrait1.text = pet.characterstics[DEFAULT_INDEX]?.replace("_", "")
                binding.petTrait2.text = pet.characterstics[DEFAULT_INDEX + 1]?.replace("_", "")
                binding.petTrait3.text = pet.characterstics[DEFAULT_INDEX + 2]?.replace("_", "")
            }
        }


        val sharePetClickListener = SharePetClickListener(this, 6)

        binding.shareProfile.setOnClickListener(sharePetClickListener)

    }

    companion object {
        /**
         * Index of the first trait; the second and third are read at DEFAULT_INDEX + 1 and + 2.
         */
        const val DEFAULT_INDEX = 0
    }
}
