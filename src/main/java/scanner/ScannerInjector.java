package scanner;

import com.torvavik.screens.home.ui.ContentGridActivity;

/**
 * ContentGridActivity casts generatedComponent() to this type to inject itself.
 */
public interface ScannerInjector {
    void injectContentGridActivity(ContentGridActivity contentGridActivity);
}
