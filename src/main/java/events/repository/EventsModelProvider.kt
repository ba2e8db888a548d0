/*
 * Function object that builds a new EventsDataSource on each call from the repository's API
 * service and shared-preference manager.
 */
package events.repository

import events.data.EventsDataSource

class EventsModelProvider constructor(
    private val repository: EventsRepository

) : () -> EventsDataSource {

    override fun invoke(): EventsDataSource =
        EventsDataSource(repository.service, repository.sharedPrefManager)
}
