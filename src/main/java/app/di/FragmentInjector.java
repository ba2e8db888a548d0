/*
 * HiltBottomSheetDialogFragment casts its component to this to inject a UserBaseFragment. It is a
 * different type from the FragmentInjector interfaces in other packages.
 */
package app.di;

public interface FragmentInjector {
    void injectFragment(UserBaseFragment fragment);
}
