/*
 * Reads the expertPanel document of the appContent collection from Firestore, retrying failed
 * reads; the service and prefs fields are also used by the blog data source factory.
 */
package com.torvavik.screens.learn

import app.api.ApiService
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.delay
import networking.Result
import networking.await
import app.util3.SharedPrefs

class LearnRepository(
    val service: ApiService,
    val learnDataSource: LearnDataSource,
    val sharedPrefManager: SharedPrefs,
    val db: FirebaseFirestore
) {
    suspend fun getExpertPanel(): Result<DocumentSnapshot> {
        // Up to three attempts, 500 ms apart; the last failure is returned as the error.
        var attempt = 0
        val lastAttempt = 2
        while (attempt <= lastAttempt) {
            try {
                val snapshot = db.collection("appContent").document("expertPanel").get().await()
                // If the awaited snapshot is null, !! throws inside the try, so it is caught and
                // retried like any other failure.
                return Result.Success(snapshot!!)
            } catch (e: Exception) {
                // Trace: attempt 0 fails, so attempt becomes 1 and waits; attempt 1 fails the same
                // way; attempt 2 fails and its exception is returned without waiting.
                if (attempt == lastAttempt) return Result.Failure(e)
                attempt++
                delay(500)
            }
        }
        return Result.Failure(Exception("Unexpected Error"))
    }
}
