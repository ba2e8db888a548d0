/*
 * Suspending call that sends a quiz's score through the learn data source.
 */
package com.torvavik.screens.learn

suspend fun patchQuizScoreContinuation(repository: LearnRepository, quizId: String, score: Int) =
    repository.learnDataSource.patchQuizScore(quizId, score)
