// Stand-in for Microsoft Clarity (not served): text drawn on a recorded frame.
package com.microsoft.clarity.models.display.blobs

class TextBlob(val id: String?, val glyphs: List<Any?>)
