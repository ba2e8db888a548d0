package scanner;

import com.torvavik.screens.home.ui.PostMemoryChallenges;

/**
 * Entry point that member-injects the memory and challenge form.
 */
public interface ScannerEntryPoint {
    void injectPostMemoryChallenges(PostMemoryChallenges postMemoryChallenges);
}
