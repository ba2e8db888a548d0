// Stand-in for the Giphy SDK (not served): the renditions a view may ask for.
package com.giphy.sdk.core.models.enums

enum class RenditionType { original, fixedWidth, fixedHeight, fixedWidthSmall }
