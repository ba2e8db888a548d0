/*
 * Holds the API service, shared preferences and context that ConfigDataSourceProvider reads.
 */
package app.di2

import android.content.Context
import app.api.ApiService
import app.util3.SharedPrefs

class ServiceContainer(
    val service: ApiService,
    val sharedPrefManager: SharedPrefs,
    val context: Context
)
