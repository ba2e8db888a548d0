package permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks for the media pickers.
 */
object PermissionHelper {
    /**
     * True when [permission] is granted; otherwise adds it to [toRequest], the list the caller
     * then asks for, and returns false.
     */
    @JvmStatic
    fun checkPermission(toRequest: MutableList<String>, permission: String, activity: Activity): Boolean {
        val granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        if (!granted) toRequest.add(permission)
        return granted
    }
}
