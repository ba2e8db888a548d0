/*
 * Base activity that the app's screens extend for shared behaviour: loader and animation dialogs,
 * a floating coin counter overlay, error handling by response code, keyboard and vibration
 * helpers, and logout. A connectivity broadcast receiver is registered in onResume and
 * unregistered in onPause. While registered, it shows a red offline snackbar and, after recovery,
 * a green "Connected" snackbar. onResume also reads the stored "USER" JSON to set hasActivePets.
 * onLogout clears the session in each tracker and in shared preferences, then restarts at
 * MainActivity.
 */
package app.di

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.app.sploot.R
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.login.ui.MainActivity
import com.torvavik.screens.shop.ShopViewModel
import com.uxcam.UXCam
import app.dispatch.WorkerRunnable
import app.ui.dialog.AnimationDialog
import app.ui.dialog.ProgressDialog
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import app.util3.SharedPrefs
import app.util3.launchOnMain
import app.util4.showToast
import app.util4.showToastDefaultGravity
import app.popup.CoinCounterContent
import cache.ModelCache
import listener.ProfileClickListener
import session.SessionManager
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class BaseActivity : HiltComponentActivity() {

    private var rootView: View? = null

    lateinit var _animationDialog: AnimationDialog

    private var errorSnackbar: Snackbar? = null

    private var connectedSnackbar: Snackbar? = null

    /**
     * Set to true only when an offline snackbar is still on screen as the connection returns, and
     * never cleared in this class, so it gates only the first "Connected" message.
     */
    private var wasOffline = false

    private var loadingDialog: ProgressDialog? = null

    @Inject
    lateinit var sharedPref: SharedPrefs

    lateinit var vibrator: Vibrator

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Recomputed on each onResume from the stored user; false when no user is stored or the JSON
     * fails to parse.
     */
    var hasActivePets = false

    private val shopViewModel by viewModels<ShopViewModel>()

    private var composeView: ComposeView? = null

    @Inject
    lateinit var db: FirebaseFirestore

    /**
     * Set to true on every offline broadcast and reset after the "Connected" snackbar is shown, so
     * one outage yields at most one "Connected" message.
     */
    var showConnectedMessage = false

    /**
     * The visibility flag and the three counter values are held as state flows so that the coin
     * counter can change without rebuilding the ComposeView.
     */
    private val counterVisible = MutableStateFlow(false)

    private val firstCounter = MutableStateFlow(INITIAL_VALUE)
    private val secondCounter = MutableStateFlow(INITIAL_VALUE)
    private val thirdCounter = MutableStateFlow(INITIAL_VALUE)


    companion object {
        private const val INITIAL_VALUE = 0
    }


    /**
     * Updates the three counters and marks the counter visible on every call, but creates and
     * attaches the ComposeView only the first time; later calls reuse the same view with the new
     * values.
     */
    fun showAnimatedCoinCounter(c: Int, d: Int, e: Int) {
        lifecycleScope.launch {
            firstCounter.value = c
            secondCounter.value = d
            thirdCounter.value = e
            counterVisible.value = true

            try {
                if (composeView == null) {
                    composeView = ComposeView(this@BaseActivity).apply {
                        setContent {
                            CoinCounterContent(
                                activity = this@BaseActivity,
                            )
                        }
                    }

                    // Added to the window's decor view at full size, so the overlay sits above the
                    // activity's content instead of inside its layout.
                    val rootView = window.decorView as ViewGroup
                    rootView.addView(
                        composeView,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }

            } catch (e1: Exception) {
                // Any failure while creating or attaching the view is reported and not rethrown,
                // so the coroutine ends quietly.
                AppUtils.reportException(e1)
            }
        }

    }


    private val connectivityReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(p1: Context?, p2: Intent?) {
            // The broadcast's context and intent are ignored; the current state is read again from
            // ConnectivityManager on every broadcast.
            val manager = this@BaseActivity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = manager.activeNetwork
            val capabilities = activeNetwork?.let { manager.getNetworkCapabilities(it) }
            // Counts as connected only if there is an active network with Wi-Fi, cellular or
            // Ethernet transport; a network with other transports counts as offline.
            val isConnected = activeNetwork != null && capabilities != null && (
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    )
            if (isConnected) {
                // Dismissing the offline snackbar here is what sets wasOffline. If the short
                // snackbar already timed out on its own, wasOffline stays unchanged.
                if (errorSnackbar != null && errorSnackbar?.isShown == true) {
                    wasOffline = true
                    errorSnackbar?.dismiss()
                }
                if (showConnectedMessage && wasOffline) {
                    if (connectedSnackbar == null) {
                        // rootView is non-null here only because it was set when the offline
                        // snackbar was built, which is the only place wasOffline can become true.
                        connectedSnackbar = Snackbar.make(rootView!!, "Connected", Snackbar.LENGTH_SHORT)
                            .also { snack ->
                                snack.view.setBackgroundColor(Color.parseColor("#197a66"))
                                (snack.view.findViewById<View>(R.id.snackbar_text) as TextView).setTextColor(Color.WHITE)
                            }
                    }
                    showConnectedMessage = false
                    connectedSnackbar?.show()
                }

            } else {
                showConnectedMessage = true
                // The offline snackbar is built once and reused; rootView is looked up from
                // android.R.id.content on first need.
                if (errorSnackbar == null) {
                    if (rootView == null)
                        rootView = this@BaseActivity.window.decorView.findViewById(android.R.id.content)
                    errorSnackbar = Snackbar.make(rootView!!, "No internet connection", Snackbar.LENGTH_SHORT).also { snack ->
                        snack.view.setBackgroundColor(Color.parseColor("#7D0708"))
                        (snack.view.findViewById<View>(R.id.snackbar_text) as TextView).setTextColor(Color.WHITE)
                        snack.setAction("SETTINGS", ProfileClickListener(this@BaseActivity, 13))
                        snack.setActionTextColor(Color.WHITE)
                    }
                }
                errorSnackbar?.show()
            }
        }
    }



    /**
     * Replaces any visible animation dialog with a new one; animationId must be non-null, since a
     * null value throws at the put below.
     */
    fun showAnimation(message: String?, animationId: Int?) {
        if (::_animationDialog.isInitialized && _animationDialog.isVisible) {
            _animationDialog.dismissAllowingStateLoss()
        }
        val bundle = Bundle()
        bundle.putString("message", message)
        bundle.putInt("animationId", animationId!!)
        val dialog = AnimationDialog()
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, null)
        _animationDialog = dialog
        // Posts a WorkerRunnable on the main looper with a delay of 1250 ms after the dialog is
        // shown.
        Handler(Looper.getMainLooper()).postDelayed(WorkerRunnable(this, 9), 1250)
    }

    /**
     * Closes and forgets any earlier loader, then shows a new one and schedules it to be dismissed
     * after time milliseconds (5000 by default).
     */
    fun showLoader(time: Long = 5000L, message: String? = null) {
        try {
            if (loadingDialog != null) {
                if (loadingDialog!!.isVisible) {
                    loadingDialog!!.dismissAllowingStateLoss()
                }
                loadingDialog = null
            }

            // No dialog is shown once the activity is finishing or destroyed, which avoids
            // fragment transactions on a dead activity.
            if (!isFinishing && !isDestroyed) {
                loadingDialog = ProgressDialog.Factory.showMessage(supportFragmentManager, message)
                lifecycleScope.launch {
                    autoDismissLoader(time, this@BaseActivity)
                }
            }
        } catch (e: IllegalStateException) {
            AppUtils.reportException(e)
        } catch (e: java.lang.Exception) {
            AppUtils.reportException(e)
        }
    }




    /**
     * Runs in lifecycleScope, so the delay is cancelled if the activity is destroyed before it
     * ends.
     */
    private suspend fun autoDismissLoader(time: Long, activity: BaseActivity) {
        delay(time)
        activity.dismissLoadingDialog()
    }

    /** Shows the loader with the message; the same as showLoader's default wait. */
    fun showLoadingDialog(message: String? = null) = showLoader(message = message)

    /**
     * Safe to call with no loader showing; both steps tolerate a null loadingDialog.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    /**
     * Always dismisses the loader first. Codes 700 and 701 show the no-internet and timeout
     * strings, 500 shows the given message, 401 logs the user out, and any other code, null
     * included, shows the generic server error.
     */
    fun showErrorForCode(code: Int?, callback: View?, message: String?) {
        dismissLoadingDialog()
        when (code) {
            700 -> showToastDefaultGravity(getString(R.string.no_internet_error))
            701 -> showToastDefaultGravity(getString(R.string.time_out_error))
            500 -> showToast(message)
            401 -> onLogout()
            else -> showToastDefaultGravity(getString(R.string.server_error))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From Android 12 (API 31) the vibrator is obtained through VibratorManager; older
        // versions use the deprecated VIBRATOR_SERVICE. vibrate must not be called before this
        // point, since the lateinit field is unset until then.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
            val vibratorManager = getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibrator = vibratorManager.defaultVibrator
        } else {
            vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        }

        analytics.trackScreen(title.toString())
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume; Android throws if a receiver that is not
        // registered is unregistered.
        unregisterReceiver(connectivityReceiver)
    }

    override fun onResume() {
        super.onResume()
        val intentFilter: IntentFilter = IntentFilter().apply {
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        this.registerReceiver(connectivityReceiver, intentFilter)
        // A blank or missing "USER" value gives a null user; bad JSON is reported and also treated
        // as no user.
        val userString = sharedPref.prefs.getString("USER", null)
        val user = if (!userString.isNullOrBlank()) {
            try {
                val jsonElement = JsonParser.parseString(userString)
                Gson().fromJson(jsonElement, NewUserModel::class.java)
            } catch (e:Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        } else
            null
        // Only profiles whose isDeleted is exactly false count; a profile with a null isDeleted
        // does not make hasActivePets true.
        hasActivePets = user?.petProfiles?.any { it.isDeleted==false } ?: false

    }

    fun vibrate(time: Long) {
        vibrator.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        var view: View = currentFocus ?: View(this)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Resets each SDK's user identity, signs out of Google only if an account is signed in,
     * removes this device's record, wipes the stored preferences, and starts MainActivity.
     */
    fun onLogout() {
        launchOnMain { shopViewModel.clearUserData() }
        Freshchat.resetUser(applicationContext)
        with(analytics) {
            SessionManager.getInstance().logout()
            trackingClient.logout()
            mixpanel.reset()
        }
        UXCam.setUserIdentity(null)
        if (GoogleSignIn.getLastSignedInAccount(this@BaseActivity) != null) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.client_id))
                .requestServerAuthCode(getString(R.string.client_id))
                .build()
            GoogleSignIn.getClient(this, gso).signOut()
        }
        // The user and FCM token must be read before the preferences are cleared below, because
        // clearing erases both.
        val user = sharedPref.prefs.getString("USER", null).let { userString ->
            if (!userString.isNullOrBlank()) {
                try {
                    val jsonElement = JsonParser.parseString(userString)
                    Gson().fromJson(jsonElement, NewUserModel::class.java)
                } catch (e:Exception) {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                    null
                }
            }else
                null
        }
        val token = sharedPref.getString("FCM_TOKEN")
        if (user!=null && !token.isNullOrEmpty()){
            val collectionReference = db.collection("userDevices")
            // The device document id joins the user id and FCM token with an underscore, for
            // example user 42 with token abc gives "42_abc".
            val userDevice = collectionReference.document("${user.id}_${token}")
            userDevice.delete()
        }
        // baseUrl is saved before the clear and written back afterwards, falling back to the
        // built-in default when none was stored, so it survives logout.
        val baseUrl = sharedPref.getString("baseUrl")
        sharedPref.prefs.edit().clear().apply()
        sharedPref.putString("baseUrl", baseUrl ?: "https://api-v2.backend.example/")
        ModelCache.getInstance().clear()
        val intent = Intent(this@BaseActivity, MainActivity::class.java)
        startActivity(intent)
        // finishAffinity closes this activity and those below it in the task, leaving the new
        // MainActivity as the only screen.
        finishAffinity()
    }

    fun toggleKeyboard() {
        val keyboard = ContextCompat.getSystemService(applicationContext, InputMethodManager::class.java) as InputMethodManager
        // SHOW_FORCED shows the keyboard when it is hidden and hides it when it is shown.
        keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }


}
