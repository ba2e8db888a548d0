/*
 * Exposes a single Database instance through the os property.
 */
package database

interface DatabaseProvider {
    val os: Database
}
