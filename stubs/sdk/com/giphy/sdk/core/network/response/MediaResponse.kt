// Stand-in for the Giphy SDK (not served): the answer to a fetch of one media.
package com.giphy.sdk.core.network.response

import com.giphy.sdk.core.models.Media

class MediaResponse(val data: Media? = null)

/** The answer to a search or trending fetch. */
class ListMediaResponse(val data: List<Media>? = null)
