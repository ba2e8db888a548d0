/*
 * InjectedActivity casts its activity component to this to inject a MediaPickerActivity.
 */
package app.di;

public interface ScreenInjector {

    void injectScreen(MediaPickerActivity activity);
}
