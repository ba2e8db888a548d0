/*
 * Builds a new EventsDataSource on every invoke from the home container's service and shared
 * preferences.
 */
package app.di2

import app.home.data.EventsDataSource

class HomeRemoteSourceProvider(
    private val container: HomeDependencies
) : Function0<EventsDataSource> {
    override fun invoke(): EventsDataSource {
        return EventsDataSource(
            container.service,
            container.sharedPrefManager
        )
    }
}
