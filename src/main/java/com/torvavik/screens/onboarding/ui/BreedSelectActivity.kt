/*
 * Shows a searchable list of breeds passed in the intent and returns the tapped breed as the
 * activity result. onCreate connects the adapter and a header decoration, with the decoration kept
 * in step through a data observer, and hands query text to BreedSearchListener. It then loads the
 * breeds and shows the initial list. filterBreeds refills visibleBreeds, the list given to the
 * adapter, and notifies it, and clicks read that same list by position.
 */
package com.torvavik.screens.onboarding.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.SearchListBinding
import app.onboarding.callbacks.BreedChangeObserver
import app.onboarding.callbacks.BreedListAdapter
import app.onboarding.callbacks.BreedNameComparator
import app.onboarding.callbacks.BreedSearchListener
import app.onboarding.callbacks.BreedSelectHiltActivity
import com.app.sploot.R
import com.torvavik.screens.onboarding.model.BreedModel
import itemdecorations.HeaderItemDecoration

class BreedSelectActivity : BreedSelectHiltActivity() {

    lateinit var binding: SearchListBinding
    lateinit var adapter: BreedListAdapter

    val allBreeds = ArrayList<BreedModel>()
    val commonBreeds = ArrayList<BreedModel>()
    /**
     * With an empty query this holds the common breeds followed by every breed, so with 3 common
     * breeds out of 10 it has 13 rows.
     */
    val visibleBreeds = ArrayList<BreedModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_in_up, R.anim.hold)

        binding = SearchListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // breedClickListener is a property initializer, so it already exists when onCreate runs.
        adapter = BreedListAdapter(visibleBreeds).also { it.listener = breedClickListener }
        binding.recyclerView.adapter = adapter
        binding.executePendingBindings()

        /* decoration */
        val decoration = HeaderItemDecoration(adapter)
        binding.recyclerView.addItemDecoration(decoration)
        adapter.registerAdapterDataObserver(BreedChangeObserver(decoration))

        /* search */
        binding.searchView.isFocusableInTouchMode = true
        binding.searchView.requestFocus()
        binding.searchView.setOnQueryTextListener(BreedSearchListener(this))

        /* data */
        intent?.run {
            getParcelableArrayListExtra<BreedModel>("breed_model")
                ?.sortedWith(BreedNameComparator())
        }?.run {
            // Sorting happens first, so both lists keep name order. allBreeds gets the results of
            // clone(), while commonBreeds takes the sorted items themselves.
            allBreeds.addAll(map { it.clone() })
            commonBreeds.addAll(filter { it.isCommon })
        }

        /* initial list */
        filterBreeds("")
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_down)
    }

    fun submitSearch() {
        hideKeyboard()
    }

    fun filterBreeds(query: String) {
        visibleBreeds.clear()
        if (query.isEmpty()) {
            visibleBreeds.addAll(commonBreeds)
            visibleBreeds.addAll(allBreeds)
        } else {
            // The match is a case-insensitive substring, so "lab" matches "Labrador". Breeds with
            // a null name never match.
            allBreeds
                .filter { it.name?.contains(query, true) ?: false }
                .run { visibleBreeds.addAll(this) }
        }
        // The data-change notice is sent at once, and the empty view is updated from the new
        // list size.
        adapter.notifyDataSetChanged()
        binding.emptyView.visibility = if (visibleBreeds.isEmpty()) View.VISIBLE else View.GONE
    }

    val breedClickListener = object : BreedListAdapter.BreedClickListener {
        override fun onBreedClick(position: Int) {
            hideKeyboard()
            val intent = Intent().apply {
                // getOrNull stores a null extra when the position is outside the current list.
                putExtra("selected_breed", visibleBreeds.getOrNull(position))
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
