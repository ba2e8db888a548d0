/*
 * Declares the single injection entry point used for DashboardFragment.
 */
package app.dashboard;

public interface HiltFragmentComponent {
      void inject(DashboardFragment fragment);
}
