/*
 * Maps an array of permission names to a granted flag for each name through the Activity Result
 * API. getSynchronousResult is checked first and answers without launching when nothing is asked
 * or all are already granted. Otherwise createIntent packs the names into a request-permissions
 * intent, and parseResult turns the returned grant codes into the map.
 */
package app.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] to request permissions.
 */
public class RequestPermissionsContract :
    ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    public override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    public override fun getSynchronousResult(
        context: Context,
        input: Array<String>,
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request resolves at once to an empty map, so no intent is started for it.
        if (input.isEmpty()) {
            return SynchronousResult(mapOf())
        }
        for (permission in input) {
            // 0 is PackageManager.PERMISSION_GRANTED. A single missing permission returns null,
            // which makes the launcher fire the intent for the whole array.
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                return null
            }
        }

        val permissionscheck: Map<String, Boolean> = input.associateWith { true }
        return SynchronousResult(permissionscheck)
    }

    public override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Map<String, Boolean> {
        // A cancelled or dataless result yields an empty map rather than entries set to false.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return mapOf()
        }
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) {
            return mapOf()
        }
        val grantResultsFormatted: List<Boolean> = grantResults.map { (it == PackageManager.PERMISSION_GRANTED) }
        // zip stops at the shorter of the two arrays, and a duplicated name keeps its last grant
        // value.
        return permissions.filterNotNull().zip(grantResultsFormatted).toMap()
    }
}
