/*
 * Closes the health-records screen by calling its finish when invoked.
 */
package app.home.ui

import com.torvavik.screens.home.HealthrecordsNew

class HealthrecordsFinishAction(val activity: HealthrecordsNew) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
