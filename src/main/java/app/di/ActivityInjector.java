/*
 * Lets a component fill a BaseActivity's fields; HiltComponentActivity.injectActivity calls it.
 */
package app.di;

public interface ActivityInjector {
    void injectActivity(BaseActivity activity);
}
