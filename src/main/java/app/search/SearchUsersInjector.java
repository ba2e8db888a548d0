package app.search;

/**
 * generatedComponent() must implement this, or the cast in Hilt_SearchFiltersHiltFragment throws.
 */
public interface SearchUsersInjector {
    void inject(SearchPeopleFragment fragment);
}
