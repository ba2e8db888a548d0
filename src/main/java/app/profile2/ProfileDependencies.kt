/*
 * Bundles the API service and shared preferences that TokenSourceFactory hands to each
 * SavedPostsSource.
 */
package app.profile2

import app.api.ApiService
import app.util3.SharedPrefs

class ProfileDependencies(val service: ApiService, val sharedPrefManager: SharedPrefs)
