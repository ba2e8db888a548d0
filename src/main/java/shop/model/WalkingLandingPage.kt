package shop.model

/**
 * The walking landing page's content: the walkingLP document of appContent.
 */
typealias WalkingLandingPage = WalkingLP
