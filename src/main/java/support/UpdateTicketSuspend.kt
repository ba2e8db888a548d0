/*
 * Captures a ticket id, rating and comment, and on invoke sends them to the repository data
 * source's updateTicket.
 */
package support

internal class UpdateTicketSuspend(
    private val repository: TorvavikSupportRepository,
    private val ticketId: String,
    private val rating: Int,
    private val comment: String) {
    suspend operator fun invoke() =
        repository.torvavikSupportDataSource.updateTicket(ticketId, rating, comment)
}
