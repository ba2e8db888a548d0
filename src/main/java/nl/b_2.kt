package nl

/** An index offset with the given read time, key and batch id. */
class b_2(override val c: Long, override val d: String, override val e: Int) : n_2.a_2()
