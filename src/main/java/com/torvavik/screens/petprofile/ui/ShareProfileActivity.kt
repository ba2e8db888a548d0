/*
 * Lets the user swap a pet's profile picture and then share the pet's profile card as an image.
 * The activity shows the pet passed in under "SELECTED_FEED". A picked image (request 902) is
 * displayed and uploaded. A successful upload sends the edited pet through ShareViewModel. The
 * resulting userData update returns the refreshed pet as the activity result and starts a share
 * chooser with the rendered header.
 */
package com.torvavik.screens.petprofile.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.viewModels
import androidx.core.view.drawToBitmap
import app.binding.ProfileItemBinding
import app.jallerio.ShareButtonClickListener
import listener.ProfileClickListener
import app.mapper.convertPetModel
import app.petprofile.share.ShareBaseActivity
import app.tags.TagAdapter
import app.util3.AppUtils
import app.util4.showToast
import app.util4.showToastDefaultGravity
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.CreatePetModel
import com.torvavik.model.user.NewPetModel
import com.torvavik.model.user.NewUserModel
import javax.inject.Inject

class ShareProfileActivity : ShareBaseActivity() {
    lateinit var binding: ProfileItemBinding
    lateinit var petModel: NewPetModel
    private val viewModel: ShareViewModel by viewModels()
    /**
     * Editable copy of petModel that is sent as the update body; onCreate replaces it with the
     * converted pet, and onUploadSuccess sets its picture URL.
     */
    var createPetModel = CreatePetModel()

    @Inject
    lateinit var glide: RequestManager

    // Logged-in user, stored as JSON in the shared preferences
    private val currentUser: NewUserModel? by lazy {
        var user: NewUserModel? = null
        val userJson: String? = sharedPref.preferences.getString("USER", null)
        if (userJson?.isNotBlank() == true) {
            user = try {
                Gson().fromJson(JsonParser.parseString(userJson), NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        }
        user
    }

    /**
     * Shares nothing while iconImage has no drawable; otherwise it renders headerLayout, not just
     * the icon, so the shared image is the whole card.
     */
    fun shareBitmap() {
        val bitmapDrawable = binding.iconImage.drawable
        if (bitmapDrawable != null) {
            val shareIntent = Intent()
            val bitmap = binding.headerLayout.drawToBitmap()
            // insertImage stores the bitmap in the media store titled with the pet's name, or
            // "Dog" if the name is null; if it returns null, the method returns before any chooser
            // opens.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(this.contentResolver, bitmap, petModel.name ?: "Dog", null) ?: return))
            shareIntent.type = "image/*"
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_dog_profile_text))
            startActivity(Intent.createChooser(shareIntent, "Send"))
        }
    }

    override fun onImageSelected(uri: Uri, requestCode: Int) {
        when(requestCode){
            // Pet image picked
            902 -> {
                glide.load(uri).into(binding.iconImage)
                // Loading into iconImage first ensures shareBitmap later finds a drawable and
                // captures the new picture.
                requestUpload("PET_PROFILE_IMG")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without a pet in the extras the activity finishes and returns early, so the lateinit
        // petModel is never read uninitialised.
        petModel = intent.extras?.getParcelable("SELECTED_FEED") ?: run {
            finish()
            return
        }

        createPetModel = convertPetModel(petModel)
        if(petModel.profilePicUrl.isNullOrEmpty().not()) glide.load(petModel.profilePicUrl).into(binding.iconImage) else glide.load(R.drawable.ic_upload_pet_image).into(binding.iconImage)
        binding.subtitleText.text = "${petModel.name}, ${AppUtils.formatAge(petModel.dateOfBirth)}"
        binding.titleText.text = petModel.bio
        // The tag list is optional: if reading the birth month and day fails, the error is
        // reported and the screen still shows without tags.
        try {
            val split = AppUtils.getBirthMonthAndDay(petModel)
            val petTagList = arrayListOf("${split.first} ${split.second}", petModel.petBreed.name)
            binding.itemsList.adapter = TagAdapter(petTagList)
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppUtils.reportException(ex)
        }


        binding.avatarImage.setOnClickListener { super.onBackPressed() }
        binding.iconImage.setOnClickListener(ProfileClickListener(this, 11))
        binding.descriptionText.setOnClickListener(ShareButtonClickListener(this, 7))

        // Reached after editSelectedPetProfileDetails posts; null means the edit failed, so no
        // result is set and nothing is shared.
        viewModel.userData.observe(this) {
            dismissLoadingDialog()
            if (it == null) {
                showToastDefaultGravity("Error in updating profile")
                return@observe
            }
            showToast("Splooter info updated successfully", 0, 80)
            // If the returned user no longer lists this pet, selectedPet is null and the result
            // carries a null extra.
            val selectedPet = it.petProfiles.filter { item -> item.id == petModel.id }.firstOrNull()
            val intent = Intent()
            intent.putExtra("SELECTED_FEED", selectedPet)
            setResult(RESULT_OK, intent)
            shareBitmap()
        }
    }

    override fun onUploadSuccess(url: String) {
        if (url != null) {
            createPetModel.profilePicUrl = url
        }
        showLoadingDialog()
        // The id falls back to an empty string when no user is stored; the loading dialog stays up
        // until the observer above dismisses it.
        viewModel.editSelectedPetProfileDetails(currentUser?.id ?: "", createPetModel, petModel.id)
    }

    override fun onUploadFailed(reason: String) {
        showToastDefaultGravity("Error in uploading image")
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
