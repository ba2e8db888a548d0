package referral

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds what one Play Install Referrer lookup needs: the context the client is built from, the
 * scope the answer is read in, and the client once it is connecting.
 */
class InstallReferrerHelper(val context: Context, val scope: CoroutineScope) {
    var referrerClient: InstallReferrerClient? = null
}

/** The outcome of one install referrer lookup. */
interface ReferrerCallback {
    fun onFailed()

    /** [installTime] is when the install began, in seconds; [installRefId] the referrer string. */
    fun onReferrerReceived(installTime: Long, installRefId: String)

    fun onDisconnected()
}

/**
 * Reads the referrer once the client is connected and hands it to the callback; any other setup
 * result counts as a failure.
 */
class ReferrerStateListener(
    private val helper: InstallReferrerHelper,
    private val callback: ReferrerCallback,
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            callback.onFailed()
            return
        }
        helper.scope.launch {
            try {
                val details = helper.referrerClient!!.installReferrer
                callback.onReferrerReceived(details.installBeginTimestampSeconds, details.installReferrer)
            } catch (e: Exception) {
                callback.onFailed()
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        callback.onDisconnected()
    }
}
