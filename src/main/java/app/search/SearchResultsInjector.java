package app.search;

/**
 * generatedComponent() must implement this, or the cast in Hilt_SearchSuggestionsHiltFragment
 * throws.
 */
public interface SearchResultsInjector {
    void inject(SearchTabFragment fragment);
}
