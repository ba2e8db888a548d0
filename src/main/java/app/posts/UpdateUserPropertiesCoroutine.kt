/*
 * Binds a property map and sends it through the repository's data source when invoked.
 */
package app.posts

class UpdateUserPropertiesCoroutine(private val repository: UserRepository, private val properties: Map<String, Any>) {
    suspend operator fun invoke() = repository.userDataSource.updateUserProperties(properties)
}
