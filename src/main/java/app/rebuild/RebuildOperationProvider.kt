/*
 * Declares a lookup from an id and deviceUserId to a list of Operation.
 */
package app.rebuild

import operations.Operation

interface RebuildOperationProvider {
    fun getRebuildOperationsIfCurrentUser(
        id: String,
        deviceUserId: String,
    ): List<Operation>
}
