package app.home;

import com.torvavik.screens.home.ui.HomeActivity;

/**
 * HomeActivity casts generatedComponent() to this type to inject itself.
 */
public interface HomeInjector {
    void injectHomeActivity(HomeActivity homeActivity);
}
