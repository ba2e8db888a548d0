/*
 * Copies each LearnCategoriesModel the observed data emits into a Compose state, so composables
 * reading it recompose.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

class CategoriesObserver(
    private val categoriesState: MutableState<LearnCategoriesModel?>
) : Observer<LearnCategoriesModel> {

    override fun onChanged(value: LearnCategoriesModel) {
        categoriesState.value = value
    }
}
