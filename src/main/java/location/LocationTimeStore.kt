/*
 * Requires implementers to expose a readable and writable Long named lastLocationTime.
 */
package location

interface LocationTimeStore {
    var lastLocationTime: Long
}
