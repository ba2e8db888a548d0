/*
 * Submits the stored phone number and OTP for verification via the repository.
 */
package app.register

class VerifyOtpContinuation(private val repository: RegisterRepository, private val phoneNumber: String,private val otp : Int) {
  suspend fun invoke() = repository.registerRemoteDataSource.verifyOtp(phoneNumber = phoneNumber,otp = otp)

}
