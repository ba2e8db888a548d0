/*
 * Shows one pet's profile card: picture, name, an age and gender caption, and tags for birthday
 * and breed. The pet arrives as a NewPetModel under "SELECTED_FEED". showPetFromIntent stores it
 * and rebinds the views, then setupViews builds the tags and wires the share and report actions.
 * Both actions start screens through resultLauncher, whose result can replace the shown pet or
 * close this screen.
 */
package com.torvavik.screens.petprofile.ui

import android.content.Intent
import android.os.Bundle

import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.model.user.NewPetModel

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartForResultContract
import com.torvavik.screens.more.ui.PetProfileActivity
import app.binding.RecyclerLayoutBinding
import app.petprofile.share.BaseScreenActivity
import app.tags.TagAdapter
import app.util3.AppUtils

class PetProfileDetailActivity : BaseScreenActivity() {

    private lateinit var binding: RecyclerLayoutBinding
    private var petModel: NewPetModel? = null
    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which registerForActivityResult requires.
     */
    val resultLauncher =
        registerForActivityResult(StartForResultContract()) { result ->
            if (result.resultCode == RESULT_OK) {
                // An OK result with no data closes this screen. One without a pet, and other
                // result codes, leave it unchanged.
                result.data?.let {
                    if (it.extras?.getParcelable<NewPetModel>("SELECTED_FEED") != null) showPetFromIntent(it)
                } ?: run {
                    finish()
                }

            }
        }

    lateinit var glide: RequestManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The launch intent must carry the pet, because setupViews dereferences it without a null
        // check.
        showPetFromIntent(intent)
        setupViews()
    }

    fun showPetFromIntent(it: Intent?) {

        val extra = it?.extras
        // Each call replaces the stored pet, so a pet returned from another screen becomes the one
        // the actions below use.
        petModel = extra?.getParcelable("SELECTED_FEED")
        // With no picture URL, the avatar keeps whatever image it already showed.
        if (petModel?.profilePicUrl.isNullOrEmpty().not()){
                glide.load(petModel?.profilePicUrl).into(binding.avatarView)
        }
        binding.nameView.text = petModel?.name
        petModel?.let {
            binding.captionView.text = "${AppUtils.formatAge(
                it.dateOfBirth
            )} old ${petModel?.gender?.lowercase()}"
        }
        setupViews()
    }

    fun setupViews() {

        petModel!!.let {
            val birthdayPair = AppUtils.getBirthMonthAndDay(it)
            val tags = arrayListOf<String>().apply {
                // The tags are the birthday, joined from the pair's two parts with a space, then
                // the breed name; a pet without a breed throws here.
                add(birthdayPair.first + " " + birthdayPair.second)
                add(it.petBreed?.name!!)
            }
            val adapter = TagAdapter(tags)
            binding.recyclerView.adapter = adapter
        }


        binding.imageView.setOnClickListener { super.onBackPressed() }
        // Share opens the pet's share card, which hands the pet back (its new picture) to resultLauncher.
        binding.descriptionView.setOnClickListener {
            // Closes the dialog held statically by PetProfileActivity, if one is open, before
            // moving to the next screen.
            PetProfileActivity.dismissDialog?.dismiss()
            resultLauncher.launch(Intent(this, ShareProfileActivity::class.java).putExtra("SELECTED_FEED", petModel))
        }
        binding.titleView.setOnClickListener {
            PetProfileActivity.dismissDialog?.dismiss()
            val bundle = Bundle()
            val intent = Intent(this, ReportProfileActivity::class.java)
            // The report screen reads everything from one bundle: an encrypted label built from
            // the pet's name, the report type, the pet id and the source screen name.
            bundle.putString(
                IntentUtils.KEY_IMAGE_ID,
                AppUtils.encryptData(getString(R.string.name_for_id_is, petModel?.name), true)
            )
            bundle.putInt(
                IntentUtils.KEY_IMAGE_TYPE,
                ReportProfileActivity.REPORT_TYPE_CASTRATING_PROFILE
            )
            bundle.putString(IntentUtils.KEY_ID, petModel?.id)
            bundle.putString(IntentUtils.SCREEN, "Profile Listing")
            intent.putExtra(IntentUtils.BUNDLE_KEY, bundle)
            // When the report screen returns OK without data, resultLauncher finishes this screen.
            resultLauncher.launch(intent)

        }

    }

}
