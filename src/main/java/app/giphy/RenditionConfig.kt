/*
 * Holds shared rendition step lists. The default list loads the fixed-width rendition, the small
 * list loads its small variant, and both stop there.
 */
package app.giphy

import com.giphy.sdk.core.models.enums.RenditionType

object RenditionConfig {
    /**
     * A mutable list that Java callers read as a plain static field.
     */
    @JvmField
    val defaultRenditionActions = arrayListOf(
        RenditionAction(RenditionType.fixedWidth, LoadAction.TERMINATE)
    )

    init {
        arrayListOf(
            RenditionAction(RenditionType.fixedHeight, LoadAction.TERMINATE)
        )
        arrayListOf(
            RenditionAction(RenditionType.fixedWidth, LoadAction.NEXT),
            RenditionAction(RenditionType.original, LoadAction.TERMINATE)
        )
    }

    @JvmField
    val smallRenditionActions = arrayListOf(
        RenditionAction(RenditionType.fixedWidthSmall, LoadAction.TERMINATE)
    )
}
