/*
 * A click handler that finishes the captured PetsData screen; it keeps no other state.
 */
package app.home.ui

import com.torvavik.screens.home.PetsData
import kotlin.jvm.internal.Lambda

class PetsFinishLambda(val pets: PetsData) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        this.pets.finish()
    }
}
