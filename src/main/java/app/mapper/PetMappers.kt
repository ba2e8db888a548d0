package app.mapper

import com.torvavik.model.user.CreatePetModel
import com.torvavik.model.user.NewPetModel

/** The editable copy of a pet that the edit calls send: the pet's own fields, without its id. */
fun NewPetModel.mapTo(): CreatePetModel = CreatePetModel(
    name = name,
    petBreed = petBreed,
    gender = gender,
    dateOfBirth = dateOfBirth,
    bio = bio ?: "",
    description = description ?: "",
    profilePicUrl = profilePicUrl,
    healthRecords = ArrayList(healthRecords),
)

/** The same copy, as the share screen asks for it. */
fun convertPetModel(pet: NewPetModel): CreatePetModel = pet.mapTo()
