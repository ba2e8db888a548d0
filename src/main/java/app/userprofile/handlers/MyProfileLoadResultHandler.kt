/*
 * Handles the result of loading the user's profile on the profile screen. On success it drops
 * deleted pets, shows the photo and name, and caches the user in shared preferences under "USER".
 * It then renders the Compose profile content and attaches the toolbar listener, and expert users
 * also get a testimonials tab, added once. On error it dismisses the loader and shows a server
 * message for the status, while a missing connection shows the network error.
 */
package app.userprofile.handlers

import app.compose.layout.AppScaffold
import app.fragment.hilt.MyTestimonialsFragment
import app.profile.ProfileContent
import com.app.sploot.R
import com.torvavik.model.user.NewPetModel
import com.torvavik.model.user.UserModel
import com.torvavik.networking.api.ResponseResult
import com.torvavik.screens.userprofile.ui.MyProfileActivity
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType.ERROR as FAIL
import networking.NetworkResponse.ResponseType.FAILURE as NO_INTERNET
import networking.NetworkResponse.ResponseType.SUCCESS

class MyProfileLoadResultHandler(private val activity: MyProfileActivity) : (NetworkResponse<*>) -> Unit {

    override fun invoke(result: NetworkResponse<*>) {
        when (result.type) {
            SUCCESS -> {
                // The loading dialog is dismissed before parsing, so a null body or user still
                // clears it and leaves the screen unchanged.
                activity.dismissLoadingDialog()
                (result.data as ResponseResult<*>?)?.data?.let { data ->
                    (data as UserModel?)?.data?.let { user ->
                        user.petProfiles =
                            user.petProfiles.filter { it.isDeleted == false } as ArrayList<NewPetModel>

                        // Use Glide to load shareImage
                        activity.glide
                            .load(user.photoUrl)
                            .into(activity.binding.shareImage)

                        activity.binding.titleText.text = user.name

                        activity.sharedPref.putObject(user, "USER")
                        activity.binding.composeView.setContent {
                            AppScaffold {
                                ProfileContent(
                                    user = user,
                                    callbacks = activity.getProfileCallbacks()
                                )
                            }
                        }

                        val listener = ToolbarOffsetListener(activity)
                        activity.binding.appBar.addOnOffsetChangedListener(listener)
                        // hasLoaded stops a reload from adding a second testimonials tab. The
                        // insert is reported at the last index, for example position 2 when the
                        // list grows to three.
                        if (user.type == "EXPERT" && !activity.hasLoaded) {
                            activity.hasLoaded = true
                            val testimonialFragment = MyTestimonialsFragment()
                            activity.tabItems.add(testimonialFragment)
                            activity.pagerAdapter.notifyItemInserted(activity.tabItems.size - 1)
                        }
                    }
                }
            }

            FAIL -> {
                activity.dismissLoadingDialog()
                activity.showErrorForCode(result.status, null, activity.getString(R.string.server_error))
            }

            NO_INTERNET -> activity.showNetworkError()
            else -> {}
        }
    }
}
