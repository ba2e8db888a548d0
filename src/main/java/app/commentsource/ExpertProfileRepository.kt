package app.commentsource

/**
 * The name the view-model factory builds the expert-profile bundle under; it is [ProfileDependencies].
 */
typealias ExpertProfileRepository = ProfileDependencies
