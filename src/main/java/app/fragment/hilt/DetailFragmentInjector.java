/*
 * Injects a MyTestimonialsFragment; DetailFragmentHiltBase casts generatedComponent() to this
 * type.
 */
package app.fragment.hilt;

public interface DetailFragmentInjector {
    void injectDetailFragment(MyTestimonialsFragment detailFragment);
}
