// Stand-in for Microsoft Clarity (not served): pixel data of a recorded image.
package com.microsoft.clarity.i

class a_2(val bytes: ByteArray, val width: Int, val height: Int)
