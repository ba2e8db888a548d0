/*
 * Injects a TestimonialFragment; SearchFragmentHiltBase casts generatedComponent() to this type.
 */
package app.fragment.hilt;

public interface SearchFragmentInjector {
    void injectSearchFragment(TestimonialFragment fragment);
}
