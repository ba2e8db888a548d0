package com.torvavik.screens.learn

class CategoryEffectLambda(
    private val categoriesState: r1.z1_2<LearnCategoriesModel>,
    private val activity: LearnCategoryActivity,
) : (r1.a1_2) -> Any {
    override fun invoke(scope: r1.a1_2): Any {

        val observer = CategoriesObserver(categoriesState)
        val activity = this.activity
        // Each invocation registers a new observer on categoriesData.
        activity.learnViewModelLazy.value.categoriesData.observe(
            activity, observer
        )

        // The remover is given the same observer instance that was registered above.
        return CategoriesObserverRemover(activity, observer)
    }

}
