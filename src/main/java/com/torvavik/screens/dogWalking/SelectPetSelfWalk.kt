/*
 * Lists the stored user's non-deleted pets for a self walk and handles the result of a location
 * permission request. onCreate inflates the layout, restores the denial counter from shared
 * preferences and gives the filtered pets to the adapter. The saved user is parsed from JSON on
 * first use. The permission callback shows a confirmation snackbar when either location permission
 * is granted; otherwise it raises and saves the denial count and offers an Allow action.
 */
package com.torvavik.screens.dogWalking

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.walks.PetForWalkAdapter
import app.walks.PetsChangeListener
import app.walks.SelectPetHiltBase
import app.binding.ListScreenBinding
import app.permissions.RequestPermissionsContract
import app.util3.AppUtils
import app.jallerio.AllowPermissionListener
import app.jallerio.BackArrowListener
import app.jallerio.StartWalkListener
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewPetModel
import com.torvavik.model.user.NewUserModel

class SelectPetSelfWalk : SelectPetHiltBase() {

    lateinit var binding: ListScreenBinding

    lateinit var glide: RequestManager

    /**
     * Fine location is checked before coarse, and a permission missing from the result map reads
     * as false. For example, {FINE=false, COARSE=true} reaches the second branch and still shows
     * the granted snackbar.
     */
    val permissionLauncher = registerForActivityResult(RequestPermissionsContract()) { isGranted ->
        if (isGranted.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
            showPermissionGrantedSnackbar(this, binding.root)
        } else if (isGranted.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)) {
            showPermissionGrantedSnackbar(this, binding.root)
        } else {
            // Permission denied: remember how often and offer to ask again
            deniedLocationPermCount++

            sharedPref.putInt("denied_location_perm_count", deniedLocationPermCount)
            // Show Snackbar with a red background color
            val snackbar =
                Snackbar.make(binding.root, "Grant location permission", Snackbar.LENGTH_LONG)
            val sbView = snackbar.view
            sbView.setBackgroundColor(Color.parseColor("#7D0708"))

            // Customize the text color
            val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
            // findViewById can return null here, so the ?. call just leaves the text color
            // unchanged in that case.
            textView?.setTextColor(Color.WHITE)

            snackbar.setAction("Allow", AllowPermissionListener(this, 1))
            // Set the action text color
            snackbar.setActionTextColor(Color.WHITE)

            snackbar.show()
        }
    }

    var pets: List<NewPetModel> = emptyList()

    /**
     * Parsed once, on first access. An absent or blank "USER" string gives null, and a parse error
     * is printed, reported and also gives null, so no exception reaches onCreate.
     */
    val savedUser: NewUserModel? by lazy {
        sharedPref.preferences.getString("USER", null)?.takeIf {
            it.isNotBlank()
        }?.let { userJson ->
            try {
                val jsonTree = JsonParser.parseString(userJson)
                Gson().fromJson(jsonTree, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Loads the saved count so later denials add to the stored total instead of restarting at
        // zero.
        deniedLocationPermCount =
            sharedPref.getInt("denied_location_perm_count")

        // A null user or null petProfiles list gives no rows. For example, three profiles with one
        // marked deleted show two pets.
        pets = savedUser?.petProfiles?.filter { !it.isDeleted } ?: emptyList()

        val startWalkAdapter = PetForWalkAdapter(glide, pets, PetsChangeListener(this))

        binding.itemList.adapter = startWalkAdapter


        binding.avatarImage.setOnClickListener(
            BackArrowListener(this, 6)
        )

        binding.actionButton.setOnClickListener(
            StartWalkListener(this, 5)
        )

    }

    companion object {
        /**
         * Takes the activity explicitly because a companion function has no activity of its own to
         * read the background color resource from.
         */
        fun showPermissionGrantedSnackbar(
            activity: SelectPetSelfWalk,
            rootView: ConstraintLayout
        ) {
            val snackbar =
                Snackbar.make(rootView, "Location permission granted", Snackbar.LENGTH_SHORT)
            val sbView = snackbar.view
            sbView.setBackgroundColor(
                activity.resources.getColor(
                    R.color.poll_one,
                    null
                )
            ) // Set background color

            // Customize the text color
            val textView =
                sbView.findViewById<TextView>(R.id.snackbar_text)
            textView?.setTextColor(Color.WHITE) // Change text color

            snackbar.show()
        }
    }

    /**
     * This in-memory copy is replaced by the stored value in onCreate and written back under
     * "denied_location_perm_count" after each denial.
     */
    var deniedLocationPermCount = 0

}
