/*
 * Bundles the API service, preference store and posts data source for paging-source factories.
 */
package app.profile2

import app.api.ApiService
import app.posts.PostsDataSource
import app.util3.SharedPrefs

class SourceDependencies(
    val apiService: ApiService,
    val sharedPrefManager: SharedPrefs,
    val postDataSource: PostsDataSource,
)
