package app.login.data

/**
 * Class that requests authentication from the remote data source.
 */
class LoginRepository(val loginRemoteDataSource: LoginRemoteDataSource) {
}
