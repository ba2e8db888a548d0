/*
 * Composable wrapper that passes its four values, in the order health records, title, pet and
 * subtitle, to HealthrecordsNew.HealthRecordScreen.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.HealthrecordsNew

class HealthrecordsNewContent(
    private val healthRecords: HealthrecordsNew,
    private val title: String,
    private val pet: NewPetModel,
    private val subtitle: String,
) {
    @Composable
    operator fun invoke() {
        HealthrecordsNew.HealthRecordScreen(healthRecords, title, pet, subtitle)
    }
}
