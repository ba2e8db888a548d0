/*
 * Groups the settings data source and API service as public properties for support code.
 */
package app.support

import app.util3.SharedPrefs
import app.api.ApiService

class SupportRepository(
    val settingsDataSource: SettingsDataSource,
    sharedPrefManager: SharedPrefs,
    val service: ApiService
    ) {
}
