/*
 * Injects a HomeFragmentTarget; HomeFragmentHiltBase casts generatedComponent() to this type.
 */
package app.fragment.hilt;

public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragmentTarget fragment);
}
