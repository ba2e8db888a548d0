package members

/** The memory form's name for the shared add/remove click handler. */
typealias AddMemberClickListener = app.listeners.AddMemberClickListener
