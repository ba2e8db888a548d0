/*
 * Entry point the component uses to inject a CoinsIntroFragment's members.
 */
package app.home.ui;

public interface HiltFragmentEntryPoint {
    void injectFragment(CoinsIntroFragment fragment);
}
