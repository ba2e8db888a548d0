/*
 * Injects a FeedBlockFragment; MenuFragmentHiltBase casts generatedComponent() to this type.
 */
package app.fragment.hilt;

public interface MenuFragmentInjector {
    void injectMenuFragment(FeedBlockFragment fragment);
}
