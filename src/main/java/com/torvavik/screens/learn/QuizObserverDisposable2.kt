package com.torvavik.screens.learn

class QuizObserverDisposable2(
    val activity: QuizActivity,
) : r1.z0_2 {
    override fun dispose() {
        val viewModel = activity.quizViewModel()
        val observer = NoOpStringObserver
        // Removal works only if this same NoOpStringObserver object was the one registered.
        viewModel.messageData.removeObserver(observer)
    }
}
