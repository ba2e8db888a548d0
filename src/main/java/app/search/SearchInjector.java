package app.search;

import com.torvavik.screens.search.SearchActivity;

/**
 * Activity component entry point for SearchActivity's injected fields.
 */
public interface SearchInjector {
    void injectSearchActivity(SearchActivity searchActivity);
}
