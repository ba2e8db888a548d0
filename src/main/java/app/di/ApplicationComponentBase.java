package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Implements AppInjector, which HiltApplication casts its component to.
 */
public abstract class ApplicationComponentBase implements AppInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.g.a_2, GeneratedComponent {

}
