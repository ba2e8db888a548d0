package app.onboarding

/**
 * Holds a single data source. It is set at construction and never reassigned.
 */
class OnBoardingDataSourceHolder(onBoardingRemoteDataSource: OnBoardingRemoteDataSource) {
    val dataSource: OnBoardingRemoteDataSource = onBoardingRemoteDataSource
}
