// Stand-in for Microsoft Clarity (not served): an image drawn on a recorded frame.
package com.microsoft.clarity.models.display.images

import com.microsoft.clarity.i.a_2

class Image(val id: String?, val data: a_2, val type: String?, val hash: String?)
