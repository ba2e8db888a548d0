/*
 * Creates a new ConfigDataSource on every invoke from the container's service, preferences and
 * context, plus the stored flag. A context that is not an Application throws ClassCastException.
 */
package app.di2

import android.app.Application
import app.datasource.ConfigDataSource

class ConfigDataSourceProvider(
    private val container: ServiceContainer,
    private val enabled: Boolean
) : Function0<ConfigDataSource> {
    override fun invoke(): ConfigDataSource {
        return ConfigDataSource(
            container.service,
            container.sharedPrefManager,
            enabled,
            container.context as Application
        )
    }
}
