/*
 * Exposes a UserDataSource, and the invoke wrappers reach the network calls through this holder.
 */
package app.posts

import app.api.ResultFactory

class UserRepository(val userDataSource: UserDataSource) : ResultFactory() {

}
