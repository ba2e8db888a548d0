/*
 * Fetches the events and eventsLP documents from Firestore's appContent collection, suspending
 * until each read completes, then wraps the snapshot in Success or any thrown exception in
 * Failure.
 */
package events.repository

import app.api.ApiService
import app.util3.SharedPrefs
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.DocumentSnapshot as EventsData
import networking.Result
import networking.await

class EventsRepository constructor(
    private val db: FirebaseFirestore,
    val sharedPrefManager: SharedPrefs,
    val service: ApiService
) {

    suspend fun getEventsImagesData(): Result<EventsData> = try {
        val response = db.collection("appContent").document("events")
            .get().await()
        // If await yields null, the non-null assertion throws here, and the catch below returns
        // that exception as Failure.
        Result.Success(response!!)
    } catch (e: Exception) {
        Result.Failure(e)
    }

    suspend fun getEventsLPData(): Result<EventsData> = try {
        val response = db.collection("appContent").document("eventsLP")
            .get().await()
        Result.Success(response!!)
    } catch (e: Exception) {
        Result.Failure(e)
    }
}
