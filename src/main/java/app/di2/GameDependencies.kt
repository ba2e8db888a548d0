/*
 * Groups the game data source, API service and shared preferences; ProfileDataSourceProvider reads
 * the last two.
 */
package app.di2

import app.api.ApiService
import app.datasource.GameDataSource
import app.util3.SharedPrefs

class GameDependencies(
    val gameDataSource: GameDataSource,
    val apiService: ApiService,
    val sharedPrefManager: SharedPrefs
)
