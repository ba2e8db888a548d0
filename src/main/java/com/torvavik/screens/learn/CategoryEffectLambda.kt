/*
 * Registers an observer for categories and hands back the handle that goes with it. On invoke, a
 * CategoriesObserver that updates categoriesState is attached to the view model's categoriesData,
 * tied to the activity's lifecycle. The same activity and observer are then returned inside a
 * CategoryObserverDisposable.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class CategoryEffectLambda(
    private val categoriesState: MutableState<LearnCategoriesModel?>,
    private val activity: LearnCategoryActivity,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {

        val observer = CategoriesObserver(categoriesState)
        val activity = this.activity
        activity.learnViewModelLazy.value.categoriesData.observe(
            activity, observer
        )

        return CategoryObserverDisposable(activity, observer)
    }

}
