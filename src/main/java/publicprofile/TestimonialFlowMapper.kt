package publicprofile

import androidx.paging.filter
import com.torvavik.screens.userProfilePublic.dataModel.TestimonialModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.PagingData as z1_2

/**
 * Flow that passes each upstream item through PagingData.filter with a filter that keeps only testimonials
 * not marked deleted.
 */
class TestimonialFlowMapper(
    val upstream: Flow<z1_2<TestimonialModel>>,
) : Flow<z1_2<TestimonialModel>> {
    override suspend fun collect(collector: FlowCollector<z1_2<TestimonialModel>>) {
        // Each collect call collects upstream again.
        upstream.collect(TestimonialFlowCollector<Any?>(collector))
    }

    class TestimonialFlowCollector<T>(
        val downstream: FlowCollector<z1_2<TestimonialModel>>,
    ) : FlowCollector<z1_2<TestimonialModel>> {
        override suspend fun emit(value: z1_2<TestimonialModel>) {
            downstream.emit(
                value.filter(TestimonialNotDeletedFilter())
            )
        }
    }
}
