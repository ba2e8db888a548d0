/*
 * Opens a profile screen for either a walker or a partner, picked from intent extras, and shows
 * the loaded data through observer objects. onCreate inflates the layout, reads both ids, starts
 * exactly one load and records the matching role. It then attaches error observers to both view
 * models and a profile observer only for the chosen role.
 */
package com.torvavik.screens.dogWalking

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import databinding.ActivityWalkerProfileBinding
import torvavik.grooming.coroutines.PartnerProfileCoroutine
import app.util3.viewModelLaunchOnIo
import app.walks.GroomerProfileObserver
import app.walks.WalkerProfileErrorHandler
import app.walks.WalkerProfileErrorObserver
import app.walks.WalkerProfileHiltBase
import walks.WalkerRoleObserver

class WalkerProfileActivity : WalkerProfileHiltBase() {

    lateinit var binding : ActivityWalkerProfileBinding
    lateinit var glide: com.bumptech.glide.RequestManager
    /**
     * Becomes empty when the extra is missing, and an empty value sends onCreate to the partner
     * branch.
     */
    private var walkerId : String = ""
    var partnerId: String = ""

    /**
     * The default is overwritten in onCreate before the observer choice below reads it.
     */
    var role : String = "WALKER"

    private val selfWalkViewModel: SelfWalkViewModel by viewModels()
    private val groomingViewModel: GroomingViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalkerProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        walkerId = intent?.getStringExtra("walkerId") ?:""
        // If both extras are missing, the partner branch still runs, with an empty partnerId.
        partnerId = intent?.getStringExtra("partnerId") ?:""

        // A walker id selects the walker's profile, otherwise the partner's profile is loaded
        if(walkerId.isNotEmpty()){
            selfWalkViewModel.loadWalkerProfile(walkerId)
            role = "WALKER"
        }else{
            // The partner load runs as a PartnerProfileCoroutine passed to viewModelLaunchOnIo,
            // not through a direct view model method.
            groomingViewModel.viewModelLaunchOnIo(PartnerProfileCoroutine(groomingViewModel, partnerId))
            role = "PARTNER"
        }

        showLoader()


        // Both error streams are observed whichever branch ran, so an error from either view model
        // reaches the screen.
        selfWalkViewModel.errorMessage.observe(this, WalkerProfileErrorObserver(this))
        groomingViewModel.errorMessage.observe(this,
            Observer(WalkerProfileErrorHandler(this)))

        // Uses the role set above, so the observed profile LiveData always matches the load that
        // was started.
        if(role == "WALKER"){
            selfWalkViewModel.walkerProfile.observe(this, WalkerRoleObserver(this))
        }else{
            groomingViewModel.partnerProfile.observe(this, GroomerProfileObserver(this))
        }
    }

}
