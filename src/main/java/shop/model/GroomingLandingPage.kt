package shop.model

/**
 * The grooming landing page's content: the groomingLP document of appContent.
 */
typealias GroomingLandingPage = GroomingLP
