package scanner

internal class ItemNameListener(private val callback: (String) -> Unit) : Function1<List<jn.a_2>, Unit> {

    override fun invoke(map: List<jn.a_2>) {
        // Entries whose c() is null are skipped, and the callback fires once per non-null value.
        for (entry in map) {
            entry.a.c()?.let(callback)
        }
    }
}
