/*
 * Holds the grooming data source, API service and preferences that other grooming classes reach
 * through it. It also reads the list of grooming session deals from remote config. A fetch first
 * activates the latest config values, then the JSON stored under the groomingSession key is
 * parsed.
 */
package grooming2

import app.api.ApiService
import app.api.ResultFactory

import app.grooming.data.GroomingDataSource

import app.util3.SharedPrefs as SharedPrefManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.google.firebase.Firebase
import firebase.FirebaseAccess.getFirebase

import grooming.DealsOnGroomingSession

import networking.await

class GroomingRepository(
        val groomingDataSource: GroomingDataSource,
        val service: ApiService,
        val sharedPrefManager: SharedPrefManager) : ResultFactory() {

    private val remoteConfig = Firebase.getFirebase()

    /**
     * A failed fetch or unparsable JSON yields an empty list instead of an exception.
     */
    suspend fun fetchGroomingSessions(): List<DealsOnGroomingSession> {
        try {
            remoteConfig.fetchAndActivate().await()
        } catch (e: Exception) {
            return listOf()
        }
        return try {
            remoteConfig.getString("groomingSession").let {
                // The TypeToken keeps the list's element type, so Gson builds
                // DealsOnGroomingSession objects rather than generic maps.
                val type = object : TypeToken<List<DealsOnGroomingSession>>() {}.type
                Gson().fromJson(it, type)
            }
        } catch (e: Exception) {
            listOf()
        }
    }
}
