// Stand-in for Microsoft Clarity (not served): one page of a recorded session.
package com.microsoft.clarity.models

class PageMetadata(val session: SessionMetadata, val pageNumber: Int)
