/*
 * Predicate for PagingData.filter that keeps a testimonial only while its isDeleted flag is false.
 */
package publicprofile

import com.torvavik.screens.userProfilePublic.dataModel.TestimonialModel

class TestimonialNotDeletedFilter : suspend (TestimonialModel) -> Boolean {
    override suspend operator fun invoke(model: TestimonialModel): Boolean {
        return !model.isDeleted
    }
}
