package more.data

import app.api.ApiService
import app.util3.AppUtils
import app.util3.SharedPrefs
import app.util3.launchOnIo
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import networking.Result
import networking.await

class MoreRepository(
val service: ApiService,
sharedPrefManager: SharedPrefs,
val moreRemoteDataSource: MoreRemoteDataSource,
val db: FirebaseFirestore,
) {
/**
 * Read once at construction, so a token saved later is not picked up.
 */
val authHeader: String
init {
// A missing, blank or unparsable token leaves tokenInfo null, and both header parts become the
// text null.
val tokenInfo =
    sharedPrefManager.prefs
        .getString("TOKEN", null)
        ?.takeIf { it.isNotBlank() }
        ?.let { tokenJson ->
            try {
                val jsonElement = JsonParser.parseString(tokenJson)
                val gson = Gson()
                gson.fromJson(jsonElement, TokenModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                // A bad stored token is reported instead of failing construction.
                null
            }
        }

// Build full auth header
authHeader = "${tokenInfo?.tokenType} ${tokenInfo?.accessToken}"
}

/**
 * Exceptions from the fetch come back as Failure rather than being thrown.
 */
suspend fun getPDDataFromFirebase(): Result<DocumentSnapshot?> =
        try {
            val success: DocumentSnapshot? =
                db
                    .collection("appContent")
                    .document("PD")
                    .get()
                    .await()
            Result.Success(success)
        } catch (e: Exception) {
            Result.Failure(e)
        }

/**
 * Registers this device's FCM token for the user. The call runs on its own, since the service
 * that hands in a new token has nothing to observe a result with.
 */
fun updateFcmToken(id: String, fcmToken: String) = launchOnIo { UpdateFcmTokenLambda(this@MoreRepository, id, fcmToken)() }
}
