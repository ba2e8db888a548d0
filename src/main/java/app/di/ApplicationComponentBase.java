/*
 * Abstract application-level component type. It combines AppInjector, which
 * HiltApplication.onCreate casts to, with Hilt entry points for the fragment getContext flag, the
 * activity-retained component builder and the service component builder.
 */
package app.di;

import app.compat2.FragmentContextCheck;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationComponentBase implements AppInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, FragmentContextCheck.FlagEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {

}
