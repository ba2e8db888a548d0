/*
 * HiltFragment.injectFragment casts its fragment component to this to inject a BaseFragment.
 */
package app.di;

public interface ComponentInjector {
    void injectComponent(BaseFragment fragment);
}
