package app.shop.ui;

/**
 * Injects the dependencies of {@link SubscriptionBottomSheet}.
 */
public interface FragmentComponent {
    /**
     * HiltFragmentBase casts itself to SubscriptionBottomSheet, so only that subclass can be
     * injected.
     */
    void injectFragment(SubscriptionBottomSheet bottom);
}
