/*
 * Shows how complete the stored user's profile is, as a percentage and a progress arc, with one
 * card for each unfinished step. The user is read as JSON from the "USER" preference and parsed
 * with Gson, both in onResume and when a screen launched for a result returns OK. Both paths reset
 * stepsDone to 1 and then call updateProfileUi, which adds one for each finished step and hides
 * that step's card. The click listeners read the user that updateProfileUi stored to decide which
 * screen opens.
 */
package com.torvavik.screens.userprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import app.binding.ProfileStatsBinding
import app.profile2.CompleteProfileActivityBase
import app.util3.AppUtils
import com.app.sploot.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.onboardingnew.OnlyPetDetails

class CompleteProfileActivity : CompleteProfileActivityBase() {

    lateinit var binding : ProfileStatsBinding
    /**
     * Starts at 1, so the bar never shows less than 25%; each of the three checks in
     * updateProfileUi adds one, up to 4 (100%).
     */
    private var stepsDone = 1

    /** The stored user that updateProfileUi last showed. */
    private var user: NewUserModel? = null

    /**
     * The photo and pet cards use this launcher so the percentage is recomputed as soon as the
     * launched screen finishes with RESULT_OK.
     */
    private val profileResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            stepsDone = 1
        val data  = sharedPref.preferences.getString("USER", null)
            // A missing or blank value, or JSON that fails to parse, gives null; the failure is
            // reported, and with a null model every card stays visible at 25%.
            val model: NewUserModel? = if (data.isNullOrBlank()) null else try {
                val json = JsonParser.parseString(data)
                Gson().fromJson(json, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }

            updateProfileUi(model)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileStatsBinding.inflate(  layoutInflater)
        setContentView(binding.root)

        binding.secondStatCard.setOnClickListener {
            // If the name or city is still missing, this opens the city-name screen; once both are
            // set, it opens the deworming screen instead.
            if (user?.address?.city?.name.isNullOrEmpty() || user?.name.isNullOrEmpty()) startActivity(
                Intent(
                    this,
                    ProfileCityNameActivity::class.java
                )).apply {
               overridePendingTransition(
                   R.anim.anim_slide_in_right,
                   R.anim.anim_slide_out_left
               )
            } else {
                startActivity(Intent(this, DewormingActivity::class.java)).apply {
                    overridePendingTransition(
                        R.anim.anim_slide_in_right,
                        R.anim.anim_slide_out_left
                    )
                }
            }

        }


        binding.firstStatCard.setOnClickListener {
            profileResultLauncher.launch(Intent(this, ProfileActivity::class.java))
        }


        binding.thirdStatCard.setOnClickListener  {
            profileResultLauncher.launch(Intent(this, OnlyPetDetails::class.java))
        }

        // Started without the result launcher, so the numbers refresh only through onResume.
        binding.avatarImage.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
        }
    }

    override fun onResume() {
        super.onResume()
        stepsDone = 1

        val data  = sharedPref.preferences.getString("USER", null)
        val model: NewUserModel? = if (data.isNullOrBlank()) null else try {
            val json = JsonParser.parseString(data)
            Gson().fromJson(json, NewUserModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
           AppUtils.reportException(e)
            null
        }


        updateProfileUi(model)
    }

    /**
     * Does not reset stepsDone itself; callers must set it to 1 first, or repeated calls would
     * push the count past 4.
     */
    fun updateProfileUi(model: NewUserModel?) {
        user = model

        if (model?.name.isNullOrBlank() || model?.address?.city?.name.isNullOrEmpty()) {
            binding.secondStatCard.isVisible = true
        } else {
            binding.secondStatCard.isVisible = false
            ++stepsDone
        }

        if (model?.photoUrl.isNullOrEmpty()) {
            binding.firstStatCard.isVisible = true
        } else {
            ++stepsDone
            binding.firstStatCard.isVisible = false
        }


        // Counts only when at least one non-deleted pet exists and every non-deleted pet has a
        // non-blank picture; deleted pets are ignored, so one deleted pet without a picture plus
        // one live pet with a picture still counts.
        if (model?.petProfiles?.any { !it.isDeleted } == true) {
            if (model?.petProfiles?.filter { !it.isDeleted }?.all { !it.profilePicUrl.isNullOrBlank() } != false ) {
                ++stepsDone
                binding.thirdStatCard.isVisible = false
            } else  {
                binding.thirdStatCard.isVisible = true
            }
        } else {
            binding.thirdStatCard.isVisible = true
        }

        // Example: with the name and city set, no photo, and one pet with a picture, stepsDone is
        // 3, giving "75%" and an arc value of 75.
        binding.valueText.text = "${stepsDone * 25}%"
        binding.progressArc.progress = stepsDone * 25f

        if (stepsDone == 4) {
            binding.labelText.text = "Profile Completed"
        }

    }

}
