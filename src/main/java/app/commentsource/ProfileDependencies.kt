/*
 * Bundles the API service, an ExpertProfileDataSource and the preferences store for the source
 * providers to share.
 */
package app.commentsource

import app.api.ApiService
import app.util3.SharedPrefs

class ProfileDependencies(
    val service: ApiService,
    val expertProfileDataSource: ExpertProfileDataSource,
    val sharedPrefManager: SharedPrefs
)
