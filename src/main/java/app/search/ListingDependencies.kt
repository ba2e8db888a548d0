/*
 * Bundles the API service and preferences needed to build listing sources.
 */
package app.search

import app.api.ApiService
import app.util3.SharedPrefs

class ListingDependencies(val service: ApiService, val sharedPrefManager: SharedPrefs)
