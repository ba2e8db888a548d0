package app.search;

/**
 * generatedComponent() must implement this, or the cast in Hilt_SearchResultsHiltFragment throws.
 */
public interface SearchPostsInjector {
    void inject(SearchPostsFragment fragment);
}
