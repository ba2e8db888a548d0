/*
 * Holds the two data sources that the review continuation classes reach through it.
 */
package app.commentsource

class PublicUserRepository(
    val expertProfileDataSource: ExpertProfileDataSource,
    val publicUserDataSource: PublicUserDataSource
) {

}
