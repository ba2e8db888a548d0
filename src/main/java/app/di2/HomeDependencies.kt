/*
 * Groups the home data source, shared preferences and API service used by the home providers.
 */
package app.di2

import app.api.ApiService
import app.home.data.HomeDataSource
import app.util3.SharedPrefs

class HomeDependencies(
    val homeDataSource: HomeDataSource,
    val sharedPrefManager: SharedPrefs,
    val service: ApiService
)
