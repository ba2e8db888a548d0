/*
 * Declares callbacks for tracking received and opened events by id and title.
 */
package app.analytics

/**
 * Analytics tracking interface.
 */
interface AnalyticsTracker {

    fun trackReceivedEvent(id: String, title: String)

    fun trackOpenedEvent(id: String, title: String)

    fun trackInfluenceOpenEvent()

}
