/*
 * Fills a lazy vertical grid with one cell per string in the current model's healthRecords. Key
 * and span are null, HealthRecordKeyLambda fills the contentType slot, and each cell is drawn by
 * HealthRecordItemLambda inside composableLambdaInstance.
 */
package app.home.ui

import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.home.HealthrecordsNew
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.Lambda

class HealthRecordsGridLambda(val model: MutableState<NewPetModel>, val screen: HealthrecordsNew) : Lambda<Unit>(1), Function1<LazyGridScope, Unit> {
    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        val model = this.model
        val list = model.value.healthRecords
        lazyVerticalGrid.items(list.size, null, null, HealthRecordKeyLambda(list, NullOutputLambda.INSTANCE), composableLambdaInstance(699646206, true, HealthRecordItemLambda(list, this.screen, model)))
    }
}
