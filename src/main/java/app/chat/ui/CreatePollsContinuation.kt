package app.chat.ui

import com.google.gson.s_2

/**
 * Suspends until dataSource.createPolls returns, then returns its result unchanged.
 */
internal suspend fun createPollsCometChat(holder: CometChatRepository, gson: s_2) = holder.dataSource.createPolls(gson)
