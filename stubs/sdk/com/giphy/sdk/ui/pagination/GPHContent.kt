// Stand-in for the Giphy SDK (not served): what a media grid shows.
package com.giphy.sdk.ui.pagination

class GPHContent {
    /** Whether more pages of this content can be fetched. */
    var e: Boolean = true
}
