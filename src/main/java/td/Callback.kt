package td

/** Told about the state of a shown window. */
interface Callback
