/*
 * Re-runs PetsData.NotesSection with the screen, notes and model stored at construction. The
 * incoming changed value is ignored, and the stored flags always get their lowest bit set.
 */
package app.home.ui

import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.PetsData
import com.torvavik.screens.home.data.NotesData
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class PetsRecomposeLambda(val pets: PetsData, val notes: NotesData, val model: NewPetModel, val flags: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PetsData.NotesSection(this.pets, this.notes, this.model, composer, this.flags or 1)
    }
}
