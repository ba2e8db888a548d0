/*
 * Observes the category list, puts an "All" entry in front of it, copies the result into a shared
 * snapshot list, clears the loading flag and then chooses the selected category.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import app.model2.BusinessCategories

class CategoryListObserver(
    private val isLoadingState: MutableState<Boolean>,
    private val categoryState: MutableState<BusinessCategories?>,
    private val allProducts: AllProducts,
    private val categoriesState: Ref.ObjectRef<SnapshotStateList<BusinessCategories>>
) : Observer<List<BusinessCategories>> {

    override fun onChanged(value: List<BusinessCategories>) {
        val categoryList = ArrayList<BusinessCategories>()
        categoryList.clear()

        // Index 0 keeps "All" first, so the shared list always has an element and the !! fallbacks
        // below cannot fail.
        categoryList.add(
            0,
            BusinessCategories("All", "All")
        )

        categoryList.addAll(value)

        isLoadingState.value = false

        allProducts.apply {
            categoriesState.element.apply {
                clear()
                addAll(categoryList)
            }

            // A stored slug selects its matching category, and an unknown slug falls back to
            // "All"; for example, slug "shoes" absent from value selects "All".
            val selectedBlCategory = if (selectedBlCategorySlug.isNotEmpty()) {
                categoriesState.element.firstOrNull { it.slug == selectedBlCategorySlug }
                    ?: categoriesState.element.firstOrNull()!!
            } else {
                categoriesState.element.firstOrNull()!!
            }

            categoryState.value = selectedBlCategory
        }
    }
}
