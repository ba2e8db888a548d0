package app.search;

/**
 * generatedComponent() must implement this, or the cast in Hilt_SearchHiltFragment throws.
 */
public interface SearchFeedInjector {
    void injectFragment(FeedReportFragment fragment);
}
