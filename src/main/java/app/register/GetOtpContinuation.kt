/*
 * Sends an OTP request for the stored phone number via the repository.
 */
package app.register

class GetOtpContinuation(private val repository: RegisterRepository, private val phoneNumber: String) {
  suspend fun invoke() = repository.registerRemoteDataSource.getOtp(phoneNumber = phoneNumber)
}
