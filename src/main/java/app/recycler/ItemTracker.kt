package app.recycler

/** Keeps the adapter position of tracked list items; -1 marks an item that is no longer shown. */
class ItemTracker {
    class Entry {
        var index = -1
    }
}
