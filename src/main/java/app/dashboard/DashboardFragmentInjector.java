package app.dashboard;

/**
 * The fragment component's name for the home tab's injector.
 */
public interface DashboardFragmentInjector extends HiltFragmentComponent {
}
