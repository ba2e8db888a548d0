package views

/** Finds a required child view by id in an inflated layout: androidx's ViewBindings. */
typealias ViewLookup = androidx.viewbinding.ViewBindings
