/*
 * Interface that ContextWrappedFragment casts its generated component to in order to inject a
 * CoinsEarnBottomSheet.
 */
package app.addons;

public interface FragmentInjector {
    void injectFragment(CoinsEarnBottomSheet coinsEarnBottomSheet);
}
