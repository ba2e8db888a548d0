/*
 * Builds a CameraStateCode from the binding and each received user, then hands it to launchOnMain.
 */
package app.chat.ui

import app.binding.MediaMessageBinding
import app.entity.UserEntity
import app.util3.launchOnMain

internal class EventForwardLambda(private val binding: MediaMessageBinding) :
    Function1<UserEntity, Unit> {
    override operator fun invoke(users: UserEntity) {
        launchOnMain(CameraStateCode(binding, users))
    }
}
