package com.torvavik.screens.learn

class CategoryObserverDisposable(
    val activity: LearnCategoryActivity,
    val observer: CategoriesObserver,
) : r1.z0_2 {
    /**
     * Detaches only this observer; other observers of categoriesData stay attached.
     */
    override fun dispose() {
        val viewModel = activity.viewModelDelegate.value
        viewModel.categoriesData.removeObserver(observer)
    }
}
