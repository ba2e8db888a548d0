package app.opengraph

/**
 * The Open Graph tags of a page: og:title, og:description and og:image, with the page's plain
 * description meta tag as summary.
 */
data class OpenGraphResult(
    val title: String? = null,
    val description: String? = null,
    val summary: String? = null,
    val imageUrl: String? = null,
)
