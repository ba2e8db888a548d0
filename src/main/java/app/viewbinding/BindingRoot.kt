package app.viewbinding

/** The bindings the report and block dialogs hand to their listeners: any view binding. */
typealias BindingRoot = androidx.viewbinding.ViewBinding
