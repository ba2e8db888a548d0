/*
 * Factory that builds a new LearnBlogsDataSource for one topic on every call, from the
 * repository's API service and shared preferences.
 */
package com.torvavik.screens.learn

class NewLearnTopicAction(
    private val repository: LearnRepository,
    private val topic: String
) : () -> LearnBlogsDataSource {
    override fun invoke(): LearnBlogsDataSource {
        return LearnBlogsDataSource(
            repository.service,
            repository.sharedPrefManager,
            topic
        )
    }
}
