package app.state

import app.sections.SectionsState

/** The personal dashboard's section contents, under the name ObserveSectionsEffect gives them. */
typealias PdState = SectionsState
