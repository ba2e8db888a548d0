/*
 * Factory that builds a new LearnHistoryDataSource on each call from the repository's service and
 * shared preference manager.
 */
package com.torvavik.screens.learn

internal class PairFactory(private val source: LearnRepository) : () -> LearnHistoryDataSource {
    override fun invoke(): LearnHistoryDataSource {
        return LearnHistoryDataSource(this@PairFactory.source.service, this@PairFactory.source.sharedPrefManager)
    }
}
