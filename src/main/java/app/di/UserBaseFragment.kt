/*
 * Base bottom-sheet fragment that reloads the signed-in user from shared preferences, gets the
 * device vibrator and logs the screen name, while its loader helpers go through the host activity.
 * analytics and sharedPrefManager must be assigned before onViewCreated, or reading them throws.
 */
package app.di

import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel

abstract class UserBaseFragment : HiltBottomSheetDialogFragment() {
    abstract fun getScreenName(): String
    lateinit var analytics: AnalyticsTracker
    lateinit var sharedPrefManager: SharedPrefs
    lateinit var firestore: FirebaseFirestore

    var currentUser: NewUserModel? = null
    lateinit var vibrator: Vibrator

    /**
     * Both loader helpers do nothing when the host activity is not a BaseActivity.
     */
    fun hideLoading() {
        (activity as? BaseActivity)?.dismissLoadingDialog()
    }

    fun showMessage(message: String) {
        (activity as? BaseActivity)?.showLoader(message = message)
    }

    /**
     * Rereads the user on every resume; this method is final, so subclasses cannot change it.
     */
    final override fun onResume() {
        super.onResume()

        // Try to restore user from SharedPreferences
        val userJson = sharedPrefManager.prefs.getString("USER", null)
        // A missing or blank USER entry gives null, and JSON that fails to parse is reported and
        // also gives null.
        currentUser = if (!userJson.isNullOrBlank()) {
            try {
                Gson().fromJson(JsonParser.parseString(userJson), NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        } else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Try to restore user from SharedPreferences
        val userJson = sharedPrefManager.prefs.getString("USER", null)
        currentUser = if (!userJson.isNullOrBlank()) {
            try {
                Gson().fromJson(JsonParser.parseString(userJson), NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        } else null

        // API 31 and up get the default vibrator from VibratorManager; the !! throws if the
        // service is unavailable.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requireContext().getSystemService(VibratorManager::class.java)!!.defaultVibrator
        } else {
            requireContext().getSystemService(Vibrator::class.java)!!
        }

        // Logs the name each subclass supplies, once per view creation.
        analytics.logScreen(getScreenName())
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
