/*
 * Contract for injecting a PhotoPickerFragment; ScreenInjectorImpl implements it through
 * ActivityComponentBase.
 */
package app.di;

public interface ViewModelInjector {
    void injectViewModel(PhotoPickerFragment fragment);
}
