package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * ComponentImpl extends this and supplies the a() and b() these interfaces require.
 */
public abstract class ApplicationContextBase implements ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent {
}
