/*
 * Parses the user JSON stored under key USER in shared preferences into userModel when the view is
 * created and again on each resume, where hasPets is also derived. View creation also fetches the
 * vibrator and logs a screen view under screenName. The UI helpers forward to the host only when
 * it is a BaseActivity and otherwise do nothing.
 */
package app.di

import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import app.util4.showToast
import app.util3.SharedPrefs
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import javax.inject.Inject

abstract class BaseFragment : HiltFragment() {

    /**
     * Sent to analytics.logScreenView once per view creation, so a fragment whose view is
     * recreated logs again.
     */
    abstract val screenName: String

    @Inject
    lateinit var sharedPrefManager: SharedPrefs

    /**
     * Set only in onViewCreated; reading it earlier, for example by calling vibrate before the
     * view exists, throws because it is lateinit.
     */
    lateinit var vibrator: Vibrator

    @Inject
    lateinit var analytics: AnalyticsTracker

    @JvmField
    var firestore: FirebaseFirestore? = null
    /**
     * Null when the stored string is missing, blank or fails to parse.
     */
    var userModel: NewUserModel? = null
    /**
     * Recomputed only in onResume, so it stays false until the first resume.
     */
    var hasPets = false

    fun notifyBaseActivity() {
        val activity = activity
        if (activity is BaseActivity) {
            activity.dismissLoadingDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        val userStr = sharedPrefManager.prefs.getString("USER", null)
        userModel = if (userStr != null && userStr.isNotBlank()) {
            try {
                val element = JsonParser.parseString(userStr)
                Gson().fromJson(element, NewUserModel::class.java)
            } catch (e2: Exception) {
                e2.printStackTrace()
                AppUtils.reportException(e2)
                null
            }
        } else {
            null
        }
        val model = userModel
        // True only if some profile has isDeleted false: two profiles that are both deleted, or a
        // null list, give false.
        hasPets = if (model != null) {
            val list = model.petProfiles
            list != null && list.any { !it.isDeleted }
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val userStr = sharedPrefManager.prefs.getString("USER", null)
        userModel = if (userStr != null && userStr.isNotBlank()) {
            try {
                val element = JsonParser.parseString(userStr)
                Gson().fromJson(element, NewUserModel::class.java)
            } catch (e2: Exception) {
                e2.printStackTrace()
                AppUtils.reportException(e2)
                null
            }
        } else {
            null
        }
        // API 31 and up get the default vibrator through VibratorManager; the string keys match
        // the platform's vibrator service names.
        vibrator = if (Build.VERSION.SDK_INT >= 31) {
            val vibratorManager = requireActivity().getSystemService("vibrator_manager") as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            requireActivity().getSystemService("vibrator") as Vibrator
        }
        analytics.logScreenView(screenName)
    }

    fun vibrate(milliseconds: Long) {
        vibrator.vibrate(VibrationEffect.createOneShot(50, -1))
    }

    fun showMessage(eventType: Int?, message: View?, content: String?) {
        val activity = activity
        if (activity is BaseActivity) {
            activity.showErrorForCode(eventType, message, content)
        }
    }

    fun showToast(toastText: String) {
        val activity = activity
        if (activity is BaseActivity) {
            activity.showToast(toastText)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
