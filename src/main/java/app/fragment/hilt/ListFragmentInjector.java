/*
 * Injects a ListFragmentTarget; ListFragmentHiltBase casts generatedComponent() to this type.
 */
package app.fragment.hilt;

public interface ListFragmentInjector {
    void injectListFragment(ListFragmentTarget fragment);
}
