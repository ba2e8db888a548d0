package app.partition

/** A stateless marker that the shared instances of this package stand for. */
interface LearnState
