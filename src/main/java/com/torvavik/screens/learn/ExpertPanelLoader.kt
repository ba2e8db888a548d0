/*
 * Fetches the expert panel from the repository and publishes it to the view model's LiveData.
 */
package com.torvavik.screens.learn

import com.google.firebase.firestore.DocumentSnapshot
import networking.Result

class ExpertPanelLoader(private val viewModel: LearnViewModel) {
    suspend fun load() {
        // A failure posts only the exception message to messageData.
        when (val result = viewModel.learnRepository.getExpertPanel()) {
            is Result.Failure -> viewModel.messageData.postValue(result.exception.message)
            is Result.Success -> viewModel.stateData.postValue(
                (result.data as DocumentSnapshot).toObject(ExpertPanelModel::class.java),
            )
        }
    }
}
