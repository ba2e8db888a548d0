/*
 * Pairs a Giphy rendition type with the step taken once it loads.
 */
package app.giphy

import com.giphy.sdk.core.models.enums.RenditionType

class RenditionAction(
    val renditionType: RenditionType,
    val actionIfLoaded: LoadAction
)
