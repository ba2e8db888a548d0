package app.addons

import il.p_2

/**
 * Every property defaults to an empty string, so any of them may be absent.
 */
data class WhatsNewField(
    @p_2("desc")
    val desc: String = "",

    @p_2("image")
    val image: String = "",

    @p_2("placement")
    val placement: String = "",

    @p_2("text")
    val text: String = "",

    @p_2("redirectUrl")
    val redirectUrl: String = ""
)
