package app.home.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.HealthrecordsNew

/** The grid cells of the pet's health records, one per stored document. */
fun LazyGridScope.healthRecordItems(petModel: MutableState<NewPetModel?>, screen: HealthrecordsNew) {
    val records = petModel.value?.healthRecords.orEmpty()
    items(records.size) { index -> HealthrecordsNew.HealthRecordItem(screen, records[index]) }
}
