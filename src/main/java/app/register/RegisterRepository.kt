/*
 * Holds the remote data source that both OTP continuations call into.
 */
package app.register

class RegisterRepository(val registerRemoteDataSource: RegisterRemoteDataSource)
