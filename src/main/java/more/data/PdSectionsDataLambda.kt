/*
 * Fetches one page of a section for a locale from the repository's remote data source when
 * invoked.
 */
package more.data

class PdSectionsDataLambda(
private val repository: MoreRepository,
private val sectionId: String,
private val pageIndex: Int,
private val pageSize: Int,
private val locale: String,
) {
/**
 * The locale is passed second, ahead of the page index and size, unlike the constructor order.
 */
suspend operator fun invoke() =
        repository.moreRemoteDataSource.getCityPage(
            sectionId,
            locale,
            pageIndex,
            pageSize,
        )
}
