/*
 * One click listener shared by four kinds of view, where type decides how the untyped target and
 * extra are cast and used. 0 forwards a tagged user to TaggedUserAdapter. 1 and 2 handle a
 * location-permission dialog for an activity or a fragment. Any other value reports a breed row's
 * position. A type that doesn't match the objects passed fails with a ClassCastException only when
 * clicked.
 */
package app.chat.ui

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import com.torvavik.screens.chat.TaggedUser
import com.torvavik.screens.dogWalking.PinLocationOnMapActivity
import app.util3.AppUtils

class MultiActionClickListener(
    private val target: Any,
    private val extra: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val module = target as TaggedUserAdapter
                val tag = extra as TaggedUser
                module.onUserClick(tag)
            }
            1 -> {
                val popup = target as AlertDialog
                val activity = extra as PinLocationOnMapActivity
                popup.dismiss()
                // With fewer than two earlier requests, the fine-location prompt is launched
                // again; otherwise the app's settings screen is opened.
                if (activity.permissionRequestCount < 2) {
                    activity.locationPermissionRequest.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION"))
                } else {
                    AppUtils.openAppSettings(activity)
                }
            }
            2 -> {
                val dialog = target as AlertDialog
                val fragment = extra as LocationPermissionFragment
                dialog.dismiss()
                if (fragment.permissionRequestCount < 2) {
                    fragment.locationPermissionRequest.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION"))
                } else {
                    // The fragment builds the same fallback by hand: the details-settings intent
                    // for this package, with NEW_TASK added.
                    val intent = Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", fragment.requireContext().packageName, null)
                    ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                    fragment.startActivity(intent)
                }
            }
            else -> {
                val adapter = target as BreedListAdapter
                val holder = extra as BreedListAdapter.BreedViewHolder
                // The position is read at click time, so it follows moves in the list; a null
                // listener skips the call.
                adapter.listener?.onBreedClick(holder.absoluteAdapterPosition)
            }
        }
    }
}
