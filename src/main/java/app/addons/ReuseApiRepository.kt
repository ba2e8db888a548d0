/*
 * Holder that gives view models access to the data source; it adds no logic of its own.
 */
package app.addons

class ReuseApiRepository(val reuseApiDataSource: ReuseApiDataSource)
