package scanner;

import com.torvavik.screens.home.compose.TokenHistoryActivity;

/**
 * TokenHistoryActivity casts generatedComponent() to this type to inject itself.
 */
public interface ScannerActivityInjector {
    void injectTokenHistoryActivity(TokenHistoryActivity tokenHistoryActivity);
}
