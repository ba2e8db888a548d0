package app.shop.ui;

/**
 * The name the activity components give {@link FragmentComponent}: implementing it lets
 * HiltFragmentBase inject {@link SubscriptionBottomSheet}.
 */
public interface SubscriptionBottomSheetInjector extends FragmentComponent {
}
