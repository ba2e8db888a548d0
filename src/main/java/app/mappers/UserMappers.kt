package app.mappers

import com.torvavik.model.user.NewUserModel
import com.torvavik.model.user.UpdateUserModel

/**
 * The editable copy of a user that the profile form fills in and sends back. The address is
 * copied too, so edits to the copy leave this user untouched.
 */
fun NewUserModel.deepCopy(): UpdateUserModel = UpdateUserModel(
    id = id,
    address = address?.copy(),
    bio = bio ?: "",
    description = description ?: "",
    hasPosted = hasPosted,
    hasSharedPetProfile = hasSharedPetProfile,
    name = name,
    onboardComplete = onboardComplete,
    phoneNumber = phoneNumber,
    website = website ?: "",
    photoUrl = photoUrl ?: "",
    email = email,
)
