/*
 * Holds the API service and preferences that both providers pass on.
 */
package app.search

import app.api.ApiService
import app.util3.SharedPrefs

class SearchServices(val service: ApiService, val sharedPrefManager: SharedPrefs)
