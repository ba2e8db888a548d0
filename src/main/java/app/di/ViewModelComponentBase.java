/*
 * Abstract view-model component type exposing Hilt's ViewModelFactoriesEntryPoint with the
 * ViewModelComponent and GeneratedComponent markers.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent, GeneratedComponent {
}
