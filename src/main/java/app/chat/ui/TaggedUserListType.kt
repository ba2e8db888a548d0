/*
 * Captures the generic type List<TaggedUser> so that Gson can deserialize tagged-user lists.
 */
package app.chat.ui

import com.google.gson.reflect.TypeToken
import com.torvavik.screens.chat.TaggedUser

class TaggedUserListType : TypeToken<List<TaggedUser>>()
