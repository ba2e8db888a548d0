package app.dispatch

import index.IndexBackfiller

/** Runs one backfill of [target], an IndexBackfiller, inside its transaction; get() gives the count written. */
class SupplierDispatcher(val target: Any, val kind: Int) : pk.Supplier {
    override fun get(): Any = (target as IndexBackfiller).backfill()
}
