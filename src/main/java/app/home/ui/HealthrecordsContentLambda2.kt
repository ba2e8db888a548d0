/*
 * Re-renders HealthrecordsNew.Content for the captured screen when Compose calls it.
 */
package app.home.ui

import androidx.compose.runtime.Composer
import com.torvavik.screens.home.HealthrecordsNew

/**
 * Restarts the HealthrecordsNew content on recomposition.
 */
internal class HealthrecordsContentLambda2(
    private val healthrecords: HealthrecordsNew,
    private val value: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Ignores p2 and passes the captured flags with the lowest bit set.
        HealthrecordsNew.Content(healthrecords, p1, value or 1)
    }
}
