// Stand-in for the Giphy SDK (not served): the kinds of media.
package com.giphy.sdk.core.models.enums

enum class MediaType { gif, sticker, text, emoji, video }
