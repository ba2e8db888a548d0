package scanner

import com.google.mlkit.vision.barcode.common.Barcode

internal class ItemNameListener(private val callback: (String) -> Unit) : Function1<List<Barcode>, Unit> {

    override fun invoke(map: List<Barcode>) {
        // Entries whose raw value is null are skipped, and the callback fires once per non-null value.
        for (entry in map) {
            entry.rawValue?.let(callback)
        }
    }
}
