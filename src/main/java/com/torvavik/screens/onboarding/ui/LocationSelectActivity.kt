/*
 * Shows a searchable list of CountryModel items passed in by the launching intent and returns the
 * tapped item as the activity result. onCreate builds the adapter over filteredCountries, adds a
 * header decoration that is reset by a data observer, and hands search-view queries to
 * LocationSearchListener. It then loads allCountries and calls filterCountries("").
 * filterCountries refills filteredCountries from allCountries and updates the empty view, and
 * clicks read filteredCountries by position. IntentFactory writes the extras that onCreate reads.
 */
package com.torvavik.screens.onboarding.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.sploot.R
import com.torvavik.model.CountryModel
import app.binding.SearchListBinding
import decoration.HeaderItemDecoration
import app.onboarding.callbacks.CountryListAdapter
import app.onboarding.callbacks.CountryNameComparator
import app.onboarding.callbacks.ListResetObserver
import app.onboarding.callbacks.LocationSearchListener
import app.onboarding.callbacks.LocationSelectHiltActivity

class LocationSelectActivity : LocationSelectHiltActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: SearchListBinding

    private val recyclerView: RecyclerView
        get() = binding.recyclerView

    private val allCountries = ArrayList<CountryModel>()

    private var searchType: String = ""

    /**
     * Filled only by filterCountries, and click positions index into it, so it must match what the
     * adapter last displayed.
     */
    private val filteredCountries = ArrayList<CountryModel>()

    override fun finish() {
        super.finish()

        // The closing screen slides down, mirroring the slide_in_up used when it opens.
        overridePendingTransition(0, R.anim.slide_out_down)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_up, R.anim.hold)
        binding = SearchListBinding.inflate(layoutInflater)
        setContentView(binding.root)


        adapter =
            CountryListAdapter(filteredCountries)
        // itemListener is set up when the object is built, so it already exists here even though
        // it is declared further down.
        adapter.headerListener = itemListener

        // Setup RecyclerView
        recyclerView.adapter = adapter
        binding.executePendingBindings()
        val headerDecor =
            HeaderItemDecoration(adapter)

        // Invalidate the header decoration whenever the adapter data changes
        binding.recyclerView.addItemDecoration(headerDecor)
        adapter.registerAdapterDataObserver(
            ListResetObserver(
                headerDecor
            )
        )

        //searchView
        binding.searchView.setFocusableInTouchMode(true)
        binding.searchView.requestFocus()

        val locationListener =
            LocationSearchListener(this)
        binding.searchView.setOnQueryTextListener(locationListener)

        // The list is sorted once here, and filtering keeps that order; a missing extra yields
        // null, which becomes an empty list below.
        val breedListModel: List<CountryModel>? =
            intent?.getParcelableArrayListExtra<CountryModel>("location_model")
                ?.sortedWith(CountryNameComparator())

        // If the type extra is missing, the hint reads "Search for  here".
        searchType = intent?.getStringExtra("type") ?: ""
        binding.searchView.queryHint = "Search for $searchType here"

        allCountries.addAll(breedListModel ?: arrayListOf())

        // This must run after the adapter exists and allCountries is filled, because
        // filterCountries uses both.
        filterCountries("")
    }

    private lateinit var adapter: CountryListAdapter



    private val itemListener = object: CountryListAdapter.ItemClickListener  {

        override fun onItemClick(position: Int) {
            hideKeyboard()
            val intent = Intent().apply {
                // An out-of-range position puts a null extra instead of throwing.
                putExtra("location", filteredCountries.getOrNull(position))
                putExtra("type", searchType)
                // Inside apply, this is the Intent, so it becomes the result data.
                setResult(RESULT_OK, this)
            }
            finish()
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun filterCountries(query: String) {
        filteredCountries.clear()
        // For example, the query "in" keeps "India" and "Finland" regardless of case, and items
        // with a null name are dropped.
        val filteredList = when(query.isEmpty()) {
            true -> allCountries  // default state
            else -> allCountries.filter {
                it.name?.contains(query, true) ?: false
            }
        }

        filteredCountries.addAll(filteredList)
        adapter.notifyDataSetChanged()
        binding.emptyView.visibility =  when(filteredCountries.isNotEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
    }




    class IntentFactory
    {
        companion object {
            /**
             * The keys "location_model" and "type" must match the ones onCreate reads.
             */
            fun createIntent(context: Context, type: String, breeds: ArrayList<CountryModel>):Intent
            {
                return Intent(context, LocationSelectActivity::class.java).apply {
                    putExtra("location_model", breeds)
                    putExtra("type", type)
                }
            }
        }
    }
}
