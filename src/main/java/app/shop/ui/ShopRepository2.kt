/*
 * Loads landing-page and review documents from Firestore's appContent collection. Each suspend
 * method builds a reference to one fixed document, suspends on its get task with await, and wraps
 * the snapshot in Result.Success. Any Exception thrown while fetching becomes Result.Failure, so
 * callers branch on the Result rather than catching.
 */
package app.shop.ui

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import networking.Result
import networking.await
import app.api.ApiService
import app.util3.SharedPrefs

class ShopRepository2(
    val shopDataSource: ShopDataSource,
    sharedPrefManager: SharedPrefs,
    val service: ApiService,
    val db: FirebaseFirestore
) {
    suspend fun getWalkingLP(): Result<DocumentSnapshot?> {
        return try {
            // The three methods differ only in the document id: walkingLP, groomingLP and
            // walkTrialPage.
            val call = db.collection("appContent").document("walkingLP")
            val response = call.get()
            Result.Success(response.await())
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    suspend fun getGroomingLP(): Result<DocumentSnapshot?> {
        return try {
            val call = db.collection("appContent").document("groomingLP")
            val response = call.get()
            Result.Success(response.await())
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    suspend fun getWalkingTrialReviews(): Result<DocumentSnapshot?> {
        return try {
            val call = db.collection("appContent").document("walkTrialPage")
            val response = call.get()
            Result.Success(response.await())
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
