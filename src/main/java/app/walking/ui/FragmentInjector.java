/*
 * Injection entry point that fills in a WalkBottomSheetFragment's dependencies.
 */
package app.walking.ui;

public interface FragmentInjector {
    void inject(WalkBottomSheetFragment walkBottomSheetFragment);
}
