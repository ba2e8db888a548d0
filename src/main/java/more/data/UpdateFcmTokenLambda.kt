/*
 * Asks the repository's remote data source to update the FCM token, passing the two strings given
 * at construction.
 */
package more.data

class UpdateFcmTokenLambda(
private val repository: MoreRepository,
private val fcmToken: String,
private val deviceId: String,
) {
suspend operator fun invoke() = repository.moreRemoteDataSource.updateFcmToken(fcmToken, deviceId)
}
