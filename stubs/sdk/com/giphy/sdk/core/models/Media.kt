// Stand-in for the Giphy SDK (not served): the GIF and sticker model the app reads; it holds what a response
// gives it and fetches nothing.
package com.giphy.sdk.core.models

import com.giphy.sdk.core.models.enums.MediaType

class Media(
    val id: String = "",
    var type: MediaType? = MediaType.gif,
    var isSticker: Boolean = false,
    var userDictionary: HashMap<String, String>? = null,
    val user: User? = null,
    val images: Images = Images(),
)

class User(val username: String = "")

class Images(val original: Image? = null)

/** One rendition of a media: its file and its size in pixels. */
class Image(val gifUrl: String? = null, val width: Int = 0, val height: Int = 0)
