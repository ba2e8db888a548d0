package profile

/** The memory form's name for the shared kind-picked click handler. */
typealias ProfileClickListener = listener.ProfileClickListener
