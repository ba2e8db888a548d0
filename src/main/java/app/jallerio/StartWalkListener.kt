package app.jallerio

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.torvavik.screens.dogWalking.MapsActivity
import com.torvavik.screens.dogWalking.SelectPetSelfWalk

/**
 * Kind 5, the pet picker's start button: with location allowed, the walk of the first selected pet
 * starts on the map; otherwise the permission is asked for first.
 */
class StartWalkListener(private val activity: SelectPetSelfWalk, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val allowed = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        if (!allowed) {
            activity.permissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
            return
        }
        val pet = activity.pets.firstOrNull { it.isSelected } ?: return
        activity.startActivity(Intent(activity, MapsActivity::class.java).putExtra("petId", pet.id))
        activity.finish()
    }
}
