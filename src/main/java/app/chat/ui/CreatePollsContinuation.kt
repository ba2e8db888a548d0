package app.chat.ui

import com.google.gson.JsonObject

/**
 * Suspends until cometChatDataSource.createPollsCometChat returns, then returns its result unchanged.
 */
internal suspend fun createPollsCometChat(holder: ChatDataSourceHolder, gson: JsonObject) = holder.cometChatDataSource.createPollsCometChat(gson)
