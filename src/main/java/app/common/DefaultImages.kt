package app.common

import com.app.sploot.R

/** Images shown where a picture is missing or still loading. */
object DefaultImages {
    fun profilePlaceholder(): Int = R.drawable.profile_placeholder
}
