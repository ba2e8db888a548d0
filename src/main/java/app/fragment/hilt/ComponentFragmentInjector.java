/*
 * Injects a ComponentFragmentTarget; ComponentFragmentHiltBase casts generatedComponent() to this
 * type.
 */
package app.fragment.hilt;

public interface ComponentFragmentInjector {
    void injectComponentFragment(ComponentFragmentTarget fragment);
}
