/*
 * Injects a FeedPostPresenter; SettingsFragmentHiltBase casts generatedComponent() to this type.
 */
package app.fragment.hilt;

public interface SettingsFragmentInjector {
    void injectSettingsFragment(FeedPostPresenter fragment);
}
