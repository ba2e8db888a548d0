// Stand-in for the Open Graph link-preview parser library that the app used (not served by Maven
// Central): the og: tags of a page.
package ho

data class OpenGraphResult(
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val image: String? = null,
    val siteName: String? = null,
    val type: String? = null,
)
